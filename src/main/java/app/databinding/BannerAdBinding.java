/*
 * View binding for item_banner_ad, whose root element must be an AdView. inflate casts the root,
 * so any other root type throws ClassCastException.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

/**
 * Banner ad row (item_banner_ad): the AdView is the root.
 */
public final class BannerAdBinding implements ViewBinding {
    @NonNull
    private final AdView rootView;

    private BannerAdBinding(@NonNull AdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AdView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies the root's layout params, and the root is added afterwards.
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_banner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BannerAdBinding((AdView) root);
    }
}
