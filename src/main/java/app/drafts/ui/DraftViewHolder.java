/*
 * Binds one draft row: picks an image source, sets the visibility of the new badge, the dim level
 * and click handling, and fills the info text for error or processing states. The holder keeps the
 * row's view binding and the click callback given by DraftsAdapter. bind runs again each time the
 * row is reused for another draft, so it sets badge visibility, alpha and the click listener on
 * every call.
 */
package app.drafts.ui;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.profile.DraftsViewData;
import ai.dalnefen.android.ui.model.profile.OptionViewData;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.ItemStatus;
import app.databinding.DraftItemBinding;
import app.ui.ActivityUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewBindingAdapters;

import kotlin.jvm.functions.Function1;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class DraftViewHolder extends RecyclerView.ViewHolder {

   private final DraftItemBinding binding;

   private final Function1<DraftsViewData, Unit> onClick;

   public DraftViewHolder(DraftItemBinding binding, Function1<? super DraftsViewData, Unit> onClick) {
      super(binding.getRoot());

      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(onClick, "onClick");

      this.binding = binding;
      this.onClick = (Function1<DraftsViewData, Unit>) onClick;
   }

   public void bind(DraftsViewData data) {
      Intrinsics.checkNotNullParameter(data, "data");

      DraftItemBinding binding = this.binding;

      String src;
      // The first option's thumbnail wins; when there are no options, the first is null, or it has
      // no thumbnail, the draft's own thumbnail is used.
      List<OptionViewData> optionViewDataList = data.getOptions();
      if (optionViewDataList != null) {
         OptionViewData option = CollectionsKt.firstOrNull(optionViewDataList);
         if (option != null) {
            src = option.getThumbnail();
         } else {
            src = null;
         }
      } else {
         src = null;
      }
      if (src == null) {
         src = data.getThumbnail();
      }

      // A null or empty source skips loading and clears the image view.
      boolean isSrcExists = !(src == null || (src != null && src.length() == 0));
      if (isSrcExists) {
         ShapeableImageView imageView = binding.image;
         Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
         ImageViewLoader.loadUriWithDefaults$default(imageView, src, 0, 2, null);
      } else {
         binding.image.setImageDrawable(null);
      }
      ItemStatus status = data.getStatus();

      //new card
      CardView newCard = binding.newCard;
      Intrinsics.checkNotNullExpressionValue(newCard, "newView");

      // The badge shows only for ItemStatus.SUCCESS; any other status, null included, hides it.
      ViewBindingAdapters.setVisible(newCard, status == ItemStatus.SUCCESS);
      boolean isViewable = data.isViewable();
      // Drafts that are not viewable are drawn at 30% opacity.
      float alpha = isViewable ? 1F : 0.3F;
      // Error drafts stay clickable even when not viewable; clearing the listener otherwise keeps
      // a recycled view from calling back with an earlier draft.
      if (isViewable || data.isError()) {
         binding.getRoot().setOnClickListener(view -> onClick.invoke(data));
      } else {
         binding.getRoot().setOnClickListener(null);
      }
      binding.image.setAlpha(alpha);

      //text
      MaterialTextView infoText = binding.infoText;
      // Error takes precedence over processing when both are set.
      if (data.isError()) {
         infoText.setText(binding.getRoot().getResources().getString(R.string.draft_post_error));
         infoText.setTextColor(ActivityUtils.getCompatColor(binding.getRoot().getContext(), R.color.light_pink));
         infoText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

         Intrinsics.checkNotNullExpressionValue(infoText, "");
         infoText.setVisibility(View.VISIBLE);
      } else if (data.isProcessing()) {
         infoText.setText(binding.getRoot().getResources().getString(R.string.processing));
         infoText.setTextColor(ActivityUtils.getCompatColor(binding.getRoot().getContext(), R.color.white));

         Intrinsics.checkNotNullExpressionValue(infoText, "");
         infoText.setVisibility(View.VISIBLE);
      } else {
         // With neither state, the text is hidden and cleared so a reused row shows no leftover
         // message.
         Intrinsics.checkNotNullExpressionValue(infoText, "");
         infoText.setVisibility(View.GONE);
         infoText.setText(null);
      }
   }
}
