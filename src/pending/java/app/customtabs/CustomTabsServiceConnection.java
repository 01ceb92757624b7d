package app.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Service connection that wraps the bound Custom Tabs service in a {@link CustomTabsClient}.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Called when the Custom Tabs service is connected.
     * @param name The name of the service application.
     * @param client A {@link CustomTabsClient} wrapping the connected service.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);


    @Override
    public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        // The raw binder is wrapped by q2.b.a_2.U before subclasses get it as a client.
        // onServiceDisconnected is still left to subclasses.
        q2.b client = q2.b.a_2.U(serviceBinder);
        onCustomTabsServiceConnected(name, new CustomTabsClient(client, name) {
        });
    }

}
