/*
 * View binding for a layout whose root is itself a ShapeableImageView. bind rejects a null view
 * with a NullPointerException whose message is "rootView", then casts the view, and getRoot
 * returns that same view.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

public final class ShapeableImageBinding implements androidx.viewbinding.ViewBinding {

    private final ShapeableImageView root;

    private ShapeableImageBinding(ShapeableImageView root, ShapeableImageView imageView) {
        this.root = root;

    }
    @Override
    public ShapeableImageView getRoot() {
        return this.root;
    }
    public static ShapeableImageBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        ShapeableImageView imageView = (ShapeableImageView) view;
        return new ShapeableImageBinding(imageView, imageView);
    }
}
