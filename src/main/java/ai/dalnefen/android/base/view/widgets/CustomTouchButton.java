/*
 * A MaterialButton whose performClick runs the inherited click handling but always reports true to
 * its caller. The shorter constructors pass null attributes or a zero default style to the
 * three-argument one.
 */
package ai.dalnefen.android.base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class CustomTouchButton extends MaterialButton {

    public CustomTouchButton(@NonNull Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }

    public CustomTouchButton(@NonNull Context ctx) {
        this(ctx, null, 0);
    }

    public CustomTouchButton(@NonNull Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

}
