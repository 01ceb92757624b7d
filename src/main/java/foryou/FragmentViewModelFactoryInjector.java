/*
 * Injects the app events object by assigning the fragment's globalEvent field directly.
 */
package foryou;

import ai.dalnefen.android.ui.foryou.feed.ForYouFragment;
import app.share.AppEvents;

public final class FragmentViewModelFactoryInjector {
    public static void inject(ForYouFragment forYouFragment, AppEvents appEvents) {
        forYouFragment.globalEvent = appEvents;
    }
}
