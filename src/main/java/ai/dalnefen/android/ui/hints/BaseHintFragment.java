package ai.dalnefen.android.ui.hints;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the older hint dialogs.
 */
public abstract class BaseHintFragment extends DialogFragment {
}
