/*
 * Holds the current Context and a set of ContextListener objects. setContext stores the context
 * and notifies every registered listener. addListener notifies a new listener at once if a context
 * is already set, and clearContext drops the context without notifying anyone.
 */
package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextDependentRegistry {

    /**
     * The copy-on-write set lets setContext iterate while other threads add listeners. Adding the
     * same listener twice stores it once but notifies it again.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    public void addListener(ContextListener contextListener) {
        Context context = this.context;
        if (context != null) {
            contextListener.onContextAvailable(context);
        }
        this.listeners.add(contextListener);
    }

    public void clearContext() {
        this.context = null;
    }

    public void setContext(Context context) {
        this.context = context;
        for (ContextListener contextListener : this.listeners) {
            contextListener.onContextAvailable(context);
        }
    }
}
