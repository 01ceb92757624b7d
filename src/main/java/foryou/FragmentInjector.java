/*
 * Injection entry point that the fragment base casts its generated component to.
 */
package foryou;

import ai.dalnefen.android.ui.foryou.feed.ForYouFragment;

public interface FragmentInjector {
    void inject(ForYouFragment fragment);
}
