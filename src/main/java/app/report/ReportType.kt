package app.report

/**
 * What a report is about; code is the number the server stores as the report's type.
 */
enum class ReportType(val code: Int) {
    /**
     * Reordering the entries must not change these codes, because the server stores them.
     */
    TYPE_FEED(0),
    TYPE_STYLE_MEDIA(1)
}
