/*
 * Builds the draft row's binding by inflating item_draft and finding its three children by id. It
 * keeps no state beyond those view references.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of item_draft: a draft's thumbnail, its "new" badge and its status text. */
public final class DraftItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ShapeableImageView image;
    public final CardView newCard;
    public final MaterialTextView infoText;

    private DraftItemBinding(FrameLayout rootView, ShapeableImageView image, CardView newCard, MaterialTextView infoText) {
        this.rootView = rootView;
        this.image = image;
        this.newCard = newCard;
        this.infoText = infoText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DraftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the code below add the root itself, so the same root is
        // returned in both cases.
        View root = inflater.inflate(R.layout.item_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById returns null for an absent id, and the constructor stores whatever it
        // gets. The root must be a FrameLayout, or the cast throws.
        return new DraftItemBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.image),
                ViewBindings.findChildViewById(root, R.id.newCard), ViewBindings.findChildViewById(root, R.id.infoText));
    }
}
