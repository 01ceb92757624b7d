package app.video.mapper

import app.drafts.model.Style
import library.LibraryItem

/**
 * A style from the server to its cell in the style lists, the same cell its cached row gives.
 */
class StyleUiMapper(private val entityMapper: StyleEntityMapper = StyleEntityMapper()) : EntityUiMapper<Style, LibraryItem> {
    /**
     * Going through the row form makes a server style and its cached row give equal cells.
     */
    override fun map(from: Style): LibraryItem = entityMapper.map(entityMapper.mapToEntity(from))
}
