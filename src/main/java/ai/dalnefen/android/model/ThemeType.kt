package ai.dalnefen.android.model

/**
 * The older editor's frame themes.
 */
enum class ThemeType {
    /**
     * DEFAULT and CHRISTMAS are the only frame themes the editor offers.
     */
    DEFAULT,
    CHRISTMAS
}
