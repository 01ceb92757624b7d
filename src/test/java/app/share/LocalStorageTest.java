/*
 * These tests check three kinds of local storage. AppPreferences writes its values through to the
 * "prefs" SharedPreferences file, so a second instance on that file reads them back. The
 * save-in-feed flag is kept separately for each current user. DalnefenAccountManager keeps a
 * single Android account that holds the last credentials added.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;
import android.accounts.AccountManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.account.model.Credentials;
import app.store.LocalDataStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.store.SharedPreferencesStore;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call wraps the same file in a new instance. A value read from the second instance must
     * therefore have reached the file, not just a field.
     */
    private AppPreferences newPreferences() {
        return new AppPreferences(new SharedPreferencesStore(context.getSharedPreferences("prefs", Context.MODE_PRIVATE)));
    }

    @Test
    public void preferencesKeepTokenAndFlagsAcrossInstances() {
        AppPreferences preferences = newPreferences();
        assertFalse(preferences.isLoggedIn());
        preferences.setUserToken("abc");
        preferences.setLoginSkipped(true);
        preferences.setVideoHintShown(true);
        preferences.setAppLaunchCount(3);

        AppPreferences reopened = newPreferences();
        // isLoggedIn follows the token: it is true once a non-empty token is set, and false again
        // after the empty string at the end.
        assertTrue(reopened.isLoggedIn());
        assertEquals("abc", reopened.getUserToken());
        assertTrue(reopened.isLoginSkipped());
        assertTrue(reopened.isVideoHintShown());
        // The photo hint was never set, so it reads as false. The launch count keeps its integer
        // value.
        assertFalse(reopened.isPhotoHintShown());
        assertEquals(3, reopened.getAppLaunchCount());

        reopened.setUserToken("");
        assertFalse(reopened.isLoggedIn());
    }

    @Test
    public void saveInFeedFlagIsKeptPerUser() {
        AppPreferences preferences = newPreferences();
        // With no current user the flag starts out true.
        assertTrue(preferences.isSaveInFeedChecked());
        preferences.setCurrentUser(new LocalDataStore("Ann", "ann@example.com", "t", null, 7));
        preferences.setSaveInFeedChecked(false);
        assertFalse(preferences.isSaveInFeedChecked());

        preferences.setCurrentUser(new LocalDataStore("Bob", "bob@example.com", "t", null, 8));
        // The second user sees the default again, so the false set for the first user is stored
        // under that user only.
        assertTrue(preferences.isSaveInFeedChecked());
        // This clears the user so the shared preferences file does not keep it.
        preferences.setCurrentUser(null);
    }

    @Test
    public void accountManagerKeepsOneAccountWithItsCredentials() {
        DalnefenAccountManager manager = new DalnefenAccountManager(context);
        assertNull(manager.getCredentials());

        assertTrue(manager.addAccount(new Credentials("ann@example.com", "first")));
        // Adding a second account still returns true, but it replaces the first. One account of
        // this type remains, and it holds the later credentials.
        assertTrue(manager.addAccount(new Credentials("bob@example.com", "second")));
        assertEquals(1, AccountManager.get(context).getAccountsByType("ai.dalnefen.android").length);
        assertEquals(new Credentials("bob@example.com", "second"), manager.getCredentials());

        manager.updatePassword("third");
        // updatePassword changes the password stored on that one account.
        assertEquals("third", manager.getCredentials().getPassword());

        manager.removeAccounts();
        assertNull(manager.getCredentials());
    }
}
