package app.ui.pager;

/**
 * Ordinal order defines pager page order.
 */
public enum HomeTab {
    FOR_YOU,
    PHOTO,
    VIDEO
}
