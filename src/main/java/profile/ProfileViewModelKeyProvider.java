/*
 * Supplies the profile view model key, throwing if that key is null.
 */
package profile;

public final class ProfileViewModelKeyProvider implements provision.KeyProvider {

    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ProfileViewModelKeys.profileViewModelKey());
    }
}
