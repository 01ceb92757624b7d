/*
 * Paging adapter that shows library items as either ad cards or video/image cards.
 * `getItemViewType` turns an item's style into its ordinal, using the video style when the item or
 * its style is null. `onCreateViewHolder` builds an ad holder for the ad ordinal and a video
 * holder for any other type. `onBindViewHolder` binds the holder, skipping null placeholders. Taps
 * on video cards reach the click function given to the constructor, and `DIFF_CALLBACK` lets
 * paging work out list updates.
 */
package videofeed.ui;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import app.billing.model.MediaStyle;
import app.databinding.ItemVideoFeedAdBinding;
import app.databinding.VideoFeedItemBinding;
import app.ui.DisplayUtils;
import app.ui.ImageViewLoader;
import app.ui.ViewBindingAdapters;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import library.LibraryItem;

import androidx.paging.PagingDataAdapter;

import kotlin.text.StringsKt;

import base.BindingViewHolder;

public final class VideoFeedAdapter extends PagingDataAdapter<LibraryItem, BindingViewHolder<LibraryItem, ViewBinding>> {

    /**
     * Inner, not static, so its click handler can reach the adapter's click function.
     */
    public final class VideoViewHolder extends BindingViewHolder<LibraryItem, ViewBinding> {

        private final VideoFeedItemBinding binding;

        public VideoViewHolder(VideoFeedItemBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(VideoFeedAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(@NonNull final LibraryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The listener is replaced on every bind, so a recycled card reports its current item
            // rather than an earlier one.
            binding.getRoot().setOnClickListener(v -> onItemClick(item, VideoFeedAdapter.this, v));
            String url = item.getVideoUrl();
            // The match ignores letter case, and a null URL counts as no match, so the item takes
            // the image branch.
            boolean matchesVideoStyle = url == null ? false : StringsKt.endsWith(url, MediaStyle.VIDEO_STYLE.getExtension(), true);
            if (matchesVideoStyle) {
                VideoPlayer videoPlayer = binding.videoView;
                // The player is given the URL muted and without a progress bar; in this branch the
                // image view only gets rounded corners and its visibility is left unchanged.
                videoPlayer.setShowProgress(false);
                videoPlayer.setVideoUrl(url);
                videoPlayer.mute();
                Intrinsics.checkNotNullExpressionValue(videoPlayer, "");
                videoPlayer.setVisibility(View.VISIBLE);
                binding.likesCountText.setText(item.getLikesCount());
                ShapeableImageView imageView = binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                ViewBindingAdapters.setRoundedCorners(imageView, true);
            } else {
                ShapeableImageView imageView = binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                // Loads the URL into the image view, leaving the remaining loader options at their
                // defaults.
                ImageViewLoader.loadUriWithDefaults$default(imageView, url, 0, 2, null);
                View videoView = binding.videoView;
                Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
                // Hiding the player is needed here because a recycled holder may still have it
                // visible from an earlier video item.
                videoView.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                imageView.setVisibility(View.VISIBLE);
                binding.likesCountText.setText(item.getLikesCount());
            }
            binding.nameText.setText(item.getName());
            // Keeps the name drawn above the player and image inside the shared container.
            binding.container.bringChildToFront(binding.nameText);
        }
    }

    /**
     * Static holder that keeps one `AdView` for its lifetime and reuses it across binds.
     */
    public static final class AdViewHolder extends BindingViewHolder<LibraryItem, ViewBinding> {

        private final ItemVideoFeedAdBinding adBinding;

        /**
         * Null until the first posted attach creates it.
         */
        private AdView adView;

        public AdViewHolder(ItemVideoFeedAdBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.adBinding = binding;
        }

        /**
         * Runs after layout via `post`. It adds the `AdView` to the card and requests an ad only
         * when it is not already a child, so rebinding a recycled holder reuses the loaded ad
         * instead of requesting a new one.
         */
        private static final void bind$attachAdView(AdViewHolder this$0, CardView adParent) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(adParent, "$adParent");
            Context ctx = this$0.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "itemView.context");
            if (this$0.adView == null) {
                this$0.adView = this$0.createAdView(ctx);
            }
            AdView adView = this$0.adView;
            boolean childExists = adParent.indexOfChild(adView) != -1;
            if (!childExists) {
                adParent.addView(adView);
                // The sizes are read only after the post; read before layout, they would be zero.
                int width = adParent.getMeasuredWidth();
                int height = adParent.getMeasuredHeight();
                this$0.loadAd(adView, width, height);
            }
        }

        private final AdView createAdView(Context ctx) {
            AdView adView = new AdView(ctx);
            adView.setAdUnitId(ctx.getString(R.string.adUnitIdRelease));
            return adView;
        }

        /**
         * The pixel width is converted to dp, truncated, and raised to at least 300 before asking
         * for an anchored adaptive banner for the current orientation. For example, a width of
         * 250.7 dp becomes 250 and then 300, while 411.4 dp becomes 411.
         */
        private final AdSize createAdSize(Context context, int width, int height) {
            float adWidth = DisplayUtils.pxToDp(width);
            float adHeight = DisplayUtils.pxToDp(height);
            int adWidthDp = (int) adWidth;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, RangesKt.coerceAtLeast(adWidthDp, 300));
            Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026tLeast(300)\n            )");
            return adSize;
        }

        private final void loadAd(AdView adView, int width, int height) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            Context context = adView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "adView.context");
            AdSize adSize = createAdSize(context, width, height);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }

        @Override
        public void bind(@NonNull final LibraryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            CardView adParent = adBinding.cardView;
            Intrinsics.checkNotNullExpressionValue(adParent, "binding.adParent");
            // Posting defers the attach until the card has been measured, so `loadAd` gets real
            // dimensions.
            adParent.post(() -> bind$attachAdView(AdViewHolder.this, adParent));
        }
    }

    private final Function1<LibraryItem, Unit> onClick;

    public VideoFeedAdapter(@NonNull Function1<? super LibraryItem, Unit> onClick) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The cast narrows the wildcard type; the function is only invoked with `LibraryItem`
        // arguments.
        this.onClick = (Function1<LibraryItem, Unit>) onClick;
    }

    /**
     * The clicked view is not used; only the bound item is passed to the click function.
     */
    private static final void onItemClick(LibraryItem item, VideoFeedAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onClick.invoke(item);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<LibraryItem, ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Ad holders bind their ad items; null placeholder items are skipped for both holder kinds.
        if (holder instanceof AdViewHolder) {
            LibraryItem item = getItem(position);
            if (item != null) {
                // An ad holder that receives a non-ad item is left as it was.
                if (item.isAd()) {
                    holder.bind(item);
                }
            }
        } else if (holder instanceof VideoViewHolder) {
            LibraryItem item2 = getItem(position);
            if (item2 != null) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                videoViewHolder.bind(item2);
            }
        }
    }

    @NonNull
    @Override
    public BindingViewHolder<LibraryItem, ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        BindingViewHolder holder = null;
        // Only the ad ordinal gets an ad holder; every other view type, including that of null
        // placeholders, gets a video holder.
        if (viewType == MediaStyle.AD.ordinal()) {
            ItemVideoFeedAdBinding binding = ItemVideoFeedAdBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
            holder = new AdViewHolder(binding);
        } else {
            VideoFeedItemBinding binding = VideoFeedItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026lse\n                    )");
            holder = new VideoViewHolder(binding);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        LibraryItem item = getItem(position);
        Integer num = null;
        if (item != null) {
            MediaStyle style = item.getStyle();
            if (style != null) {
                num = style.ordinal();
            }
        }
        // Null items and null styles fall back to the video style's ordinal, so placeholders are
        // laid out as video cards.
        return num == null ? MediaStyle.VIDEO_STYLE.ordinal() : num.intValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // The companion has no members; the static block creates one instance and discards it.
        new Companion(null);
    }

    private static final DiffUtil.ItemCallback<LibraryItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<LibraryItem>() {
        public boolean areItemsTheSame(@NonNull LibraryItem oldItem, @NonNull LibraryItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is full equality here, so an item whose fields changed is treated as
            // removed and reinserted rather than updated in place.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean areContentsTheSame(@NonNull LibraryItem oldItem, @NonNull LibraryItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Same id and equal fields means unchanged.
            if (oldItem.getId() == newItem.getId()) {
                if (Intrinsics.areEqual(oldItem, newItem)) {
                    return true;
                }
            }
            // A different id or any unequal field counts as changed.
            return false;
        }
    };
}
