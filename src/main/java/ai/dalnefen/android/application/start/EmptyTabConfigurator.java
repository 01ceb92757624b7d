/*
 * A stateless tab strategy whose tabs stay blank; its single shared instance can serve any number
 * of mediators.
 */
package ai.dalnefen.android.application.start;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Leaves the tabs without text or icons.
 */
final class EmptyTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final EmptyTabConfigurator INSTANCE = new EmptyTabConfigurator();

    /**
     * Called once per tab by the mediator; the empty body leaves each tab as created.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
