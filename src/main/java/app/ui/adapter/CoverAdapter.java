/*
 * Shows paged library items in a RecyclerView, each as either a banner ad or a cover card.
 * getItemViewType turns each item's MediaStyle ordinal into the view type. onCreateViewHolder
 * picks AdViewHolder for the AD ordinal and CoverViewHolder for any other type, and
 * onBindViewHolder dispatches by holder class. Paging diffs rely on the static diffCallback. The
 * optional click callback passed to the constructor is read by each cover holder when it binds.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.billing.model.MediaStyle;
import app.databinding.BannerAdBinding;
import app.databinding.PhotoFeedItemBinding;
import app.ui.ImageViewLoader;

import base.BindingViewHolder;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;

import library.LibraryItem;

public final class CoverAdapter extends PagingDataAdapter<LibraryItem, RecyclerView.ViewHolder> {
    /**
     * Shared by all adapters and built in the static initializer; PagingDataAdapter uses it to
     * work out which rows were added, removed or changed when new data is submitted.
     */
    private static final DiffUtil.ItemCallback<LibraryItem> diffCallback;

    /**
     * May be null. Since it is final, either every cover card gets a click listener or none does.
     */
    private final Function1<LibraryItem, Unit> onItemClick;

    public CoverAdapter() {
        // Passes mask 1, so the marker constructor replaces the callback with null.
        this(null, 1, null);
    }

    public CoverAdapter(Function1<? super LibraryItem, Unit> onItemClick) {
        // Hands the shared diffCallback to PagingDataAdapter; the unchecked cast below narrows the
        // wildcard type so the field can hold it.
        super(diffCallback);
        this.onItemClick = (Function1<LibraryItem, Unit>) onItemClick;
    }

    /**
     * Bit 0 of mask set means the callback was omitted: mask 1 yields null, mask 0 keeps
     * function1.
     */
    public CoverAdapter(Function1 function1, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : function1);
    }

    /**
     * Static accessor that lets the inner CoverViewHolder read the private callback.
     */
    public static final Function1 getOnItemClick(CoverAdapter adapter) {
        return adapter.onItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        MediaStyle mediaStyle;
        // Paging returns null here for a position whose data is not loaded yet (a placeholder).
        LibraryItem item = getItem(position);
        Integer num = null;
        if (!(item == null || (mediaStyle = item.getStyle()) == null)) {
            num = Integer.valueOf(mediaStyle.ordinal());
        }
        // A null item or null style falls back to the VIDEO_STYLE ordinal. Because that differs
        // from the AD ordinal, placeholders get cover cells.
        return num == null ? MediaStyle.VIDEO_STYLE.ordinal() : num.intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch goes by holder class rather than view type. Null items skip binding entirely.
        if (holder instanceof AdViewHolder) {
            LibraryItem item = getItem(position);
            if (item != null) {
                ((AdViewHolder) holder).bind(item);
            }
        } else if (holder instanceof CoverViewHolder) {
            LibraryItem item = getItem(position);
            if (item != null) {
                ((CoverViewHolder) holder).bind(item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only the AD ordinal gets a banner; every other type, including the VIDEO_STYLE fallback,
        // gets a cover card.
        if (viewType == MediaStyle.AD.ordinal()) {
            // attachToParent is false because RecyclerView adds the view to the parent itself.
            BannerAdBinding inflate = BannerAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026, false\n                )");
            viewHolder = new AdViewHolder(inflate);
        } else {
            PhotoFeedItemBinding inflate2 = PhotoFeedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n               \u2026      false\n            )");
            viewHolder = new CoverViewHolder(inflate2);
        }
        return viewHolder;
    }

    /**
     * Holds a banner ad view whose AdRequest is built once per holder and reused on every bind.
     */
    public final class AdViewHolder extends BindingViewHolder<LibraryItem, ViewBinding> {
        private final BannerAdBinding binding;
        private final AdRequest adRequest;

        public AdViewHolder(BannerAdBinding binding) {
            super(binding);
            AdRequest request;
            Intrinsics.checkNotNullParameter(CoverAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            request = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            this.adRequest = request;
            // Load failures are passed to the base AdListener with no extra handling.
            binding.getRoot().setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError p) {
                    Intrinsics.checkNotNullParameter(p, "p0");
                    super.onAdFailedToLoad(p);
                }
            });
        }

        @Override
        public void bind(LibraryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Each bind starts a fresh ad load, and the item's own data is not used.
            this.binding.getRoot().loadAd(this.adRequest);
        }
    }

    /**
     * Holds no members; the static initializer creates one instance through the marker
     * constructor.
     */
    public static final class Constants {
        private Constants() {
        }

        public Constants(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final class CoverViewHolder extends BindingViewHolder<LibraryItem, PhotoFeedItemBinding> {
        private final PhotoFeedItemBinding binding;

        /**
         * Target of the cover click lambda: it passes the captured item to the callback and
         * ignores the view.
         */
        private static final void onCoverClick(Function1 function1, LibraryItem item, View it) {
            Intrinsics.checkNotNullParameter(function1, "$click");
            Intrinsics.checkNotNullParameter(item, "$item");
            function1.invoke(item);
        }

        public CoverViewHolder(PhotoFeedItemBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(CoverAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(final LibraryItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            PhotoFeedItemBinding b = this.binding;
            CoverAdapter coverAdapter = CoverAdapter.this;
            Function1 click = CoverAdapter.getOnItemClick(coverAdapter);
            if (click != null) {
                // Each bind sets a new listener capturing the current item, so a recycled holder
                // reports the item it now shows.
                b.coverImage.setOnClickListener(view -> onCoverClick(click, item, view));
            }
            ShapeableImageView imageCover = b.coverImage;
            Intrinsics.checkNotNullExpressionValue(imageCover, "imageCover");
            // Loads the item's image URL into the cover, leaving the loader's other options at
            // their defaults.
            ImageViewLoader.loadUriWithDefaults$default(imageCover, item.getImageUrl(), 0, 2, null);
            View buttonPro = b.titleText;
            // titleText is treated as the pro badge here; GONE removes it from layout so it takes
            // no space.
            Intrinsics.checkNotNullExpressionValue(buttonPro, "buttonPro");
            // The pro badge shows only for a premium style and a user without pro.
            buttonPro.setVisibility(item.isPremium() && !item.isPro() ? View.VISIBLE : View.GONE);
            b.styleNameText.setText(item.getName());
            b.likesCountText.setText(item.getLikesCount());
            // Applies pending binding changes immediately, so the row shows the new item before it
            // is laid out.
            b.executePendingBindings();
        }
    }

    static {
        new Constants(null);
        diffCallback = new DiffUtil.ItemCallback<LibraryItem>() {
            @Override
            public boolean areItemsTheSame(LibraryItem oldItem, LibraryItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Two items count as the same row when their ids match; only then does DiffUtil go
                // on to compare contents.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(LibraryItem oldItem, LibraryItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Content equality uses LibraryItem.equals through areEqual; any difference it
                // reports makes the row rebind.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }
}
