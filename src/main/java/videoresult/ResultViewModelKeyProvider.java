/*
 * Exposes the same view model key, checked as non-null the way provided values must be.
 */
package videoresult;

public final class  ResultViewModelKeyProvider implements provision.KeyProvider {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ResultViewModelKey.getViewModelKey());
    }
}
