/*
 * Static helpers an activity or context calls to change its window and action bar, to show toasts,
 * and to show a SimpleDialogFragment. Several take a nullable activity or context and skip their
 * work when it is null, while those that call Intrinsics.checkNotNullParameter reject null
 * instead. In each $default variant, every set bit of the mask swaps one argument for its default
 * before the plain method runs. The three permission dialogs reach showDialog through
 * showDialogWithDefaults$default with mask 70.
 */
package app.ui;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;

import app.dialog.SimpleDialogFragmentArgs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityUtils {
    /**
     * Inflates layoutRes through DataBindingUtil, sets it as the activity's content view and
     * returns the generated binding cast to T. The cast is unchecked, so a wrong T only fails
     * where the caller uses the result.
     */
    public static final <T extends ViewDataBinding> T setContentViewBinding(Activity activity, int layoutRes) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        T binding = (T) DataBindingUtil.setContentView(activity, layoutRes);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, layoutRes)");
        return binding;
    }

    /**
     * A null context yields 0, which as an ARGB int is fully transparent black; otherwise
     * ContextCompat resolves colorId against the context's theme.
     */
    public static final int getCompatColor(Context context, int colorId) {
        if (context == null) {
            return 0;
        }
        return ContextCompat.getColor(context, colorId);
    }

    public static final void setFullscreen(Activity activity, boolean shouldFullscreen) {
        int visibility;
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            if (shouldFullscreen) {
                // Fullscreen hides the status bar.
                visibility = View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                // The light-status-bar flag only exists from API 23 (M), so older devices get the
                // layout flag alone.
                visibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(visibility);
            if (!shouldFullscreen) {
                Window window = activity.getWindow();
                if (window == null) {
                    return;
                }
                // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are
                // both needed for setStatusBarColor below to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(getCompatColor(activity, R.color.colorPrimaryDark));
            }
        }
    }

    public static final void setContainerVisible(Activity activity, boolean shouldVisible) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Looks up the view with id container, and activities whose layout lacks it are left
        // unchanged; the cast assumes that view is a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.container);
        if (frameLayout != null) {
            ViewBindingAdapters.setVisible(frameLayout, shouldVisible);
        }
    }

    public static final void setActionBarTitle(Activity activity, String title) {
        ActionBar actionBar;
        // Non-AppCompat activities, and activities without a support action bar, are ignored.
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (!(appCompatActivity == null || (actionBar = appCompatActivity.getSupportActionBar()) == null)) {
            actionBar.setTitle(title);
        }
    }

    public static final void setActionBarVisibility(Activity activity, boolean shouldShow) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Only an AppCompatActivity has a support action bar; other activities return unchanged,
        // and a missing action bar is ignored in both branches.
        if (activity instanceof AppCompatActivity) {
            if (shouldShow) {
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                    return;
                }
                return;
            }
            ActionBar actionBar2 = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.hide();
            }
        }
    }

    public static final void showCameraPermissionDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Mask 70 is 64+4+2, so title and message become null and canceledOutside becomes true
        // despite the false passed; the message id, settings action and OK/Cancel buttons are
        // kept.
        showDialogWithDefaults$default(activity, R.string.camera_permission_text, null, false, "android.settings.APPLICATION_DETAILS_SETTINGS", R.string.button_ok, R.string.cancel, null, 70, null);
    }

    public static final void showRecordAudioPermissionDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Same mask 70 as the camera dialog, so only the message id differs.
        showDialogWithDefaults$default(activity, R.string.record_audio_permission_is_required, null, false, "android.settings.APPLICATION_DETAILS_SETTINGS", R.string.button_ok, R.string.cancel, null, 70, null);
    }

    public static final void showStoragePermissionDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Same mask 70 again; only the storage message id differs.
        showDialogWithDefaults$default(activity, R.string.storage_permission_text, null, false, "android.settings.APPLICATION_DETAILS_SETTINGS", R.string.button_ok, R.string.cancel, null, 70, null);
    }

    // Bit 2 of mask selects the default duration.
    public static void showToastMessageWithDefaults$default(Context context, String message, int length, int mask, Object marker) {
        // A set bit 2 forces length 0, which is Toast.LENGTH_SHORT; marker and the other bits are
        // not read.
        if ((mask & 2) != 0) {
            length = 0;
        }
        showToastMessage(context, message, length);
    }

    /**
     * light picks a black bar with the light-status-bar appearance off, and !light picks a white
     * bar with it on, so the icons turn dark against white.
     */
    public static final void setLightStatusBar(Activity activity, boolean light) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(light ? Color.BLACK : Color.WHITE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // API 30 (R) and later go through WindowInsetsController; older versions use the decor
            // view's system UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Both the value and the mask are passed, so the flag is set for a white bar and
                // cleared for a black one.
                int appearance = light ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController == null) {
                    return;
                }
                insetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                return;
            }
            // setSystemUiVisibility replaces every other system UI flag on the decor view with
            // just the light-status-bar flag or none.
            window.getDecorView().setSystemUiVisibility(light ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static final void showToast(Context context, int resId, int length) {
        // resId has no check, so an id that names no string resource makes the resource lookup
        // throw.
        Toast.makeText(context, resId, length).show();
    }

    public static final void showToastMessage(Context context, String message, int length) {
        // Null or empty messages show nothing, so callers may pass optional text unchecked.
        if (message != null && message.length() != 0) {
            Toast.makeText(context, message, length).show();
        }
    }

    // Bit 2 of mask selects the default duration.
    public static void showToastWithDefaults$default(Context context, int resId, int length, int mask, Object marker) {
        // Bit 2 set means length 0, Toast.LENGTH_SHORT.
        if ((mask & 2) != 0) {
            length = 0;
        }
        showToast(context, resId, length);
    }

    /**
     * Builds a SimpleDialogFragment and passes it to showIfNotShowing with the support fragment
     * manager. A null, non-AppCompat or finishing activity shows nothing, so no fragment is added
     * to an activity on its way out.
     */
    public static final void showDialog(Activity activity, int messageId, String message, boolean canceledOutside, String action, int positiveButton, int negativeButton, String title) {
        if (activity != null) {
            AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? !activity.isFinishing() ? (AppCompatActivity) activity : null : null;
            if (appCompatActivity != null) {
                // The arguments are reordered here: SimpleDialogFragmentArgs takes the two buttons
                // first, then message id, message, action, canceledOutside and title.
                SimpleDialogFragment fragment = SimpleDialogFragment.Companion.fromArgs(new SimpleDialogFragmentArgs(positiveButton, negativeButton, messageId, message, action, canceledOutside, title));
                FragmentManager fragmentManager = ((AppCompatActivity) appCompatActivity).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "this as AppCompatActivity).supportFragmentManager");
                fragment.showIfNotShowing(fragmentManager);
            }
        }
    }

    // Each set bit of mask replaces the matching argument with its default.
    public static void showDialogWithDefaults$default(Activity activity, int messageId, String message, boolean canceledOutside, String action, int positiveButton, int negativeButton, String title, int mask, Object marker) {
        boolean canceledOutside2;
        String action2;
        String title2;
        // The defaults for each set bit are: 1 message id 0, 2 message null, 4 canceledOutside
        // true, 8 action null, 16 positive button button_ok, 32 negative button 0, 64 title null.
        int messageId2 = (mask & 1) != 0 ? 0 : messageId;
        String message2 = (mask & 2) != 0 ? null : message;
        if ((mask & 4) != 0) {
            canceledOutside2 = true;
        } else {
            canceledOutside2 = canceledOutside;
        }
        if ((mask & 8) != 0) {
            action2 = null;
        } else {
            action2 = action;
        }
        int positiveButton2 = (mask & 16) != 0 ? R.string.button_ok : positiveButton;
        int negativeButton2 = (mask & 32) != 0 ? 0 : negativeButton;
        if ((mask & 64) != 0) {
            title2 = null;
        } else {
            title2 = title;
        }
        showDialog(activity, messageId2, message2, canceledOutside2, action2, positiveButton2, negativeButton2, title2);
    }
}
