/*
 * Provides one shared, stateless listener for the ads SDK to call when its initialization
 * finishes; MainActivity passes it to MobileAds.initialize.
 */
package ai.dalnefen.android;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdInitListener implements OnInitializationCompleteListener {
  public static final AdInitListener instance = new AdInitListener();

  // The initialization status is ignored.
  @Override
  public final void onInitializationComplete(InitializationStatus it) {}
}
