package ai.dalnefen.android.ui.authentication.password.confirm;

/**
 * Marks which form field an error belongs to.
 */
public enum ConfirmPasswordType {
    CODE,
    PASS,
    R_PASS
}
