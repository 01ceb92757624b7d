/*
 * Abstract data-binding class for item_foryou_feed that exposes nine views of the cell as public
 * fields. The constructor receives them from the generated subclass and stores them unchanged.
 * inflate goes through inflateInternal with the default component, which picks the implementation
 * registered for the layout and attaches to root only when attachToRoot is true.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Photo post cell of the For You feed (item_foryou_feed); ForYouFeedItemBinding2 is its implementation.
 */
public abstract class ForYouFeedItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnReport;
    @NonNull
    public final AppCompatButton btnTry;
    @NonNull
    public final AppCompatCheckBox checkboxHeart;
    /**
     * Typed only as View, so callers can change its visibility but get no widget-specific methods.
     */
    @NonNull
    public final View icPremium;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ImageView likeAnimImage;
    @NonNull
    public final MaterialTextView name;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView userImage;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ForYouFeedItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView btnReport, AppCompatButton btnTry, AppCompatCheckBox checkboxHeart, View icPremium,
            ShapeableImageView imageView, ImageView likeAnimImage, MaterialTextView name,
            MaterialCardView cardView, ImageView userImage) {
        super(bindingComponent, root, localFieldCount);
        this.btnReport = btnReport;
        this.btnTry = btnTry;
        this.checkboxHeart = checkboxHeart;
        this.icPremium = icPremium;
        this.imageView = imageView;
        this.likeAnimImage = likeAnimImage;
        this.name = name;
        this.cardView = cardView;
        this.userImage = userImage;
    }

    /**
     * root may be null when attachToRoot is false; it then supplies no layout params.
     */
    @NonNull
    public static ForYouFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_foryou_feed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
