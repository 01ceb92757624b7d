/*
 * Pass-through contract: the caller's intent is launched unchanged. The result code and returned
 * intent are wrapped into an ActivityResult without interpretation.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start activity for result with input of type {@link Intent} and output as instance
 * of {@link ActivityResult}.
 */
 public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {

	    static {
	        new Companion(null);
	    }

	    @Override
	    public ActivityResult parseResult(int resultCode, Intent intent) {
	        // The result code is not checked, so a cancelled launch still produces an
	        // ActivityResult, possibly with a null intent.
	        return new ActivityResult(resultCode, intent);
	    }

	    @Override
	    public Intent createIntent( Context context, Intent intent) {
	        Intrinsics.e(context, "context");
	        Intrinsics.e(intent, "input");
	        // context is not used; the same intent instance given as input is returned.
	        return intent;
	    }

	    public static final class Companion {
	        private Companion() {
	        }

	        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
	            this();
	        }
	    }
	}
