/*
 * Shows a screen that gets the camera and storage permissions before scanning can start. The grant
 * button either asks the system for all three permissions or sends the user to the app settings
 * screen. The result handler and onResume then move on to scanning or to settings. The binding is
 * created in onCreateView and read in onViewCreated, so those two calls must stay in that order.
 */
package ai.dalnefen.android.application.start;

import ai.dalnefen.android.R;
import ai.dalnefen.android.databinding.DialogPermissionRequiredBinding;
import ai.dalnefen.android.ui.base.BaseFragment;
import ai.dalnefen.android.utils.BindingInflater;
import ai.dalnefen.android.utils.Logger;
import ai.dalnefen.android.utils.PermissionUtilsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import java.util.HashMap;

public final class PermissionRequiredFragment extends BaseFragment {
    private DialogPermissionRequiredBinding binding;
    private HashMap findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding field is set here and must not be null by the time onViewCreated attaches
        // the button listener.
        binding = (DialogPermissionRequiredBinding) BindingInflater.inflate$default(this,
                R.layout.fragment_dialog_permission_required, inflater, container, false, true, 8, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tap runs the request again, so a user who refused can retry from this screen.
        binding.buttonGrant.setOnClickListener(clicked -> requestCameraPermission());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also covers coming back from system settings. Once every permission is held, the
        // screen leaves for scanning.
        if (PermissionUtilsKt.hasAllPermissions(requireActivity())) {
            navigateToScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only 255 is handled here, the code that requestCameraPermission sends.
        if (requestCode != 255) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Any entry other than 0 (PERMISSION_GRANTED) opens the app settings, where a refused
        // permission can still be granted. An empty array falls through to scanning without a check.
        if (grantResults.length != 0) {
            for (int result : grantResults) {
                if (result != 0) {
                    openAppSettings();
                    return;
                }
            }
        }
        navigateToScan();
    }

    private void navigateToScan() {
        // This lookup needs the fragment to be hosted inside a navigation graph, or navigation
        // cannot proceed.
        NavController controller = FragmentKt.findNavController(this);
        NavDirections directions = PermissionRequiredFragmentDirections.gotoScanFragment();
        BindingInflater.navigate$default(controller, directions, null, 2, null);
    }

    private void requestCameraPermission() {
        Logger.info("Camera permission is not granted. Requesting permission");
        // Asks for camera and both storage permissions together under code 255. The other branch
        // opens the app details settings screen with the camera text.
        if (!shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            PermissionUtilsKt.requestPermissions(this, 255,
                    new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {
            openAppSettings();
        }
    }

    private void openAppSettings() {
        PermissionRequiredFragmentDirections.OpenAppSettings directions =
                PermissionRequiredFragmentDirections.openAppSettings();
        // The message and the settings action are set on the directions before navigating, so both
        // travel with this action.
        directions.setMessage(R.string.camera_permission_text);
        directions.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        NavController controller = FragmentKt.findNavController(this);
        BindingInflater.navigate$default(controller, directions, null, 2, null);
    }

    @Override
    public void clearFindViewByIdCache() {
        // The cache is read into a local once, and the null check covers the case where it was
        // never created.
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
