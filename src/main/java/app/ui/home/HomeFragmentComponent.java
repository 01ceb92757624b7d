/*
 * Component interface whose inject method fills a HomeFragment's members; HomeFragmentBase calls
 * it once on attach.
 */
package app.ui.home;

import ai.dalnefen.android.ui.home.HomeFragment;

public interface HomeFragmentComponent {
    void inject(HomeFragment homeFragment);
}
