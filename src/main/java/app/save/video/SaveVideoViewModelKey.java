/*
 * Supplies the fully qualified class name of the save-video view model as a key for Hilt's
 * view-model map.
 */
package app.save.video;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SaveVideoViewModelKey {
   @HiltViewModelMap.KeySet
   public static String viewModelClassName() {
      return "ai.dalnefen.android.ui.save.video.SaveVideoResultViewModel";
   }
}
