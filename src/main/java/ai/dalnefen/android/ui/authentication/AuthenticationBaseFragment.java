package ai.dalnefen.android.ui.authentication;

import androidx.fragment.app.Fragment;

/**
 * Base of the older authentication screens.
 */
public abstract class AuthenticationBaseFragment extends Fragment {
}
