/*
 * Injection entry point that BaseResultFragment calls once on its generated component.
 */
package videoresult;

import ai.dalnefen.android.ui.video.result.ResultFragment;

public interface ResultFragmentInjector {

    void inject(ResultFragment fragment);

}
