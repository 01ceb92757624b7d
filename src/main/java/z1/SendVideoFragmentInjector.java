/*
 * Injection hook that BaseHiltMviFragment.injectOnce calls to fill a SendVideoFragment.
 */
package z1;

import ai.dalnefen.android.ui.video.send.SendVideoFragment;

public interface SendVideoFragmentInjector {
    void injectInto(SendVideoFragment sendVideoFragment);
}
