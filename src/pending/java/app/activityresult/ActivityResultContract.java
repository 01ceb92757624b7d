package app.activityresult;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity results contract offers type-safe way how to start activity for result and process its
 * result.
 *
 * @param <I> type of the input required to launch.
 * @param <O> type of the output produced (parsed result).
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent to launch for the given input.
     *
     * @param context Context used to build the intent.
     * @param input   An input required as an argument to create that intent.
     */
    public abstract Intent createIntent(Context context, I input);

    /**
     * Returns a result that is available without launching, or null; null by default.
     */
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        // By default nothing short-circuits. A null return means the activity must be launched and
        // parseResult handles the outcome.
        Intrinsics.e(context, "context");
        return null;
    }

    /**
     * Parses the result code and the returned intent into the output.
     *
     * @param resultCode the result code of the launched activity.
     * @param intent the intent returned by the launched activity, may be null.
     * @return An output parsed from the Activity result.
     */
    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * The wrapper lets a null value still count as a result. A null wrapper means no result is
     * available yet.
     */
    public static final class SynchronousResult<T> {
        private final T value;

        public SynchronousResult( final T value) {
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }
    }
}
