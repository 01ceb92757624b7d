/*
 * Shows a "no internet" snackbar whenever a system connectivity broadcast arrives while neither
 * Wi-Fi nor mobile data is connected or connecting. The activity owns one lazily built receiver,
 * registers it with the context in onStart and unregisters it in onDestroy. The receiver only
 * signals the loss, and the activity turns that signal into a snackbar with a retry action.
 */
package ai.dalnefen.android.base.view

import ai.dalnefen.android.R
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import ai.dalnefen.android.o.NetworkUtils

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built on first use in onStart, so the same instance is later passed to both unregister calls
     * in onDestroy.
     */
    private val receiverLazy by lazy {
        ConnectivityReceiver {
            displaySnackbar(
                getString(R.string.no_internet),
                getString(R.string.retry)
            )
        }
    }

    /**
     * Anchors to the content view; a null message shows nothing, and a null action text gives a
     * snackbar without a button.
     */
    private fun displaySnackbar(message: String?, actionText: String?) {
        val view = window.decorView.findViewById<View>(android.R.id.content)
        message?.let { msg ->
            val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
            actionText?.let {
                // The retry button only dismisses the snackbar, and only while NetworkUtils
                // reports its view active; it does not check connectivity again.
                snackbar.setAction(actionText) {
                    if (NetworkUtils.isViewActive(snackbar.view)) {
                        snackbar.dismiss()
                    }
                }
            }
            snackbar.show()
        }
    }

    override fun onDestroy() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverLazy)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        unregisterReceiver(receiverLazy)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        registerReceiver(receiverLazy, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private class ConnectivityReceiver(private val _connectivityChangeFunc: () -> Unit) : BroadcastReceiver() {

        private fun isMobileConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            // Connecting counts as connected, so a network that is still coming up does not
            // trigger the warning.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        private fun isWifiConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null && action == ConnectivityManager.CONNECTIVITY_ACTION) {
                // wifi and mobile both turned off
                if (!isWifiConnected(context) &&
                    !isMobileConnected(context)
                ) _connectivityChangeFunc()
            }
        }
    }
}
