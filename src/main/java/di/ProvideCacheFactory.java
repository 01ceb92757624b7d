/*
 * Creates a new StyleEntityMapper on each call.
 */
package di;

import app.video.mapper.StyleEntityMapper;

public final class ProvideCacheFactory {

    public static StyleEntityMapper provideCache() {
        return new StyleEntityMapper();
    }
}
