package app.account.model

/**
 * The login stored as the app's Android account: the account name is the email.
 */
data class Credentials(val name: String, val password: String?)
