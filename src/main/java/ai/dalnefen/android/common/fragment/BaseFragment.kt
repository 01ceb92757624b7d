package ai.dalnefen.android.common.fragment

import ai.dalnefen.android.R
import ai.dalnefen.android.managers.Analytics
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * The older screens' base: their analytics, the exit confirmation a screen may replace, and a
 * simple message dialog that can lead to a system settings page.
 */
abstract class BaseFragment : Fragment() {

    /**
     * This is created on first use, which needs the fragment attached, since requireContext throws
     * otherwise.
     */
    val analytics: Analytics by lazy { Analytics(requireContext().applicationContext) }

    /** Leaving the screen asks nothing by default: the activity closes. */
    open fun showExitConfirmation() {
        activity?.finish()
    }

    /**
     * Shows [msg] (or the text of [msgRes]); with a [settingsAction] its button opens that
     * settings page for this app.
     */
    fun showSimpleDialog(@StringRes msgRes: Int = 0, msg: String? = null, settingsAction: String? = null) {
        // A detached fragment shows nothing.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(msg ?: getString(msgRes))
            .setPositiveButton(R.string.label_ok) { dialog, _ ->
                if (settingsAction != null) {
                    // The action opens with this app's package as its data, for example
                    // Settings.ACTION_APPLICATION_DETAILS_SETTINGS with "package:" plus the
                    // package name.
                    startActivity(Intent(settingsAction, Uri.parse("package:" + context.packageName)))
                }
                dialog.dismiss()
            }
            .show()
    }
}
