package ai.dalnefen.android.ui.start;

import ai.dalnefen.android.common.fragment.BaseFragment;

/**
 * Base of the older onboarding screens.
 */
public abstract class StartBaseFragment extends BaseFragment {
}
