package ai.dalnefen.android.utils

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** A short message of the string [messageRes]. */
fun Fragment.showMessage(@StringRes messageRes: Int) {
    // A fragment that is not attached has no context, so the message is dropped.
    val context = context ?: return
    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}

/** Runs [action] instead of going back while the fragment's view shows. */
fun Fragment.setOnBackPressed(action: () -> Unit) {
    // Bound to the view's lifecycle: the callback goes when the view is destroyed, so a rebuilt
    // view registers it once, not twice. Calling this before the view exists throws.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = action()
    })
}

/**
 * Makes [toolbar] the activity's action bar, with or without the title, on the colour
 * [backgroundColor] names (0: as the layout has it).
 */
fun Fragment.setupToolbar(toolbar: Toolbar, showTitle: Boolean = true, @ColorRes backgroundColor: Int = 0) {
    val activity = activity as? AppCompatActivity ?: return
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayShowTitleEnabled(showTitle)
    if (backgroundColor != 0) {
        toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.context, backgroundColor))
    }
}
