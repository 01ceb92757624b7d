/*
 * View binding for a card whose root is a ConstraintLayout holding an image and a name text. bind
 * checks for both children inside a labeled block. On the first missing child it breaks out and
 * throws a NullPointerException naming that view's resource ID. When both exist, it returns a
 * binding whose getRoot is the card.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class UserCardBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    private UserCardBinding(ConstraintLayout root, ShapeableImageView iconImage, MaterialTextView nameText) {
        this.root = root;
    }
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
    public static UserCardBinding bind(View view) {
        int id;
        // Breaking out of the labeled block skips the return, so only failures reach the throw,
        // and id still holds the ID that failed; for example, it is R.id.name when the image
        // exists but the text does not.
        missingId: {
            id = R.id.image_view;
            ShapeableImageView iconImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.name;
            MaterialTextView nameText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }
            return new UserCardBinding((ConstraintLayout) view, iconImage, nameText);
        }
        String message = "Missing required view with ID: ";
        NullPointerException nullPointer=new NullPointerException(message.concat(view.getResources()
            .getResourceName(id)));
        throw nullPointer;
    }
}
