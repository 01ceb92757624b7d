/*
 * A clickable text span drawn in a given link color. On click it navigates the given subscription
 * fragment's NavController to the aboutSubscriptionFragment destination.
 */
package app.premium;

import ai.dalnefen.android.R;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AboutSubscriptionSpan extends ClickableSpan {
    final int linkColor;
    final BaseSubscriptionFragment fragment;

    AboutSubscriptionSpan(int linkColor, BaseSubscriptionFragment fragment) {
        this.linkColor = linkColor;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The mask and the trailing nulls leave the helper's optional navigation arguments at
        // their defaults.
        FragmentUtils.navigate$default(NavHostFragment.findNavController(this.fragment), R.id.aboutSubscriptionFragment, null, null, null, 14, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Set before super, which colors the text from ds.linkColor, so the link is drawn in this
        // color.
        ds.linkColor = this.linkColor;
        super.updateDrawState(ds);
    }
}
