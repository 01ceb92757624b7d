package app.report

/**
 * One report reason; refId and type name what is reported once the user picks the reason.
 */
data class ReportItem(
    val description: String,
    val refId: Int,
    val type: ReportType
)
