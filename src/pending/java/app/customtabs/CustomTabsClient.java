package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Client of a bound Custom Tabs service, used to create sessions and to forward calls to the service.
 */
public class CustomTabsClient {

    private final ComponentName componentName;
    private final q2.b service;

    /**
     * Internal Constructor
     *
     * @param service       The custom tab service
     * @param componentName The hosting component name
     */
    CustomTabsClient(q2.b service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }


    /**
     * @param context           The context on which the client runs
     * @param packageName       The package name of the browser implementing custom tabs service
     * @param connection        The connection used to connect to the service
     * @return true if the binding to the custom tabs service was started
     */
    public static boolean bindCustomTabsService(Context context, String packageName,
                                                CustomTabsServiceConnection connection) {
        // This is the standard Custom Tabs service action that browsers advertise.
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // With no package set, the intent stays implicit and any service with this action may
        // match. Newer Android releases reject implicit intents in bindService.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service while bound. BIND_WAIVE_PRIORITY keeps the service
        // process from taking on this app's priority. True means only that binding started; the
        // client arrives later through the connection.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context
                .BIND_WAIVE_PRIORITY);
    }


    /**
     *
     * @param callback   A callback created by client
     * @return a new  {@link CustomTabsSession} instance, or null if the service refused it
     */
    public CustomTabsSession newSession(final CustomTabsCallback callback) {
        q2.a_2.a_3 stub = new q2.a_2.a_3() {
            private Handler mHandler = new Handler(Looper.getMainLooper());

            @Override
            public void B4(int navigationEvent, Bundle extras) {

            }

            @Override
            public void Y3(String url, Bundle extras) {

            }

            @Override
            public void n5(String relation, Bundle extras) {

            }

            @Override
            public void F5(int relation, Uri requestedOrigin, boolean result, Bundle extras) {

            }

            @Override
            public void z5(final Bundle extras) {

            }
        };

        try {
            // Both a false from g5 and a RemoteException give null, so callers must check for
            // null.
            if (!service.g5(stub)) return null;
        } catch (RemoteException e) {
            return null;
        }
        // The session keeps this same stub, so its binder matches the one given to g5.
        return new CustomTabsSession(service, stub, componentName);
    }

    /**
     * Passes the given value on to the service.
     * @param timeMillis value handed to the service
     * @return the service's answer, or false if the call failed
     */
    public boolean keepAlive(long timeMillis) {
        try {
            // A RemoteException also gives false, so false cannot tell a refusal from a failed
            // call.
            return service.L2(timeMillis);
        } catch (RemoteException e) {
            return false;
        }
    }

}
