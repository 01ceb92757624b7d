package ai.dalnefen.android.enums

/**
 * The send screen's progress: uploading, waiting for the conversion, or done.
 */
enum class ConvertState {
    /**
     * The screen moves through these in order: SHOW_PROGRESS while uploading, SHOW_LOADING while
     * converting, HIDE when done.
     */
    SHOW_PROGRESS,
    SHOW_LOADING,
    HIDE
}
