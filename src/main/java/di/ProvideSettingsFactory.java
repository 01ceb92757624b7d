/*
 * Builds the style-to-list-item mapper, which gets its own new StyleEntityMapper rather than one
 * from ProvideCacheFactory.
 */
package di;

import app.drafts.model.Style;
import app.video.mapper.EntityUiMapper;
import app.video.mapper.StyleEntityMapper;
import app.video.mapper.StyleUiMapper;

import library.LibraryItem;

public final class ProvideSettingsFactory {

    public static EntityUiMapper<Style, LibraryItem> provideSettings() {
        return new StyleUiMapper(new StyleEntityMapper());
    }
}
