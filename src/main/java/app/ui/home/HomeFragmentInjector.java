/*
 * setViewModelFactory writes the given AppEvents into the fragment's globalEvents field and
 * touches nothing else.
 */
package app.ui.home;

import ai.dalnefen.android.ui.home.HomeFragment;

import app.share.AppEvents;

public final class HomeFragmentInjector {

    public static void setViewModelFactory(HomeFragment homeFragment, AppEvents appEvents) {
        homeFragment.globalEvents = appEvents;
    }
}
