/*
 * Turns a MIME type into an ACTION_GET_CONTENT intent limited to openable items. It then maps the
 * returned result to the chosen content URI, or to null. It offers no synchronous result, so every
 * request launches.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a get-content intent with category {@link Intent#CATEGORY_OPENABLE} for the given MIME type
 * and returns the content URI of the selected item.
 */
public class GetContentContract extends ActivityResultContract<String, Uri> {
    @Override
    public Intent createIntent( Context context,  String input) {
        Intrinsics.e(context, "context");
        Intrinsics.e(input, "input");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input);
        Intrinsics.d(intent, "Intent(Intent.ACTION_GET…          .setType(input)");
        return intent;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        boolean isOk = false;
        // -1 is Activity.RESULT_OK.
        if (resultCode == -1) {
            isOk = true;
        }
        // On cancel or any other code, the returned intent is ignored and the result is null.
        if (!isOk) {
            intent = null;
        }
        if (intent != null) {
            return intent.getData();
        }
        return null;
    }

    @Override
    public final ActivityResultContract.SynchronousResult<Uri> getSynchronousResult( Context context,  String input) {
        Intrinsics.e(context, "context");
        Intrinsics.e(input, "input");
        // Returning null means a result is never available without launching.
        return null;
    }
}
