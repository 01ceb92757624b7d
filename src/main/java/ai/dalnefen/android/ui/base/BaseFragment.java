package ai.dalnefen.android.ui.base;

import androidx.fragment.app.Fragment;

/**
 * The older screens' fragment base.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Drops the views a screen keeps looked up; called when its view is destroyed.
     */
    public void clearFindViewByIdCache() {
    }

    /**
     * Drops the views a screen keeps cached; called when its view is destroyed.
     */
    public void clearViewCache() {
    }
}
