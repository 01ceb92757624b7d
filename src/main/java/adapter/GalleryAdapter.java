/*
 * Feeds a RecyclerView from a list of ImageItem and turns each item's type into a view type, so
 * the two buttons and the pictures get different layouts. getItemViewType gives the type's
 * ordinal, and onCreateViewHolder maps that ordinal back to a binding. onBindViewHolder then picks
 * the click action from the binding's class, not from the item. The list is held as given, so
 * changes to it show only after the caller notifies the adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.PickerSource;
import app.databinding.GalleryImageFragmentBinding;
import app.databinding.ItemGalleryButtonBinding;
import app.databinding.ItemGalleryButtonCameraBinding;
import app.photo.ImageItem;
import app.ui.ImageViewLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The photo gallery's grid: the camera button, the gallery button, then the phone's images; a tap
 * on each calls its own action.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private final List<ImageItem> items;
    private final Function1<ImageItem, Unit> onImageClick;
    private final Function0<Unit> onCameraClick;
    private final Function0<Unit> onGalleryClick;

    public GalleryAdapter(List<ImageItem> items, Function1<ImageItem, Unit> onImageClick,
                          Function0<Unit> onCameraClick, Function0<Unit> onGalleryClick) {
        this.items = items;
        this.onImageClick = onImageClick;
        this.onCameraClick = onCameraClick;
        this.onGalleryClick = onGalleryClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal of the item's type is the view type. The RecyclerView passes it back to
        // onCreateViewHolder and reuses a holder only for items with an equal ordinal.
        return items.get(position).getType().ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every ordinal other than the two button types gets the picture layout.
        if (viewType == PickerSource.CAMERA_BUTTON.ordinal()) {
            return new ViewHolder(ItemGalleryButtonCameraBinding.inflate(inflater, parent, false));
        }
        if (viewType == PickerSource.GALLERY_BUTTON.ordinal()) {
            return new ViewHolder(ItemGalleryButtonBinding.inflate(inflater, parent, false));
        }
        return new ViewHolder(GalleryImageFragmentBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = items.get(position);
        ViewDataBinding binding = holder.binding;
        // The binding's class was fixed when the holder was created, and a holder is reused only
        // within one view type, so it matches this item's type.
        if (binding instanceof GalleryImageFragmentBinding) {
            ImageViewLoader.loadFilePath(((GalleryImageFragmentBinding) binding).imageView, item.getImageUrl());
            // The listener captures this position's item and is replaced on each bind, so a
            // recycled view never calls back with an earlier item.
            binding.getRoot().setOnClickListener(v -> onImageClick.invoke(item));
        } else if (binding instanceof ItemGalleryButtonCameraBinding) {
            binding.getRoot().setOnClickListener(v -> onCameraClick.invoke());
        } else {
            // Every binding that is neither a picture nor the camera button calls the gallery
            // action.
            binding.getRoot().setOnClickListener(v -> onGalleryClick.invoke());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
