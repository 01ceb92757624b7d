/*
 * A view group that plays a looping video on a TextureView, with an optional thumbnail image and a
 * small progress spinner layered on top. Setting a URI adds the texture view and registers this
 * class as its surface listener. Once the surface is available, a MediaPlayer is created and
 * prepared asynchronously. On preparation it applies volume and looping, removes the thumbnail and
 * spinner, and starts playback if autoPlay is set. The player is released when the surface is
 * destroyed or the view detaches, and every child is sized to fill the view.
 */
package ai.dalnefen.android.base.view.widgets;

import ai.dalnefen.android.R;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui.ImageViewLoader;

import app.ui.ViewBindingAdapters;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoPlayer extends ViewGroup implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private ImageView thumbnailView;
    private ProgressBar progressBar;
    /**
     * A value of 0 means no horizontal flip was requested. Any other value, which mirror sets to
     * -1, is reapplied to the texture view whenever a player is created.
     */
    private float scaleX;

    private String thumbnail;
    /**
     * Passed to setVolume for both channels. It is kept so that the prepared callback can reapply
     * it to a new player.
     */
    private int sound = 4;
    private int placeHolderResId = R.drawable.shape_image_placeholder_dark;
    private boolean autoPlay = true;
    private boolean showProgressEnabled = true;

    private Uri videoUri;
    private final Lazy<TextureView> textureHolder;

    /**
     * Returns null without creating anything if either argument is null. In that case
     * startPlayback leaves mediaPlayer null until the next surface callback.
     */
    private MediaPlayer createPlayer(SurfaceTexture surfaceTexture, Uri videoUri) {
        if (surfaceTexture == null || videoUri == null)
            return null;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), videoUri);
            player.setSurface(new Surface(surfaceTexture));

            // If prepareAsync throws IllegalStateException, this falls back to a blocking prepare
            // with the spinner hidden.
            try {
                setLoading(getShowProgress());
                player.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                setLoading(false);
                player.prepare();
            }
            if (scaleX != 0f)
                getTextureView().setScaleX(scaleX);
            player.setOnPreparedListener(it -> {
                // Seeks to 100 ms before any autoplay start.
                player.seekTo(100);
                setBackground(null);
                setSound(sound);
                setLoading(false);
                setThumbnailUrl(null);
                if (autoPlay)
                    startIfNotPlaying(player);
            });

        } catch (IOException e) {
            e.printStackTrace();
            setLoading(false);
        }
        return player;
    }

    /**
     * Stops the player if it is playing, then releases it. mediaPlayer is cleared in every case,
     * so the next available surface builds a fresh player.
     */
    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            if (player.isPlaying())
                player.stop();
            player.release();
        }
        mediaPlayer = null;
    }

    /**
     * On the first surface callback this creates the player. After a release (surface destroyed,
     * then available again), mediaPlayer is null, so a new player is created. An existing paused
     * player is resumed instead, and the spinner is removed.
     */
    private void startPlayback(SurfaceTexture surface) {
        Uri uri = videoUri;
        if (uri == null)
            return;
        if (mediaPlayer == null)
            mediaPlayer = createPlayer(surface, uri);
        else if (!mediaPlayer.isPlaying()) {
            startIfNotPlaying(mediaPlayer);
            setLoading(false);
        }
    }

    private TextureView getTextureView() {
        return textureHolder.getValue();
    }

    /**
     * Exceptions from start, such as IllegalStateException before preparation, are printed and
     * swallowed so playback failures never propagate.
     */
    private void startIfNotPlaying(MediaPlayer it) {
        try {
            MediaPlayer it2 = it;
            if (!it2.isPlaying())
                it2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty URL restores the placeholder background and removes the thumbnail view.
     * Otherwise a centre-cropped ImageView is created once, added if absent, loaded with the URL,
     * and brought in front of the video.
     */
    private void setThumbnailUrl(String url) {
        ImageView imageView;
        boolean z = true;
        if (!(url == null || url.length() == 0)) {
            z = false;
        }
        if (!z) {
            if (thumbnailView == null) {
                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbnailView = imageView2;
            }
            imageView = thumbnailView;
            if (imageView != null) {
                if (indexOfChild(imageView) == -1)
                    addView(imageView);
                ImageViewLoader.loadUri(imageView, url, getPlaceHolder());
                bringChildToFront(imageView);
            }
        } else {
            setBackgroundResource(placeHolderResId);
            imageView = thumbnailView;
            if (imageView != null && indexOfChild(imageView) != -1) {
                removeView(imageView);
                thumbnailView = null;
            }
        }
    }

    /**
     * The flip is stored as well as applied, so a player created later reapplies it.
     */
    public void mirror() {
        scaleX = -1f;
        getTextureView().setScaleX(-1f);
    }

    /**
     * A null URI is ignored. The indexOfChild check adds the texture view only once across
     * repeated calls.
     */
    public void setVideoUri(Uri uri) {
        if (uri != null) {
            videoUri = uri;
            getTextureView().setSurfaceTextureListener(this);
            if (indexOfChild(getTextureView()) == -1)
                addView(getTextureView());
        }
    }

    public int getPlaceHolder() {
        return placeHolderResId;
    }

    public boolean getShowProgress() {
        return showProgressEnabled;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * A null or empty URL is ignored and the previous URI is kept.
     */
    public void setVideoUrl(String url) {
        if (!(url == null || url.length() == 0)) {
            setVideoUri(Uri.parse(url));
        }
    }

    public void mute() {
        sound = 0;
        setSound(0);
    }

    /**
     * Enabling creates the spinner at 30% scale and half alpha only if none exists, so repeated
     * calls add no duplicates. Disabling removes the spinner and drops it, so the next enable
     * builds a new one.
     */
    public void setLoading(boolean enabled) {
        if (enabled) {
            if (progressBar == null) {
                ProgressBar progressBar2 = new ProgressBar(getContext());
                progressBar2.setScaleX(0.3f);
                progressBar2.setScaleY(0.3f);
                progressBar2.getIndeterminateDrawable().setTint(getContext().getColor(R.color.reddish_pink));
                progressBar2.setAlpha(0.5f);
                progressBar = progressBar2;
                if (indexOfChild(progressBar2) == -1)
                    addView(progressBar2);
            }
        } else {
            ProgressBar progressBar3 = progressBar;
            if (progressBar3 != null) {
                ViewBindingAdapters.setIndeterminate(progressBar3, false);
                if (indexOfChild(progressBar3) != -1)
                    removeView(progressBar3);
                progressBar = null;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setLoading(false);
        setThumbnailUrl(null);
        releasePlayer();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r1, int b) {
        getTextureView().layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (thumbnailView != null)
            thumbnailView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (progressBar != null)
            progressBar.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, Uri videoUri) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Built on first use so that it uses this constructor's context.
        textureHolder = LazyKt.lazy(() -> new TextureView(context));

        // A URI passed here is stored, but the texture view and surface listener are only set up
        // by setVideoUri.
        this.videoUri = videoUri;
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getTextureView().measure(widthMeasureSpec, heightMeasureSpec);
        if (thumbnailView != null)
            thumbnailView.measure(widthMeasureSpec, heightMeasureSpec);
        if (progressBar != null)
            progressBar.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPlayback(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning true leaves releasing the SurfaceTexture to the TextureView.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releasePlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setAutoPlay(boolean value) {
        autoPlay = value;
    }

    public void setPlaceHolder(int value) {
        // Also applied immediately as the background.
        placeHolderResId = value;
        setBackgroundResource(value);
    }

    public void setShowProgress(boolean value) {
        showProgressEnabled = value;
    }

    /**
     * The value is used as both the left and right volume, and looping is switched on whenever a
     * player exists. Without a player the value is only stored for the prepared callback.
     */
    public void setSound(int value) {
        sound = value;
        float it = (float) value;
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {
            mp.setVolume(it, it);
            mp.setLooping(true);
        }
    }

    public void setThumbnail(String value) {
        // Stored, and shown immediately over the video.
        thumbnail = value;
        setThumbnailUrl(value);
    }
}
