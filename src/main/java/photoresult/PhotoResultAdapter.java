/*
 * Binds a fixed array of converted photos to a RecyclerView, one item per element.
 * onCreateViewHolder inflates the item binding, and onBindViewHolder hands the photo at that
 * position to the holder. The holder loads the photo's image and attaches a click listener that
 * calls the adapter's callback with the photo and its current adapter position.
 */
package photoresult;

import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData;

import app.databinding.PhotoResultItemBinding;
import app.ui.ImageViewLoader;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoResultAdapter extends RecyclerView.Adapter<PhotoResultAdapter.PhotoViewHolder>{
    /**
     * Kept as passed, not copied; it must be non-null because getItemCount reads its length.
     */
    private final ConvertedPhotoViewData[] photos;
    private final Function2<ConvertedPhotoViewData, Integer, Unit> onPhotoClick;

    public PhotoResultAdapter(ConvertedPhotoViewData[] data,
                              Function2<? super ConvertedPhotoViewData, ? super Integer, Unit> onPhotoClick) {
        super();
        this.photos = data;
        // The wildcard-typed callback is narrowed by an unchecked cast; it is only invoked with a
        // photo and an Integer position, which both wildcards accept.
        this.onPhotoClick = (Function2<ConvertedPhotoViewData, Integer, Unit>) onPhotoClick;
    }

    // Gives the view holder access to the click callback.
    public static final Function2 getOnPhotoClick(PhotoResultAdapter adapter) {
        return adapter.onPhotoClick;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.bind(this.photos[position]);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoResultItemBinding binding = PhotoResultItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new PhotoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.photos.length;
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final PhotoResultItemBinding binding;

        public PhotoViewHolder(PhotoResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ConvertedPhotoViewData data) {
            ShapeableImageView imageView = this.binding.image;
            ImageViewLoader.loadUriWithDefaults$default(imageView, data.getImageSource(), 0, 2, null);
            Function2 onClick = PhotoResultAdapter.getOnPhotoClick(PhotoResultAdapter.this);
            // With a null callback the item gets no click listener.
            if (onClick != null) {
                this.binding.getRoot().setOnClickListener(view -> {
                    // The position is read at click time, so it reflects moves made since binding,
                    // and it can be RecyclerView.NO_POSITION while the item is being removed.
                    onClick.invoke(data, getAdapterPosition());
                });
            }

        }
    }
}
