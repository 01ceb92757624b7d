package app.customtabs;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Holds the service, the callback and the component name of a session.
 * To get an instance use {@link CustomTabsClient#newSession(CustomTabsCallback)}.
 */
public final class CustomTabsSession {
    /**
     * All fields are final and are set once by the package-private constructor.
     */
    private final ComponentName componentName;
    private final q2.b session;
    private final q2.a_2 callback;

    /**
     * Internal Constructor
     * @param session The session for the custom tab
     * @param callback The callback
     * @param componentName The component name for the custom tab service
     */
    CustomTabsSession(q2.b session, q2.a_2 callback,
                             ComponentName componentName) {
        this.session = session;
        this.callback = callback;
        this.componentName = componentName;
    }

    /* Package */ IBinder getBinder() {
        // This is the binder of the stub that newSession passed to g5, so it matches what the
        // service was given.
        return callback.asBinder();
    }

    /* Package */ ComponentName getComponentName() {
        return componentName;
    }

}
