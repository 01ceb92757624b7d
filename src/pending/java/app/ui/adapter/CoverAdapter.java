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

import viewholder.BindingViewHolder;

import a6.ViewBinding;

import cf.Function1;

import d9.b;
import d9.e_2;
import d9.j_2;

import df.DefaultConstructorMarker;
import df.Intrinsics;

import p5.PagingDataAdapter;

import qe.Unit;

import library.LibraryItem;

/**
 * Paging adapter for library items; view types are MediaStyle ordinals, with ads getting a banner
 * holder and every other style the cover holder.
 */
public final class CoverAdapter extends PagingDataAdapter<LibraryItem, RecyclerView.ViewHolder> {
    private static final DiffUtil.ItemCallback<LibraryItem> diffCallback;

    private final Function1<LibraryItem, Unit> onItemClick;

    public CoverAdapter() {
        // Mask 1 selects the default for the click callback, so covers get no click listener.
        this(null, 1, null);
    }

    public CoverAdapter(Function1<? super LibraryItem, Unit> onItemClick) {
        super(diffCallback, null, null, 6, null);
        this.onItemClick = (Function1<LibraryItem, Unit>) onItemClick;
    }

    public CoverAdapter(Function1 function1, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : function1);
    }

    public static final Function1 getOnItemClick(CoverAdapter adapter) {
        return adapter.onItemClick;
    }

    @Override
    public int i(int position) {
        MediaStyle mediaStyle;
        LibraryItem item = J(position);
        Integer num = null;
        // Placeholders (null items) and items without a style fall back to the video style, so
        // they still get a cover holder.
        if (!(item == null || (mediaStyle = item.g()) == null)) {
            num = Integer.valueOf(mediaStyle.ordinal());
        }
        return num == null ? MediaStyle.VIDEO_STYLE.ordinal() : num.intValue();
    }

    @Override
    public void u(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.e(holder, "holder");
        // Unloaded positions stay unbound; the holder keeps whatever it showed before until paging
        // delivers the item.
        if (holder instanceof AdViewHolder) {
            LibraryItem item = J(position);
            if (item != null) {
                ((AdViewHolder) holder).bind(item);
            }
        } else if (holder instanceof CoverViewHolder) {
            LibraryItem item = J(position);
            if (item != null) {
                ((CoverViewHolder) holder).bind(item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder w(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder;
        Intrinsics.e(parent, "parent");
        // Only the AD ordinal gets a banner; any other view type, including the fallback, inflates
        // a cover item.
        if (viewType == MediaStyle.AD.ordinal()) {
            BannerAdBinding inflate = BannerAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.d(inflate, "inflate(\n               \u2026, false\n                )");
            viewHolder = new AdViewHolder(inflate);
        } else {
            PhotoFeedItemBinding inflate2 = PhotoFeedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.d(inflate2, "inflate(\n               \u2026      false\n            )");
            viewHolder = new CoverViewHolder(inflate2);
        }
        return viewHolder;
    }

    public final class AdViewHolder extends BindingViewHolder<LibraryItem, ViewBinding> {
        private final BannerAdBinding binding;
        private final e_2 adRequest;

        public AdViewHolder(BannerAdBinding binding) {
            super(binding);
            e_2 request;
            Intrinsics.e(CoverAdapter.this, "this$0");
            Intrinsics.e(binding, "binding");
            this.binding = binding;
            // One request is built per holder and reused on each bind, so every bind starts a new
            // banner load with the same request.
            request = new e_2.a_2().c();
            Intrinsics.d(request, "Builder().build()");
            this.adRequest = request;
            binding.getRoot().setAdListener(new b() {
                @Override
                public void o(j_2 p) {
                    Intrinsics.e(p, "p0");
                    super.o(p);
                }
            });
        }

        @Override
        public void bind(LibraryItem item) {
            Intrinsics.e(item, "item");
            // The item's content is ignored; an ad row only triggers a load.
            this.binding.getRoot().b(this.adRequest);
        }
    }

    public static final class Constants {
        private Constants() {
        }

        public Constants(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final class CoverViewHolder extends BindingViewHolder<LibraryItem, PhotoFeedItemBinding> {
        private final PhotoFeedItemBinding binding;

        private static final void onCoverClick(Function1 function1, LibraryItem item, View it) {
            Intrinsics.e(function1, "$click");
            Intrinsics.e(item, "$item");
            function1.i(item);
        }

        public CoverViewHolder(PhotoFeedItemBinding binding) {
            super(binding);
            Intrinsics.e(CoverAdapter.this, "this$0");
            Intrinsics.e(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void bind(final LibraryItem item) {
            Intrinsics.e(item, "item");
            PhotoFeedItemBinding b = this.binding;
            CoverAdapter coverAdapter = CoverAdapter.this;
            Function1 click = CoverAdapter.getOnItemClick(coverAdapter);
            // Without a callback no listener is set, and a recycled view keeps none since the
            // callback is fixed per adapter.
            if (click != null) {
                b.imageCover.setOnClickListener(view -> onCoverClick(click, item, view));
            }
            ShapeableImageView imageCover = b.imageCover;
            Intrinsics.d(imageCover, "imageCover");
            ImageViewLoader.loadUriWithDefaults(imageCover, item.f(), 0, 2, null);
            View buttonPro = b.buttonPro;
            Intrinsics.d(buttonPro, "buttonPro");
            // The pro badge shows only when the item's j flag is true and i is false; 0 is VISIBLE
            // and 8 is GONE.
            buttonPro.setVisibility(item.j() && !item.i() ? 0 : 8);
            b.styleNameText.setText(item.d());
            b.likesCountText.setText(item.h());
            // Flushes pending binding changes now so the row is correct before it is drawn or
            // recycled.
            b.q();
        }
    }

    static {
        new Constants(null);
        diffCallback = new DiffUtil.ItemCallback<LibraryItem>() {
            @Override
            public boolean b(LibraryItem oldItem, LibraryItem newItem) {
                Intrinsics.e(oldItem, "oldItem");
                Intrinsics.e(newItem, "newItem");
                return oldItem.c() == newItem.c();
            }

            @Override
            public boolean a(LibraryItem oldItem, LibraryItem newItem) {
                Intrinsics.e(oldItem, "oldItem");
                Intrinsics.e(newItem, "newItem");
                // Content check uses full equality, so any field change rebinds the row.
                return Intrinsics.a(oldItem, newItem);
            }
        };
    }
}
