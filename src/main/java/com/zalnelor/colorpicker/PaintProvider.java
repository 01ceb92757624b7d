/*
 * Shared factory that makes a fresh Paint on each call. PaletteView hands it to a lazy, so each
 * view gets its own Paint, built on its first draw.
 */
package com.zalnelor.colorpicker;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaintProvider extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintProvider instance;

    @Override
    public final Paint invoke() {
        return new Paint();
    }

    PaintProvider() {
        super(0);
    }

    static {
        PaintProvider provider = new PaintProvider();
        instance = provider;
    }
}
