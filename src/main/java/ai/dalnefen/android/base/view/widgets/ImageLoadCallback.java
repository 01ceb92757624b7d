package ai.dalnefen.android.base.view.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Hears a picture's load: started, loaded, or failed.
 */
public interface ImageLoadCallback {

    void onError(String err);

    void onLoadStarted(Drawable drawable);

    void onBitmapLoaded(Bitmap bitmap);
}
