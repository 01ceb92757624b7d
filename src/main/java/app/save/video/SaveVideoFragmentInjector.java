/*
 * Declares the hook HiltSaveVideoFragment calls to inject a SaveVideoFragment.
 */
package app.save.video;

import ai.dalnefen.android.ui.save.video.SaveVideoFragment;

public interface SaveVideoFragmentInjector {

   void inject(SaveVideoFragment saveVideoFragment);
}
