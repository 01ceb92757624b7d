/*
 * Declares the view fields for the video variant of the feed card and inflates that layout through
 * the data binding library. A concrete subclass supplies the views to the constructor, and each
 * final field is set once from the argument in the same position. Both inflate overloads end in
 * inflateInternal with item_foryou_feed_video, and the three-argument form supplies the library's
 * default binding component.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ForYouVideoItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final AppCompatButton tryButton;
    public final AppCompatCheckBox heartCheckBox;
    public final View premiumIcon;
    public final ImageView likeAnimImage;
    public final MaterialTextView nameText;
    public final MaterialCardView cardView;
    public final VideoPlayer videoPlayer;

    protected ForYouVideoItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, AppCompatButton tryButton, AppCompatCheckBox heartCheckBox
        , View premiumIcon, ImageView likeAnimImage, MaterialTextView nameText
        , MaterialCardView cardView, VideoPlayer videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tryButton = tryButton;
        this.heartCheckBox = heartCheckBox;
        this.premiumIcon = premiumIcon;
        this.likeAnimImage = likeAnimImage;
        this.nameText = nameText;
        this.cardView = cardView;
        this.videoPlayer = videoPlayer;
    }
    /**
     * The result is whatever binding the library creates for item_foryou_feed_video, cast to this
     * type; pass attachToRoot true only when root should receive the inflated view as a child.
     */
    public static ForYouVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ForYouVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ForYouVideoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_foryou_feed_video, root, attachToRoot, component);
    }
}
