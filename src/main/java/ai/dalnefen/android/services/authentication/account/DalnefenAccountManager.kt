/*
 * Keeps the app's credentials in the Android account store under one account type and reports
 * changes to that account to a suspending callback. addAccount replaces any existing accounts of
 * the type, so getCredentials and updatePassword act on the first account found.
 * setAccountsListener registers this object with the account store and keeps the callback, which
 * onAccountsUpdated invokes on an IO coroutine. onDestroy unregisters it when the observed
 * lifecycle ends.
 */
package ai.dalnefen.android.services.authentication.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account.model.AccountData as AccountUpdateResult
import app.account.model.Credentials
import app.ui.MainHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DalnefenAccountManager(private val context: Context) : OnAccountsUpdateListener,
    DefaultLifecycleObserver {

    private val type: String = "ai.dalnefen.android"
    private var accountsListener: (suspend (Credentials?) -> AccountUpdateResult?)? = null
    private val accountManager: AccountManager by lazy { AccountManager.get(context) }

    fun updatePassword(password: String) {
        getAccount()?.let { account ->
            accountManager.setPassword(account, password)
        }
    }

    /**
     * Existing accounts of the type are removed first, so after a successful call this is the only
     * one. The value is the Boolean from addAccountExplicitly, which is false when the account
     * could not be added.
     */
    fun addAccount(login: Credentials) =
        removeAccounts().let {
            accountManager.addAccountExplicitly(
                Account(
                    login.name, type
                ),
                login.password, null
            )
        }

    fun getCredentials(): Credentials? {
        return getAccount()?.let { account ->
            Credentials(
                name = account.name,
                password = accountManager.getPassword(account)
            )
        }
    }

    fun removeAccounts() {
        accountManager.getAccountsByType(type).forEach { account ->
            accountManager.removeAccountExplicitly(account)
        }
    }

    /**
     * The store throws IllegalStateException when this listener is already registered, so the
     * catch removes it and registers it again. Passing true asks for the current accounts to be
     * reported straight away through the main handler.
     */
    fun setAccountsListener(listener: (suspend (Credentials?) -> AccountUpdateResult?)?) {
        if (listener == null) {
            accountManager.removeOnAccountsUpdatedListener(this)
        } else {
            try {
                accountManager.addOnAccountsUpdatedListener(
                    this,
                    MainHandler.createMainHandler(), true
                )
            } catch (ex: IllegalStateException) {
                accountManager.removeOnAccountsUpdatedListener(this)
                accountManager.addOnAccountsUpdatedListener(
                    this,
                    MainHandler.createMainHandler(), true
                )
            }
        }

        // Assigned after registration; a null here makes onAccountsUpdated return at once.
        accountsListener = listener
    }

    private fun getAccount(): Account? {
        return accountManager
            .getAccountsByType(type)
            .firstOrNull()
    }

    /**
     * Every update starts its own IO coroutine. The first account of this type is passed with its
     * stored password, and null is passed when none of that type remains, as after removeAccounts.
     * The callback's result is not used.
     */
    override fun onAccountsUpdated(accounts: Array<Account>?) {
        val listener = accountsListener ?: run { return }
        accounts
            ?.filter { it.type == type }
            ?.firstOrNull()
            ?.let { account ->
                CoroutineScope(Dispatchers.IO).launch {
                    listener(
                        Credentials(
                            name = account.name,
                            password = accountManager.getPassword(account)
                        )
                    )
                }
            }
            ?: CoroutineScope(Dispatchers.IO).launch { listener(null) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        setAccountsListener(null)
        owner.lifecycle.removeObserver(this)
    }

}
