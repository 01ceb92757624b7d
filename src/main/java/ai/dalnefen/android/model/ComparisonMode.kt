package ai.dalnefen.android.model

/**
 * The older editor's tools.
 */
enum class ComparisonMode {
    /**
     * STYLES is the only tool and the default.
     */
    STYLES;

    companion object {
        fun getDefault(): ComparisonMode = STYLES
    }
}
