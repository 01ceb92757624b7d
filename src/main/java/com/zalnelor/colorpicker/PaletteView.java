/*
 * Draws a saturation-brightness square for the current hue. Each onDraw builds a horizontal
 * gradient from white to the fully saturated hue colour and a vertical one from white to black. It
 * multiplies the two and fills the whole measured area. setHue changes only the hue and
 * invalidates, so the next draw uses the new colour. The constructor puts the view on a software
 * layer.
 */
package com.zalnelor.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaletteView extends View {
    private final Lazy paintLazy;
    /**
     * Hue, saturation and value. Saturation and value stay at 1, so HSVToColor yields the pure hue
     * colour.
     */
    private final float[] hsv;

    private final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    private final void initLayer() {
        // 1 is View.LAYER_TYPE_SOFTWARE.
        this.setLayerType(1, null);
    }

    private final Shader getSaturationShader() {
        // The gradient starts at opaque white (-1) at x 0, reaches the hue colour at the measured
        // right edge, and is clamped beyond it.
        return new LinearGradient(0.0F, 0.0F, this.getMeasuredWidth(), 0.0F, -1, Color.HSVToColor(this.hsv),
                Shader.TileMode.CLAMP);
    }

    private final Shader getBrightnessShader() {
        // Runs from opaque white at the top to opaque black (-16777216) at the measured bottom.
        return new LinearGradient(0.0F, 0.0F, 0.0F, this.getMeasuredHeight(), -1, -16777216, Shader.TileMode.CLAMP);
    }

    private final ComposeShader getShader() {
        // Multiplying the two gives white at the top left (white times white), the hue at the top
        // right (white times hue) and black along the bottom.
        return new ComposeShader(this.getBrightnessShader(), this.getSaturationShader(), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        // The shader is rebuilt on every draw because it depends on the current size and hue.
        this.getPaint().setShader(this.getShader());
        canvas.drawRect(0.0F, 0.0F, this.getMeasuredWidth(), this.getMeasuredHeight(), this.getPaint());
    }

    public final float getHue() {
        return this.hsv[0];
    }

    public final void setHue(float hue) {
        this.hsv[0] = hue;
        this.invalidate();
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.paintLazy = LazyKt.lazy(PaintProvider.instance);
        this.hsv = new float[]{1.0F, 1.0F, 1.0F};
        this.initLayer();
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: bit 2 of the mask replaces attrs with null and bit
        // 4 replaces defStyleAttr with 0. For example, the one-argument constructor passes 6 and
        // ends up calling (context, null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PaletteView(Context context) {
        this(context, null, 0, 6, null);
    }

}
