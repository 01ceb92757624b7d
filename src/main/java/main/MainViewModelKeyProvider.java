package main;

import provision.KeyProvider;

/**
 * The key under which AppComponent's view-model map holds MainViewModel.
 */
public final class MainViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        // Unlike the other key providers, there is no null check: a literal is never null.
        return "ai.dalnefen.android.ui.viewmodel.MainViewModel";
    }
}
