/*
 * Base ListAdapter for RecyclerView lists; subclasses pass in the DiffUtil callback used to
 * compare old and new items when a list is submitted.
 */
package app.recycler;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingListAdapter<ItemViewBinding extends ViewBinding, Item, ViewHolder extends RecyclerView.ViewHolder>
        extends ListAdapter<Item, ViewHolder> {
    public BaseBindingListAdapter(DiffUtil.ItemCallback<Item> diffUtilCallBack) {
        super(diffUtilCallBack);
        // Because the super call must come first, this null check runs after ListAdapter already
        // holds the callback.
        Intrinsics.checkNotNullParameter(diffUtilCallBack, "diffUtilCallBack");
    }
}
