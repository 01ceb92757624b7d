/*
 * Feeds a RecyclerView-backed pager of start slides from a fixed array. Each item's slide type
 * code becomes its view type, onCreateViewHolder maps the IMAGE and VIDEO codes to their holders,
 * and onBindViewHolder hands image items to their holder. Image slides load their drawable
 * resource asynchronously through Coil. Video slides play one bundled raw video on a loop, set up
 * once when the holder is created.
 */
package app.start;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import base.BindingViewHolder;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.start.StartSlideType;

import coil.ImageLoader;
import coil.request.ImageRequest;

import app.databinding.ItemStartImageBinding;
import app.databinding.ItemStartVideoBinding;

import coil.Contexts;

public final class StartPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored without copying, so later writes to the array by the caller are read on later counts
     * and binds.
     */
    private final StartPagerData[] _data;

    public StartPagerAdapter(StartPagerData[] _data) {
        super();
        this._data = _data;
    }

    @Override
    public int getItemCount() {
        return _data.length;
    }

    @Override
    public int getItemViewType(int position) {
        return _data[position].getType().getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StartPagerData item = _data[position];
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(item);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BindingViewHolder holder;
        if (viewType == StartSlideType.IMAGE.getCode()) {
            holder = new ImageViewHolder(ItemStartImageBinding.inflate(inflater, parent, false));
        } else {
            if (viewType != StartSlideType.VIDEO.getCode()) {
                // Any code other than IMAGE or VIDEO stops creation here, so every type in the
                // data must be one of those two.
                throw new IllegalStateException("The view holder type is mismatch!");
            }
            holder = new VideoViewHolder(ItemStartVideoBinding.inflate(inflater, parent, false));
        }
        return holder;
    }

    public static final class ImageViewHolder extends BindingViewHolder<StartPagerData, ItemStartImageBinding> {
        private final ItemStartImageBinding _binding;

        public ImageViewHolder(ItemStartImageBinding _binding) {
            super(_binding);
            this._binding = _binding;
        }

        @Override
        public void bind(StartPagerData item) {
            // An id of 0 means no image, so no request is made and the view keeps whatever it
            // showed before.
            if (item.getImageResId() != 0) {
                ImageView view = _binding.imageView;
                int imageResId = item.getImageResId();
                Context context = view.getContext();
                ImageLoader loader = Contexts.imageLoader(context);
                Integer data = imageResId;
                Context requestContext = view.getContext();
                loader.enqueue(new ImageRequest.Builder(requestContext).data(data).target(view).build());
            }
        }
    }

    public static final class VideoViewHolder extends BindingViewHolder<Void, ItemStartVideoBinding> {
        public VideoViewHolder(ItemStartVideoBinding _binding) {
            super(_binding);
            VideoView view = _binding.videoView;
            // Builds an android.resource URI from the app package name and the raw resource id.
            view.setVideoURI(Uri.parse("android.resource://" + view.getContext().getPackageName() + "/" + R.raw.video_stub));
            view.setOnPreparedListener(player -> playLooping(player));
        }

        private static void playLooping(MediaPlayer player) {
            // Looping is set before start so playback restarts at the end instead of stopping.
            player.setLooping(true);
            player.start();
        }

        @Override
        public void bind(Void item) {}
    }
}
