/*
 * Returns the save-video view model key after Dagger's not-null check, which throws if the key is
 * null.
 */
package app.save.video;

import dagger.internal.Preconditions;

import provision.KeyProvider;

public final class SaveVideoViewModelKeyProvider implements KeyProvider {
   public static String viewModelKey() {
      String key = SaveVideoViewModelKey.viewModelClassName();
      return Preconditions.checkNotNullFromProvides(key);
   }
}
