/*
 * Supplies one shared DiffUtil.ItemCallback for draft lists: rows are the same item when their ids
 * match, and their contents are the same when the drafts are equal.
 */
package app.drafts.ui;

import ai.dalnefen.android.ui.model.profile.DraftsViewData;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DraftsDiffCallback {

   public static final DraftsDiffCallback instance = new DraftsDiffCallback();

   private static final DiffUtil.ItemCallback<DraftsViewData> diffCallback = new DiffUtil.ItemCallback<DraftsViewData>() {
      @Override
      public boolean areContentsTheSame(DraftsViewData oldItem, DraftsViewData newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");

         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(DraftsViewData oldItem, DraftsViewData newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");

         // DiffUtil asks about contents only for pairs that pass this id check.
         return oldItem.getId() == newItem.getId();
      }
   };

   /**
    * The private constructor leaves instance as the only way to reach the callback getter.
    */
   private DraftsDiffCallback() {
   }

   public final DiffUtil.ItemCallback<DraftsViewData> getDiffCallback() {
      return diffCallback;
   }
}
