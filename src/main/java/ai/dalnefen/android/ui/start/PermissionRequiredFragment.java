/*
 * Asks for the camera, audio and storage permissions and closes itself once they are granted. A
 * button tap calls requestCameraPermission, which either shows the system permission dialog or,
 * when the rationale flag is set, opens the app details settings page. onRequestPermissionsResult
 * sends the user to settings if any permission was denied and navigates up otherwise. onResume
 * navigates up as soon as PermissionUtils.hasPermissions reports true, which covers a user
 * returning from settings after granting access. The binding is created in onCreateView and must
 * exist before onViewCreated wires the button.
 */
package ai.dalnefen.android.ui.start;

import ai.dalnefen.android.common.fragment.BaseFragment;
import ai.dalnefen.android.databinding.FragmentPermissionRequiredBinding;
import ai.dalnefen.android.utils.Logger;
import app.ui.PermissionUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequiredFragment extends BaseFragment {

    /**
     * View binding
     */
    private FragmentPermissionRequiredBinding binding;

    /**
     * View click event callback
     */
    public static final void onButtonClick(PermissionRequiredFragment fragment) {
        // Static bridge so the anonymous click listener can reach the private request method.
        fragment.requestCameraPermission();
    }

    /**
     * Navigate up
     */
    private void navigateUp() {
        // Pops this screen off the back stack of the enclosing navigation graph, returning to the
        // screen that opened it.
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Request Camera Permission, or open the app settings when the rationale should be shown
     */
    private void requestCameraPermission() {
        Logger.log("Camera permission is not granted. Requesting permission");

        // Android reports no rationale before the first request, so the first tap shows the system
        // dialog. After a plain denial the flag is true and the user is sent to settings instead.
        if (!shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            // The code 255 must equal the one checked in onRequestPermissionsResult, or the result
            // is not matched and never closes this screen. All four permissions are requested in
            // one dialog, although only the camera is checked for the rationale.
            PermissionUtils.requestPermissions(
                    this,
                    255,
                    new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}
            );
        } else {
            // The package URI opens this app's own details page, where the user can switch
            // permissions on by hand; onResume then navigates up on return if they were granted.
            startActivity(new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:ai.dalnefen.android")
            ));
        }
    }

    /**
     * Request Permission Result
     * @param requestCode - request code from permission
     * @param permissions - array of permissions
     * @param grantResults - array of grant results
     * When a required permission was denied
     *     -> Open the app details settings page
     * Otherwise
     *     -> Navigate up
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only results for the request made in requestCameraPermission are handled here.
        if (requestCode == 255) {
            // An empty result array counts as no denial, skips the loop and falls through to
            // navigateUp.
            boolean hasResults = ((grantResults.length != 0));

            if (hasResults) {
                int[] results = grantResults;
                int count = grantResults.length;

                for (int index = 0; index < count; ++index) {
                    int result = results[index];
                    // Any value other than 0 (PERMISSION_GRANTED) is treated as a denial and
                    // sends the user to the app details settings page.
                    if (result != 0) {
                        startActivity(new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:ai.dalnefen.android")
                        ));
                        // Returning stops at the first denial, so the settings page opens once
                        // rather than once per denied permission, and navigateUp is skipped.
                        return;
                    }
                }
            }

            // Reached when every result is 0; for example, four results of 0 give no denial and
            // the screen closes.
            navigateUp();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Check for Camera Permission and navigate up once it is granted
     */
    @Override
    public void onResume() {
        super.onResume();

        // Returning from the settings page resumes this fragment, so this check is what closes the
        // screen when access was granted there.
        if (PermissionUtils.hasPermissions(getContext())) {
            navigateUp();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // binding is assigned in onCreateView, which the fragment lifecycle runs before this
        // method; the null branch throws an UninitializedPropertyAccessException.
        FragmentPermissionRequiredBinding fragmentPermissionRequiredBinding = this.binding;
        if (fragmentPermissionRequiredBinding != null) {
            fragmentPermissionRequiredBinding.requestButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            PermissionRequiredFragment.onButtonClick(PermissionRequiredFragment.this);
                        }
                    });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        super.onCreateView(inflater, container, savedInstanceState);

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        FragmentPermissionRequiredBinding binding = FragmentPermissionRequiredBinding.inflate(inflater, container, false);

        Intrinsics.checkNotNullExpressionValue(binding, "FragmentDialogPermission…flater, container, false)");

        this.binding = binding;
        if (binding != null) {
            // Setting the lifecycle owner lets data-bound LiveData expressions in the layout
            // update while this fragment is active.
            binding.setLifecycleOwner(this);
            FragmentPermissionRequiredBinding rootBinding = this.binding;
            if (rootBinding != null) {
                View root = rootBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;

    }
}
