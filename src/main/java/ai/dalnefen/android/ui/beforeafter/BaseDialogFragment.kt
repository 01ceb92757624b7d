package ai.dalnefen.android.ui.beforeafter

import androidx.fragment.app.DialogFragment

/**
 * The base of the older dialogs shown over a screen.
 */
abstract class BaseDialogFragment : DialogFragment()
