/*
 * An image view that shows a bitmap from one of three sources. A fixed marker string loads a hint
 * drawable. A bitmap already held in the view's ResultData is reused. Otherwise the URI is loaded
 * through Coil, and the result is converted to a bitmap and processed. Loaded bitmaps go into the
 * shared ViewState and into emptyBitmap, and an optional listener hears start, success and error.
 * Detaching from the window clears the listener, the state and the shown image.
 */
package ai.dalnefen.android.base.view.widgets;

import ai.dalnefen.android.R;
import ai.dalnefen.android.model.ResultData;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.target.Target;

import com.zalnelor.rottko.graphics.BitmapUtils;

public final class InteractiveImageView extends AppCompatImageView {

    /**
     * Holds the background color, bitmap and data; the public accessors below delegate to it.
     */
    private final ViewState state = new ViewState(null);

    /**
     * Updated by showBitmap but not by displayBitmap, so it can differ from the state bitmap.
     */
    private Bitmap emptyBitmap;

    @Nullable private ImageLoadListener imageLoadListener;
    private Disposable request;

    //region — lifecycle —

    public InteractiveImageView(Context ctx, AttributeSet attrs, int defStyleAttr) {  super(ctx, attrs, defStyleAttr); }

    public InteractiveImageView(Context ctx) {  this(ctx, null, 0); }

    public InteractiveImageView(Context ctx, AttributeSet attrs) {  this(ctx, attrs, 0); }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The listener is cleared before anything else, so later load callbacks find it null and
        // skip notifying.
        imageLoadListener = null;

        // The state bitmap, emptyBitmap and data are all reset, and the drawn image is cleared at
        // the end.
        setBitmap(null);
        this.emptyBitmap = null;
        setData(null);

        if ((request != null) && (!request.d())) request.c();
        setImageBitmap(null);

    }

    /**
     * Static bridge that the load target uses to reach the private showBitmap.
     */
    public static final void applyBitmap(InteractiveImageView view, Bitmap bitmap) { view.showBitmap(bitmap);  }
    //endregion

    private void showBitmap(Bitmap bm) {
        // Writes the same bitmap to the state, to emptyBitmap and to the view.
        setBitmap(bm);
        emptyBitmap = bm;
        setImageBitmap(bm);
    }

    public final void loadImage(String uri) {
        /* For the hint marker, show the hint drawable & return */
        if ("aila".equals(uri)) {
            // This path uses the shared Coil loader with the view as target and returns before any
            // URI request is built.
            ImageLoader imageLoader = Coil.imageLoader(getContext());
            Integer defaultResId = Integer.valueOf(R.drawable.image_hint_0);
            ImageRequest.Builder builder = new ImageRequest.Builder(getContext());
            builder.data(defaultResId);
            builder.target(this);
            imageLoader.enqueue(builder.build());
            // Both the hint path and the reuse path notify through onError with its default
            // argument (mask 1), not onSuccess.
            if (imageLoadListener != null) ImageLoadListener.DefaultImpls.onError$default(imageLoadListener, null, 1, null);
            return;
        } else {

            /* Reuse the bitmap already held by the data, if any */
            ResultData data = getData();
            // A bitmap already in the data skips the network request entirely.
            Bitmap bmp = data != null ? data.getBmp() : null;
            if (bmp != null) {

                showBitmap(bmp);
                if (imageLoadListener != null) ImageLoadListener.DefaultImpls.onError$default(imageLoadListener, null, 1, null);
                return;
            }

            ImageRequest.Builder builder = new ImageRequest.Builder(getContext());
            builder.data(uri);
            builder.a(false);

            builder.e(CachePolicy.ENABLED);
            builder.f(CachePolicy.ENABLED);
            builder.g(CachePolicy.ENABLED);

            builder.target(new Target() {
                @Override
                public void a(Drawable result) {
                    // toBitmap$default with mask 7 uses default width, height and config before
                    // the bitmap is processed.
                    Bitmap bm = BitmapUtils.process$default(DrawableKt.toBitmap$default(result, 0, 0, null, 7, null), 0, 1, null);
                    InteractiveImageView.applyBitmap(InteractiveImageView.this, bm);
                    // The listener receives the processed bitmap, which is the same bitmap now
                    // shown.
                    if (getImageLoadListener() != null) imageLoadListener.onSuccess(bm);
                }

                @Override
                public void d(Drawable errorDrawable) {
                    // The error drawable is ignored; the listener gets a fixed message.
                    if (getImageLoadListener() != null) imageLoadListener.onError("Error loading image");
                }

                @Override
                public void e(Drawable placeholder) {
                    // The placeholder drawable is forwarded to onStart unchanged.
                    if (getImageLoadListener() != null) imageLoadListener.onStart(placeholder);
                }
            });

            ImageLoader.Companion.a(getContext()).enqueue(builder.build());
        }
    }

    /**
     * Updates the state bitmap and the view but leaves emptyBitmap as it was.
     */
    public final void displayBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
        setImageBitmap(bitmap);
    }


    public final int getBgColor() {
        return state.getBgColor();
    }
    public final void setBgColor(@ColorInt final int bgColor) {
        state.setBgColor(bgColor);
    }
    public final Bitmap getBitmap() {
        return state.getBitmap();
    }
    public final void setBitmap(Bitmap bit) {
        state.setBitmap(bit);
    }
    public final ResultData getData() {
        return state.getData();
    }
    public final void setData(ResultData data) {
        state.setData(data);
    }
    public final Bitmap getEmptyBitmap() {
        return  emptyBitmap;
    }
    public final void setEmptyBitmap(Bitmap emptyBitmap) {
        this.emptyBitmap = emptyBitmap;
    }
    @Nullable
    public final ImageLoadListener getImageLoadListener() {
         return imageLoadListener;
    }
    public final void setImageLoadListener(@Nullable ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }
}
