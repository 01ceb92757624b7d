/*
 * Callback that receives a Context each time ContextDependentRegistry supplies one.
 */
package app.context;

import android.content.Context;

public interface ContextListener {
    void onContextAvailable(Context context);
}
