package ai.dalnefen.android.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the older version's screens.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Clears the screen's cached views; screens that cache views override it.
     */
    public void clearViewCache() {
    }
}
