package ai.dalnefen.android.core.base;

import androidx.fragment.app.Fragment;

import app.ui.FragmentUtils;

/**
 * Base of the older popups (the rate popup): a screen that can close itself.
 */
public abstract class BaseFragment extends Fragment {

    /** Clears the screen's cache of looked-up views. */
    public abstract void clearFindViewByIdCache();

    /** Closes the screen: a dialog is dismissed, a screen of a graph is popped. */
    public void close() {
        FragmentUtils.dismiss(this);
    }
}
