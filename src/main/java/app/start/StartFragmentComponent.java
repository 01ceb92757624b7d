/*
 * Declares the injection entry point HiltMviFragment calls for StartFragment instances.
 */
package app.start;

import ai.dalnefen.android.ui.start.StartFragment;

public interface StartFragmentComponent {
    void injectStartFragment(StartFragment fragment);
}
