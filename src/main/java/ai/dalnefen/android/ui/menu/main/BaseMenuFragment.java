package ai.dalnefen.android.ui.menu.main;

import androidx.fragment.app.Fragment;

/**
 * Base of the left menu's screens: each says how it goes back to the menu's first screen.
 */
public abstract class BaseMenuFragment extends Fragment {

    /**
     * Called to return to the menu's first screen; each subclass decides how.
     */
    public abstract void openDefaultScreen();
}
