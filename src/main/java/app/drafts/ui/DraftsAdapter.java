/*
 * Shows a list of drafts in a RecyclerView, creating one DraftViewHolder per row from an inflated
 * DraftItemBinding and passing the same click callback to each. The diff rules come from
 * DraftsDiffCallback.
 */
package app.drafts.ui;

import ai.dalnefen.android.ui.model.profile.DraftsViewData;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.DraftItemBinding;
import app.recycler.BaseBindingListAdapter;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DraftsAdapter extends BaseBindingListAdapter<DraftItemBinding, DraftsViewData, DraftViewHolder> {

   private final List<DraftsViewData> drafts;

   private final Function1<DraftsViewData, Unit> onClick;

   public DraftsAdapter(List<DraftsViewData> data, Function1<? super DraftsViewData, Unit> onClick) {
      super(DraftsDiffCallback.instance.getDiffCallback());

      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(onClick, "onClick");

      this.drafts = data;
      this.onClick = (Function1<DraftsViewData, Unit>) onClick;
   }

   /**
    * Count and binding both read the list held from the constructor, not a submitted list, so
    * positions must stay within that list's size.
    */
   @Override
   public int getItemCount() {
      return this.drafts.size();
   }

   @Override
   public void onBindViewHolder(DraftViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind(drafts.get(position));
   }

   @Override
   public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");

      // Inflates without attaching to parent, since RecyclerView attaches the row itself.
      DraftItemBinding binding = DraftItemBinding.inflate(
              LayoutInflater.from(parent.getContext()),
              parent,
              false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");

      return new DraftViewHolder(binding, this.onClick);
   }
}
