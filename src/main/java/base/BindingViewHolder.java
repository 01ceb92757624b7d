package base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list cell over its view binding; bind shows one item.
 */
public abstract class BindingViewHolder<T, VB extends ViewBinding> extends RecyclerView.ViewHolder {

    /**
     * Subclasses keep the binding themselves; this class passes only its root view on.
     */
    public BindingViewHolder(VB binding) {
        super(binding.getRoot());
    }

    public abstract void bind(T item);
}
