/*
 * Shows a paged list of the user's posts, choosing a video or a photo row layout from each item's
 * media style. Paging diffs items by id and compares their contents with equals. Each bound row
 * shows the post's media, its formatted likes count and its liked state, and passes a tap on the
 * row to the callback given to the constructor. Video rows also show the formatted video length.
 */
package app.myposts;

import ai.dalnefen.android.ui.model.profile.MyPostModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.ItemMyPostBinding;
import app.databinding.MyPostVideoItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.billing.model.MediaStyle;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ImageViewLoader;

import util.DurationFormatter;

public final class MyPostsAdapter extends PagingDataAdapter<MyPostModel, RecyclerView.ViewHolder> {
    private static final DiffUtil.ItemCallback<MyPostModel> DIFF_CALLBACK;
    private final Function1<MyPostModel, Unit> onClick;

    static {
        new Companion(null);
        DIFF_CALLBACK = new DiffUtil.ItemCallback<MyPostModel>() {
            @Override
            public boolean areContentsTheSame(MyPostModel oldItem, MyPostModel newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(MyPostModel oldItem, MyPostModel newItem) {
                // Two rows are the same post when their ids match, so an edited post is updated in
                // place rather than removed and inserted again.
                return oldItem.getId() == newItem.getId();
            }
        };
    }

    @SuppressWarnings("unchecked")
    public MyPostsAdapter(Function1<? super MyPostModel, Unit> onClick) {
        super(DIFF_CALLBACK);
        // The cast only narrows the callback's parameter type; the same function object is stored.
        this.onClick = (Function1<MyPostModel, Unit>) onClick;
    }

    @Override
    public int getItemViewType(int position) {
        Integer ordinal;
        MyPostModel item = getItem(position);
        MediaStyle styleType = item == null ? null : item.getType();
        if (styleType == null) {
            ordinal = null;
        } else {
            ordinal = styleType.ordinal();
        }
        if (ordinal == null) {
            ordinal = MediaStyle.PHOTO_STYLE.ordinal();
        }
        return ordinal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPostModel item = getItem(position);

        // Null items are paging placeholders that have not loaded yet, and their row is left
        // unchanged until data arrives.
        if (item != null) {
            if (holder instanceof MyPostVideoViewHolder) {
                ((MyPostVideoViewHolder) holder).bind(item);
            } else if (holder instanceof MyPostPhotoViewHolder) {
                ((MyPostPhotoViewHolder) holder).bind(item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;

        // Only the video style gets the video layout; every other view type, including the photo
        // fallback, inflates the photo row.
        if (viewType == MediaStyle.VIDEO_STYLE.ordinal()) {
            MyPostVideoItemBinding binding = MyPostVideoItemBinding.inflate(inflater, parent, false);
            holder = new MyPostVideoViewHolder(binding);
        } else {
            ItemMyPostBinding binding = ItemMyPostBinding.inflate(inflater, parent, false);
            holder = new MyPostPhotoViewHolder(binding);
        }

        return holder;
    }

    /**
     * Declared as an inner class, not a static one, so the tap handler can reach the adapter's
     * onClick.
     */
    public final class MyPostPhotoViewHolder extends RecyclerView.ViewHolder {
        private final ItemMyPostBinding binding;

        public MyPostPhotoViewHolder(ItemMyPostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MyPostModel data) {
            ShapeableImageView imageView = this.binding.imageView;

            ImageViewLoader.loadUriWithDefaults$default(imageView, data.getUrl(), 0, 2, null);

            this.binding.likesCountText.setText(data.getFormattedLikes());
            this.binding.likesCountText.setSelected(data.isUserLiked());

            // The listener is set again on every bind, so a recycled row reports the post it
            // currently shows.
            this.binding.getRoot().setOnClickListener(v -> handleClick(data, v));
        }

        private void handleClick(MyPostModel item, View v) {
            onClick.invoke(item);
        }
    }

    public final class MyPostVideoViewHolder extends RecyclerView.ViewHolder {
        private final MyPostVideoItemBinding binding;

        public MyPostVideoViewHolder(MyPostVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MyPostModel data) {
            MyPostVideoItemBinding binding = this.binding;

            binding.videoPlayer.setThumbnail(data.getThumbnail());
            binding.videoPlayer.setVideoUrl(data.getUrl());

            binding.likesCountText.setText(data.getFormattedLikes());
            binding.likesCountText.setSelected(data.isUserLiked());
            // The title slot shows the video length as formatted by DurationFormatter, not a
            // title.
            binding.titleText.setText(DurationFormatter.Companion.format(data.getVideoLength()));

            binding.getRoot().setOnClickListener(v -> handleClick(data, v));
        }

        private void handleClick(MyPostModel item, View v) {
            onClick.invoke(item);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
