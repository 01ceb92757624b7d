/*
 * Publishes, as a LiveData Boolean, whether a Wi-Fi or mobile network is connected or connecting.
 * A broadcast receiver listens for connectivity-change broadcasts only while the LiveData has
 * active observers. Each broadcast it receives becomes a fresh value pushed through postValue.
 */
package ai.dalnefen.android.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData

class NetworkStatusLiveData(
    private val context: Context
) : LiveData<Boolean>() {

    /**
     * Built once on first use, so the same instance is registered in onActive and unregistered in
     * onInactive. postValue may be called from any thread, and only the latest of several quick
     * posts reaches observers.
     */
    private val receiver: ConnectivityReceiver by lazy {
        ConnectivityReceiver { postValue(it) }
    }

    override fun onActive() {
        super.onActive()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(receiver)
    }

    private class ConnectivityReceiver(
        private val _connectivityChangeFunc: (Boolean) -> Unit
    ) : BroadcastReceiver() {

        @Suppress("DEPRECATION")
        private fun isMobileConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        @Suppress("DEPRECATION")
        private fun isWifiConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action

            if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
                // Only Wi-Fi and mobile are checked, and connecting counts as connected. For
                // example, Wi-Fi off with mobile still connecting yields true, while a network of
                // any other type yields false.
                val isConnected: Boolean = isWifiConnected(context) || isMobileConnected(context)
                _connectivityChangeFunc(isConnected)
            }
        }
    }
}
