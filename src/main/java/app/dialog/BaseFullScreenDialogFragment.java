/*
 * Shows a subclass as a full-screen dialog. Both the theme and the window style come from the
 * FullScreenDialog style. A toolbar's navigation icon is set, tinted and wired to dismiss the
 * dialog. Showing goes through a guard that skips a tag already added to the FragmentManager. The
 * two static $default helpers fill in omitted arguments from a bitmask and then call the real
 * method; a non-null last argument makes them throw instead.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.graphics.drawable.DrawableCompat;
import app.ui.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFullScreenDialogFragment extends DialogFragment {

    /**
     * Bit 2 of i3 defaults the icon to ic_nav_back and bit 4 defaults the tint to black; e.g. a
     * mask of 6 replaces both, while a mask of 2 keeps the caller's tint but replaces the icon.
     */
    public static void setToolbar$default(BaseFullScreenDialogFragment fragment, Toolbar toolbar, int i, int i2, int i3, java.lang.Object obj) {
        if (obj != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setToolbar");
        } else {
            if ((i3 & 2) != 0) {
                i = ai.dalnefen.android.R.drawable.ic_nav_back;
            }
            if ((i3 & 4) != 0) {
                i2 = ai.dalnefen.android.R.color.black;
            }
            fragment.setToolbar(toolbar, i, i2);
        }
    }

    private static final void onNavigationClick(BaseFullScreenDialogFragment baseFullScreenDialogFragment, View v) {
        Intrinsics.checkNotNullParameter(baseFullScreenDialogFragment, "this$0");
        baseFullScreenDialogFragment.dismiss();
    }

    @Override
    public int getTheme() {
        return ai.dalnefen.android.R.style.FullScreenDialog;
    }

    /**
     * The icon must be set before it is read back, because the tint goes onto the drawable the
     * toolbar now holds. If the icon id yields no drawable, tinting is skipped but the dismiss
     * listener is still installed.
     */
    protected final void setToolbar(Toolbar toolbar, int iconId, int tintId) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setNavigationIcon(iconId);
        Drawable navIcon = toolbar.getNavigationIcon();
        if (navIcon != null) {
            int navigationIconColor = ActivityUtils.getCompatColor(toolbar.getContext(), tintId);
            navIcon.setTint(navigationIconColor);
            DrawableCompat.setTint(navIcon, navigationIconColor);
        }
        BaseFullScreenDialogFragment fragment = this;
        // Tapping the navigation icon dismisses this dialog.
        toolbar.setNavigationOnClickListener(view -> {
            onNavigationClick(fragment, view);
        });
    }

    public static void showDialog$default(BaseFullScreenDialogFragment baseFullScreenDialogFragment, FragmentManager fragmentManager, String str, int i, Object obj) {
        if (obj != null) {
            throw new java.lang.UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialog");
        } else {
            // Bit 2 of i defaults the tag to the subclass's fully qualified class name, so each
            // subclass gets its own tag.
            if ((i & 2) != 0) {
                String name = baseFullScreenDialogFragment.getClass().getName();
                Intrinsics.checkNotNullExpressionValue(name, "fun showDialog(fragmentM\u2026ger, tag)\n        }\n    }");
                str = name;
            }
            baseFullScreenDialogFragment.showDialog(fragmentManager, str);
        }
    }

    public final void showDialog(FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        // Shows only when no fragment with this tag is currently added, so repeated calls such as
        // a double tap don't stack a second copy; a fragment found under the tag but not added
        // does not block showing.
        if (!((existing == null || !existing.isAdded()) ? false : true)) {
            show(fragmentManager, tag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Style 2 is DialogFragment.STYLE_NO_FRAME; setting it before super builds the dialog
        // makes the new dialog use it together with the FullScreenDialog theme.
        setStyle(2, ai.dalnefen.android.R.style.FullScreenDialog);
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        return dialog;
    }
}
