/*
 * Full-screen video host activity that keeps the screen on and drives a navigation graph from its
 * video_nav_host. It requests camera, audio and storage permissions on resume, and explains a
 * denied camera or audio permission with a dialog. When the shared logout event reports true, it
 * sends the user to sign-in and shows a sign-in bottom sheet. Back and up presses pop the
 * navigation stack first. Each start forwards the intent's styleId arguments into the camera
 * navigation graph.
 */
package ai.dalnefen.android.ui.video;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.FrameContainerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.share.AppEvents;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.signin.SignInNavigator;

import app.ui.ActivityUtils;
import app.ui.IntentExtrasLazy;
import app.ui.NavControllerUtils;
import app.ui.PermissionUtils;

@AndroidEntryPoint
public final class VideoActivity extends Hilt_VideoActivity {

    /**
     * Resolved on first use, so it must not be read before onCreate has set the content view that
     * contains R.id.video_nav_host.
     */
    private final Lazy navController = LazyKt.lazy(new Function0<NavController>() {
        @Override
        public final NavController invoke() {
            return androidx.navigation.Navigation.findNavController(VideoActivity.this, R.id.video_nav_host);
        }
    });

    /**
     * Reads VideoActivityArgs from the intent extras, falling back to a default bundle;
     * VideoActivityArgs(0, 1, null) has mask bit 1 set, so the default styleId is -1.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(VideoActivityArgs.class), new IntentExtrasLazy(this, new VideoActivityArgs(0, 1, null).toBundle()));

    private static void onPermissionsResult(final Map map) {
    }

    @Inject
    public AppEvents globalEvent;

    private ActivityResultLauncher<String[]> requestCameraPermissionLauncher;

    /**
     * Set by the permission-result callback and cleared by the next onResume, which then skips one
     * permission request.
     */
    private boolean skipNextPermissionRequest;

    private VideoActivityArgs getArgs() {
        return (VideoActivityArgs) args.getValue();
    }

    private NavController getNavController() {
        return (NavController) navController.getValue();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return getNavController().navigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back first tries to pop the navigation stack; the default back behaviour runs only when
        // there is nothing to navigate up to.
        if (!onSupportNavigateUp()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameContainerBinding binding = (FrameContainerBinding) ActivityUtils.setContentViewBinding(this, R.layout.activity_video);

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        requestCameraPermissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), map -> {
            onPermissionsResult(map);
            skipNextPermissionRequest = true;
        });

        VideoActivity activity = this;
        // Observer is bound to this activity's lifecycle; a true value opens sign-in and then
        // shows the sign-in sheet with the video-specific text.
        getGlobalEvent().getUserLoggedOutLiveData().observe(this, aBoolean -> {
            if ((boolean) aBoolean) {
                SignInNavigator.INSTANCE.navigate(activity);

                SignInDialogFragment.Companion.show(activity.getSupportFragmentManager(), activity.getString(R.string.video_sign_in_bottom_sheet_text));
            }
        });

        // Keeps the display awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        getGlobalEvent().getUserLoggedOutLiveData().removeObservers(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // i walks grantResults in step with permissions. For {CAMERA, RECORD_AUDIO} with results
        // {granted, denied}, only the audio dialog appears; storage denials show nothing.
        int i = 0;
        for (final String permission : permissions) {
            if (Intrinsics.areEqual(permission, "android.permission.CAMERA")) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ActivityUtils.showCameraPermissionDialog(this);
                }
            } else if (Intrinsics.areEqual(permission, "android.permission.RECORD_AUDIO") && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ActivityUtils.showRecordAudioPermissionDialog(this);
            }
            i++;
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        getNavController().restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except the one that follows a request's result, so permissions
        // denied in system settings are asked for again on return; all three must be granted to
        // skip the request.
        if (skipNextPermissionRequest) {
            skipNextPermissionRequest = false;
        } else if (!(PermissionUtils.isCameraPermissionGranted(this) && PermissionUtils.isAudioPermissionGranted(this) && PermissionUtils.isStoragePermissionGranted(this))) {
            requestCameraPermissions();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        getNavController().saveState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, handing the camera navigation graph this activity's arguments
        // bundle so the styleId reaches the camera screen.
        NavControllerUtils.navigateSafely(getNavController(), R.navigation.video_camera_navigation, getArgs().toBundle());
    }

    public final void requestCameraPermissions() {
        // Asks for all four permissions in one request; the answer comes back through the launcher
        // registered in onCreate.
        requestCameraPermissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    /**
     * globalEvent is filled by injection during super.onCreate, so this is safe to call only after
     * that point; before injection it throws, and the null return is never reached.
     */
    public final AppEvents getGlobalEvent() {
        AppEvents globalEvent = this.globalEvent;
        if (globalEvent != null) {
            return globalEvent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("globalEvent");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
