/*
 * Requests a single permission by wrapping it in a one-element array and reusing the
 * multi-permission intent. If the permission is already granted, true is reported without
 * launching. Otherwise the returned grant codes decide the Boolean result.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contract that requests a single permission. The result tells whether the permission was granted.
 */
 public final class RequestPermission extends ActivityResultContract<String, Boolean> {
    @Override
    public Intent createIntent( Context context,  String input) {
        Intrinsics.e(context, "context");
        Intrinsics.e(input, "input");
        // Wraps the permission in an array so the intent matches what RequestMultiplePermissions
        // builds.
        return RequestMultiplePermissions.Companion.createIntent(new String[]{input});
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult( Context context,  String input) {
        Intrinsics.e(context, "context");
        Intrinsics.e(input, "input");
        // 0 is PERMISSION_GRANTED. Any other value returns null, so the request is launched.
        if (ContextCompat.checkSelfPermission(context, input) == 0) {
            return new SynchronousResult<>(Boolean.TRUE);
        }
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        boolean granted = false;
        // A cancelled result or a missing intent always yields false.
        if (intent != null && resultCode == -1) {
            int[] intArrayExtra = intent
                    .getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null) {
                int index = 0;
                int length = intArrayExtra.length;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    // Any code equal to 0 counts as granted. For example, [0] gives true, while
                    // [-1] or an empty array gives false.
                    if (intArrayExtra[index] == 0) {
                        granted = true;
                        break;
                    }
                    index++;
                }
            }
            return Boolean.valueOf(granted);
        }
        return Boolean.FALSE;
    }
}
