/*
 * Creates a Handler on the calling thread's looper, or on the main looper when that thread has
 * none.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler createMainHandler() {
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        return new Handler(myLooper);
    }
}
