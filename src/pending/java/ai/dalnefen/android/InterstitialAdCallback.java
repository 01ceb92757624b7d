/*
 * Ad listener that, when its overridden callback runs, shows the interstitial it was built with,
 * but only once that ad is loaded.
 */
package ai.dalnefen.android;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdCallback extends AdListener {
  final InterstitialAd interstitialAd;

  @Override
  public void M() {
    super.M();
    if (this.interstitialAd.isLoaded()) {
      this.interstitialAd.show();
    }

  }

  InterstitialAdCallback(InterstitialAd interstitialAd) {
    this.interstitialAd = interstitialAd;
  }
}
