/*
 * Supplies the positive action for a confirmation dialog. When invoked, it finds the navigation
 * controller through the dialog it was built with and pops the back stack down to the photo
 * gallery destination.
 */
package ai.dalnefen.android.ui.photo.result;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResultFragment$GalleryNavAction extends Lambda implements Function0 {
    ResultFragment$GalleryNavAction(SimpleDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void navigateToGallery() {
        NavController navController = NavHostFragment.findNavController(this.dialog);
        // Passing false keeps the gallery screen on the stack, so only the screens above it are
        // removed.
        navController.popBackStack(R.id.photoGalleryFragment, false);
    }


    @Override
    public Object invoke() {
        this.navigateToGallery();
        return Unit.INSTANCE;
    }

    final SimpleDialogFragment dialog;
}
