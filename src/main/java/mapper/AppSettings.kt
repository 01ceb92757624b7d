package mapper

import app.network.model.SettingsResponse
import app.report.ReportItem
import app.report.ReportType
import app.video.mapper.EntityUiMapper

/**
 * The report mapper: turns the server's report texts into report reasons. Each reason gets its
 * reference id and type when the user picks it for an item.
 */
class AppSettings : EntityUiMapper<SettingsResponse, List<ReportItem>> {
    override fun map(from: SettingsResponse): List<ReportItem> {
        // Missing texts give an empty list; every reason starts with id 0 and feed type.
        return from.reportTexts.orEmpty().map { text -> ReportItem(text, 0, ReportType.TYPE_FEED) }
    }
}
