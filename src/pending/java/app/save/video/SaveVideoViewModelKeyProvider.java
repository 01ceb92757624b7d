package app.save.video;

import oe.d_2;

import pe.a_2;

public final class SaveVideoViewModelKeyProvider implements a_2 {
   /**
    * Returns the key string after passing it through d_2.d.
    */
   public static String viewModelKey() {
      String key = SaveVideoViewModelKey.viewModelClassName();
      return d_2.d(key);
   }
}
