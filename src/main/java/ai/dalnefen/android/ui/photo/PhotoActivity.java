/*
 * Hosts the photo capture flow in a navigation host and brokers the permission and gallery
 * requests its fragments make. onCreate inflates the layout, watches for logout, and registers
 * three result launchers, which must exist before the public launch methods are called. Storage
 * results reach callers through permissionCallback, a gallery pick becomes a File that opens the
 * send-photo destination, and the camera permission result either opens the camera destination or
 * shows a settings dialog. On every start the photo directory name is set and the navigation graph
 * is entered with the activity's arguments.
 */
package ai.dalnefen.android.ui.photo;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.CameraNavBindingBase;
import app.share.AppEvents;
import app.share.MediaFiles;
import app.share.SharedState;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.IntentExtrasLazy;
import app.ui.LogUtils;
import app.ui.NavControllerUtils;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import photosend.SendPhotoFragmentArgs;

import app.signin.SignInNavigator;

import storage.DirectoryHelper;

import java.io.File;
import java.util.Map;
import java.util.Set;

@AndroidEntryPoint()
public final class PhotoActivity extends Hilt_PhotoActivity {
    /**
     * Filled by Hilt injection during super.onCreate; read through getGlobalEvent, which throws
     * while it is still null.
     */
    public AppEvents globalEvent;
    /**
     * Set through setPermissionCallback, invoked with the combined storage result, and cleared in
     * onDestroy.
     */
    private Function1<? super Boolean, Unit> permissionCallback;
    /**
     * The bundle built from PhotoActivityArgs(null, 0, 3, null) holds styleName null and styleId
     * -1, since mask 3 selects both defaults.
     */
    private final NavArgsLazy<PhotoActivityArgs> argsLazy = new NavArgsLazy<PhotoActivityArgs>(Reflection.getOrCreateKotlinClass(PhotoActivityArgs.class), new IntentExtrasLazy(this, new PhotoActivityArgs(null, 0, 3, null).toBundle()));
    private final Lazy navControllerLazy$delegate = LazyKt.lazy(new Function0<NavController>() {

        @Override
        public final NavController invoke() {
            // The lookup needs the layout set in onCreate, so the first getNavController call must
            // come after setContentView.
            return Navigation.findNavController(PhotoActivity.this, R.id.cam_nav_host);
        }
    });

    private final NavController getNavController() {
        return (NavController) this.navControllerLazy$delegate.getValue();
    }

    private static final void onCreate$lambda0(PhotoActivity this$0, boolean isLoggedOut) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A logout both navigates to sign-in and shows the sign-in dialog.
        if (isLoggedOut) {
            SignInNavigator.INSTANCE.navigate(this$0);
            SignInDialogFragment.Companion companion = SignInDialogFragment.Companion;
            FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            companion.show(supportFragmentManager, null);
        }
    }

    private ActivityResultLauncher<String[]> storagePermissionLauncher;
    private ActivityResultLauncher<String> galleryIntentLauncher;


    private static final void storagePermissionLauncher$lambda3(final PhotoActivity this$0, Map it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Set<Map.Entry> entrySet = it.entrySet();
        boolean read = false;
        boolean write = false;
        // A permission missing from the map leaves its flag false, so the callback gets true only
        // when both storage permissions are present and granted.
        for (Map.Entry entry : entrySet) {
            if (Intrinsics.areEqual(entry.getKey(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                read = ((Boolean) entry.getValue()).booleanValue();
            }
            if (Intrinsics.areEqual(entry.getKey(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                write = ((Boolean) entry.getValue()).booleanValue();
            }
        }
        Function1<? super Boolean, Unit> callback = this$0.permissionCallback;
        // With no callback registered the result is dropped.
        if (callback != null) {
            callback.invoke(Boolean.valueOf(read && write));
        }
    }

    private static final void galleryIntentLauncher$lambda6(final PhotoActivity this$0, final Uri uri) {
        File file;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null uri, as when the picker returns nothing, leads to no navigation.
        if (uri == null) {
            file = null;
        } else {
            try {
                file = MediaFiles.uriToFile(uri, this$0);
            } catch (IllegalStateException e) {
                LogUtils.logThrowable(e.getStackTrace());
                String path = uri.getPath();
                file = null;
                if (path != null) {
                    file = new File(path);
                }
            }
        }
        File selectedFile = file;
        if (selectedFile != null) {
            // The chosen file travels with the style id from the activity arguments to the
            // send-photo destination.
            FragmentUtils.navigate(this$0.getNavController(), R.id.sendPhotoFragment, new SendPhotoFragmentArgs(selectedFile, this$0.getArgs().getStyleId()).toBundle(), null, null, 12, null);
        }
    }

    private ActivityResultLauncher<String> requestCameraPermissionLauncher;

    private static final void requestCameraPermissionLauncher$lambda7(PhotoActivity this$0, boolean granted) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (granted) {
            FragmentUtils.navigate(this$0.getNavController(), R.id.cameraFragment, null, null, null, 14, null);
        } else {
            // A denial, with or without "don't ask again", leads to the settings dialog rather
            // than a new request, which a permanent denial would refuse at once.
            ActivityUtils.showCameraPermissionDialog(this$0);
        }
    }

    private final PhotoActivityArgs getArgs() {
        return (PhotoActivityArgs) this.argsLazy.getValue();
    }

    public final AppEvents getGlobalEvent() {
        AppEvents appEvents = this.globalEvent;
        if (appEvents != null) {
            return appEvents;
        }
        Intrinsics.throwUninitializedPropertyAccessException("globalEvent");
        return null;
    }

    public final void launchGalleryPicker() {
        ActivityResultLauncher<String> activityResultLauncher = this.galleryIntentLauncher;
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryIntentLauncher");
            activityResultLauncher = null;
        }
        // Throws if called before onCreate registered the launcher; the MIME filter limits the
        // picker to images.
        activityResultLauncher.launch("image/*");
    }

    public final void requestCameraPermission() {
        ActivityResultLauncher<String> activityResultLauncher = this.requestCameraPermissionLauncher;
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestCameraPermissionLauncher");
            activityResultLauncher = null;
        }
        activityResultLauncher.launch(Manifest.permission.CAMERA);
    }

    public final void requestStoragePermission() {
        ActivityResultLauncher activityResultLauncher = this.storagePermissionLauncher;
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestStoragePermissionLauncher");
            activityResultLauncher = null;
        }
        // Both permissions are requested together and the answer arrives later through
        // permissionCallback, so set the callback before calling.
        activityResultLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public final void setPermissionCallback(Function1<? super Boolean, Unit> onPermission) {
        this.permissionCallback = onPermission;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation pops the photo navigation stack of the hosted controller.
        return getNavController().navigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraNavBindingBase binding = (CameraNavBindingBase) ActivityUtils.setContentViewBinding(this, R.layout.activity_photo);
        // The observer is bound to this activity's lifecycle and is also removed explicitly in
        // onDestroy.
        getGlobalEvent().getUserLoggedOutLiveData().observe(this, isLoggedOut -> onCreate$lambda0(this, (boolean) isLoggedOut));
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Publishes the style id from the arguments through the shared SharedState singleton.
        SharedState.INSTANCE.setRequestCode(getArgs().getStyleId());
        // Launchers are registered in onCreate because registerForActivityResult must be called
        // before the activity reaches STARTED.
        ActivityResultLauncher<String[]> storageLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> storagePermissionLauncher$lambda3(this, result));
        Intrinsics.checkNotNullExpressionValue(storageLauncher, "registerForActivityResul…(read && write)\n        }");
        this.storagePermissionLauncher = storageLauncher;
        ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> galleryIntentLauncher$lambda6(this, uri));
        Intrinsics.checkNotNullExpressionValue(galleryLauncher, "registerForActivityResul…)\n            }\n        }");
        this.galleryIntentLauncher = galleryLauncher;
        ActivityResultLauncher<String> cameraLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> requestCameraPermissionLauncher$lambda7(this, (boolean) granted));
        Intrinsics.checkNotNullExpressionValue(cameraLauncher, "registerForActivityResul…}\n            }\n        }");
        this.requestCameraPermissionLauncher = cameraLauncher;
    }

    @Override
    protected void onDestroy() {
        this.permissionCallback = null;
        getGlobalEvent().getUserLoggedOutLiveData().removeObservers(this);
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // The navigation controller restores its own back stack from the same bundle after the
        // activity state.
        getNavController().restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        getNavController().saveState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The directory name is set on each start, before the graph is entered below.
        String photosDirectoryName = getString(R.string.photos_dir_name);
        Intrinsics.checkNotNullExpressionValue(photosDirectoryName, "getString(R.string.photos_dir_name)");
        DirectoryHelper.setDirectoryName(this, photosDirectoryName);
        // Runs on every onStart, so returning to the activity repeats this navigation with the
        // same arguments bundle.
        NavControllerUtils.navigateSafely(getNavController(), R.navigation.photo_camera_navigation, getArgs().toBundle());
    }
}
