/*
 * Loads images into an ImageView with Coil, from a drawable resource id, a file path or a URI
 * string. Each method builds an ImageRequest that targets the view and sets a placeholder, an
 * error drawable and crossfade. It turns disk, memory and network caching on and enqueues the
 * request on the context's Coil ImageLoader, so loading is asynchronous and the call returns at
 * once. The $default variant fills in a null URI or the dark placeholder color when the matching
 * mask bits are set.
 */
package app.ui;

import ai.dalnefen.android.R;

import android.content.Context;
import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

import coil.Coil;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageViewLoader {
    // Each set bit of mask replaces the matching argument with its default.
    public static void loadUriWithDefaults$default(ImageView imageView, String uri, int placeholderRes, int mask, Object marker) {
        String uri2;
        int placeholderRes2;
        // Bit 1 clears the URI and bit 2 picks image_placeholder_dark_color; for example, mask 2
        // keeps the URI and uses the dark placeholder.
        if ((mask & 1) != 0) {
            uri2 = null;
        } else {
            uri2 = uri;
        }
        if ((mask & 2) != 0) {
            placeholderRes2 = R.color.image_placeholder_dark_color;
        } else {
            placeholderRes2 = placeholderRes;
        }
        loadUri(imageView, uri2, placeholderRes2);
    }

    public static final void loadDrawableResource(ImageView imageView, Integer resId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // A null id, or an id of 0 or below, means no image and no request, so the view keeps
        // whatever it showed before.
        if (resId != null) {
            if (!(resId.intValue() > 0)) {
                resId = null;
            }
            if (resId != null) {
                int intValue = resId.intValue();
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    @DrawableRes drawableResId: Int,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(drawableResId, imageLoader, builder)");
                ImageLoader loader = Coil.imageLoader(context);
                Integer data = intValue;
                Context context2 = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context2).data(data).target(imageView);
                builder.crossfade(true);
                // The same dark color resource is shown while loading and stays as the error image
                // if the resource cannot be decoded.
                builder.error(R.color.image_placeholder_dark_color);
                builder.placeholder(R.color.image_placeholder_dark_color);
                CachePolicy policy = CachePolicy.ENABLED;
                builder.diskCachePolicy(policy);
                builder.memoryCachePolicy(policy);
                builder.networkCachePolicy(policy);
                loader.enqueue(builder.build());
            }
        }
    }

    public static final void loadFilePath(ImageView imageView, String uri) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Null or empty paths return without a request; any other path is wrapped in a File, and a
        // missing file ends on the error image.
        if (uri != null && uri.length() != 0) {
            File file = new File(uri);
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    file: File?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(file, imageLoader, builder)");
            ImageLoader loader = Coil.imageLoader(context);
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(context2).data(file).target(imageView);
            builder.crossfade(true);
            builder.error(R.color.image_placeholder_dark_color);
            builder.placeholder(R.color.image_placeholder_dark_color);
            CachePolicy policy = CachePolicy.ENABLED;
            builder.diskCachePolicy(policy);
            builder.memoryCachePolicy(policy);
            builder.networkCachePolicy(policy);
            loader.enqueue(builder.build());
        }
    }

    /**
     * Unlike the other two loaders, this one enqueues even a null or empty uri. resId serves as
     * both placeholder and error, so a missing image leaves resId showing.
     */
    public static final void loadUri(ImageView imageView, String uri, int resId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader loader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context2).data(uri).target(imageView);
        builder.placeholder(resId);
        builder.error(resId);
        builder.crossfade(true);
        // Turning off hardware bitmaps yields software-backed bitmaps, whose pixels can be read or
        // drawn into a software Canvas.
        builder.allowHardware(false);
        CachePolicy policy = CachePolicy.ENABLED;
        builder.networkCachePolicy(policy);
        builder.diskCachePolicy(policy);
        builder.memoryCachePolicy(policy);
        builder.networkCachePolicy(policy);
        loader.enqueue(builder.build());
    }
}
