package photoresult;

import ai.dalnefen.android.ui.photo.result.ResultFragment;

/**
 * Injects dependencies into {@link ResultFragment}.
 */
public interface ResultFragmentComponent {
  /** Injects dependencies into the fragment. */
  void inject(ResultFragment fragment);
}
