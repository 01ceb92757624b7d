/*
 * Checks and requests runtime permissions for camera, microphone and external storage from
 * activities and fragments. The is...Granted checks return false for a null or finishing activity
 * as well as for a denied permission, and the storage check needs both read and write. The
 * Fragment overloads of hasCameraPermission and hasStoragePermissions ask
 * shouldShowRequestPermissionRationale, so they report whether a rationale should be shown, not
 * whether the permission is held. Requests go through ActivityCompat or
 * Fragment.requestPermissions, and their results arrive later in onRequestPermissionsResult with
 * the given request code.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtils {
    public static final void requestStoragePermissions(Activity activity) {
        if (activity != null) {
            // Read and write storage are requested together under request code 222, which the
            // result callback will carry.
            requestPermissions(activity, 222, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    public static final boolean isCameraPermissionGranted(Activity activity) {
        // 0 is PackageManager.PERMISSION_GRANTED; a finishing activity also counts as not granted.
        if (activity == null || activity.isFinishing() || ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            return false;
        }
        return true;
    }

    public static final boolean isAudioPermissionGranted(Activity activity) {
        if (activity == null || activity.isFinishing() || ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
            return false;
        }
        return true;
    }

    public static final boolean isStoragePermissionGranted(Activity activity) {
        // Both storage permissions must be granted, so denying either one gives false.
        if (activity == null || activity.isFinishing() || !(ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            return false;
        }
        return true;
    }

    public static final boolean hasCameraPermission(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.CAMERA");
    }

    public static final boolean hasStoragePermissions(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Returns true when the system suggests a rationale for either storage permission.
        return ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static final void requestPermissions(Activity activity, int requestCode, String... permissions) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static final void requestPermissions(Fragment fragment, int requestCode, String[] permissions) {
        // The request goes through the fragment, so results arrive in the fragment's
        // onRequestPermissionsResult rather than the activity's.
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Whether the app holds everything its camera screens need: camera, microphone and storage.
     */
    public static final boolean hasPermissions(Context context) {
        // A null context reports false; otherwise the loop stops with false at the first
        // permission that is not granted.
        if (context == null) {
            return false;
        }
        for (String permission : new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static final boolean shouldShowRationale(Fragment fragment, String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Same as isCameraPermissionGranted, including false for a null or finishing activity; unlike
     * the Fragment overload, it checks the grant itself.
     */
    public static final boolean hasCameraPermission(Activity activity) {
        return isCameraPermissionGranted(activity);
    }

    public static final boolean hasAudioPermission(Activity activity) {
        return isAudioPermissionGranted(activity);
    }
}
