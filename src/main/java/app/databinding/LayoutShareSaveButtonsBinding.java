/*
 * View binding for the share/save button row. bind resolves three required ImageButtons in order
 * (Instagram, Snapchat, then share-other) and throws naming the first id that is not found. There
 * is no inflate method, so the caller must pass a view that is already inflated.
 */
package app.databinding;

import ai.dalnefen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class LayoutShareSaveButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton btnInstagram;

  public final ImageButton btnSnapchat;

  public final ImageButton btnShareOther;

  private LayoutShareSaveButtonsBinding(LinearLayout rootView,
      ImageButton btnInstagram, ImageButton btnSnapchat,
      ImageButton btnShareOther) {
    this.rootView = rootView;
    this.btnInstagram = btnInstagram;
    this.btnSnapchat = btnSnapchat;
    this.btnShareOther = btnShareOther;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutShareSaveButtonsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // btn_instagram is found but btn_snapchat is not, the message names btn_snapchat and
    // button_share_other is never checked.
    missingId: {
      id = R.id.btn_instagram;
      ImageButton btnInstagram = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_snapchat;
      ImageButton btnSnapchat = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSnapchat == null) {
        break missingId;
      }

      id = R.id.button_share_other;
      ImageButton btnShareOther = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShareOther == null) {
        break missingId;
      }

      return new LayoutShareSaveButtonsBinding((LinearLayout) rootView, btnInstagram, btnSnapchat,
          btnShareOther);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
