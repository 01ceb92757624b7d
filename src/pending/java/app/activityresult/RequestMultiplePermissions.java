/*
 * Requests several permissions at once. createIntent hands off to Companion, which
 * RequestPermission also uses. getSynchronousResult skips the launch when the input is empty or
 * every permission is already granted. parseResult rebuilds the permission-to-granted map from the
 * returned intent's extras.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Contract that requests several permissions. The result maps each permission to whether it was
 * granted.
 */
 public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
	    /**
	     * Shared by RequestPermission so that both contracts build the same request intent.
	     */
	    public static final Companion Companion = new Companion(null);

	    @Override
	    public Intent createIntent( Context context, String[] input) {
	        Intrinsics.e(context, "context");
	        Intrinsics.e(input, "input");
	        return Companion.createIntent(input);
	    }

	    @Override
	    public SynchronousResult<Map<String, Boolean>> getSynchronousResult( Context context,  String[] input) {
	        Intrinsics.e(context, "context");
	        Intrinsics.e(input, "input");
	        // An empty request finishes at once without checking or launching anything.
	        if (input.length == 0) {
	            return new SynchronousResult<>(MapsKt.e());
	        }
	        boolean allGranted = true;
	        for (String permission : input) {
	            // 0 is PackageManager.PERMISSION_GRANTED. The first permission not granted ends
	            // the loop, and the method returns null so the request is launched.
	            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
	                allGranted = false;
	                break;
	            }
	        }
	        if (!allGranted) {
	            return null;
	        }
	        // Every permission is already granted, so report all of them as granted.
	        Map map = new LinkedHashMap<>(RangesKt.b(MapsKt.mapCapacity(input.length), 16));
	        for (String permission : input) {
	            Pair pair = TuplesKt.to(permission, Boolean.TRUE);
	            map.put(pair.c(), pair.d());
	        }
	        return new SynchronousResult<>(map);
	    }

	    @Override
	    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
	        // A non-OK result or a missing intent falls back to MapsKt.e() without reading any
	        // extras.
	        if (resultCode != -1) {
	            return MapsKt.e();
	        }
	        if (intent == null) {
	            return MapsKt.e();
	        }
	        String[] stringArrayExtra = intent
	                .getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
	        int[] intArrayExtra = intent
	                .getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
	        // Both arrays are needed to pair names with results; if either is missing, the
	        // fallback is used.
	        if (intArrayExtra == null || stringArrayExtra == null) {
	            return MapsKt.e();
	        }
	        // Each grant code becomes true only when it is 0. For example, codes [0, -1] give
	        // [true, false].
	        ArrayList arrayList = new ArrayList(intArrayExtra.length);
	        for (int result : intArrayExtra) {
	            arrayList.add(result == 0);
	        }
	        // The permission names and flags, both in the order the intent returned them, are
	        // combined into the result map.
	        return MapsKt.toMap(CollectionsKt.W(ArraysKt.n(stringArrayExtra), arrayList));
	    }

	    public static final class Companion {
	        private Companion() {
	        }

	        /**
	         * Creates the intent that requests the given permissions.
	         */
	         public final Intent createIntent( String[] input) {
	            Intrinsics.e(input, "input");
	            // Uses the same permissions extra key that parseResult reads back.
	            Intent  intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
	                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
				Intrinsics.d(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
				return  intent;
	        }

	        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
	            this();
	        }
	    }
	}
