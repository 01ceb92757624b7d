/*
 * Shows a subscription offer screen whose footer text holds three clickable links. onCreateView
 * inflates the layout binding and stores it in a field, and onViewCreated, which runs after it,
 * reads that field to set up the toolbar and the footer links. The footer string is split at its
 * first and last '|' into three spans: one opens the terms of use, one opens the privacy policy
 * and one navigates to an about-subscription destination, and each then dismisses this screen. The
 * getter overrides hand out the subscribe button, the monthly and yearly option views and their
 * price and info texts from the stored binding.
 */
package app.premium;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.settings.sections.terms.TermsOfUseFragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.BaseFullScreenDialogFragment;
import app.privacy.PrivacyPolicyFragment;
import app.databinding.DialogPremiumLightBinding;
import app.ui.FragmentUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@AndroidEntryPoint
public final class SubscriptionTermsFragment extends BaseHiltScreenFragment {
    /**
     * Stays null until onCreateView assigns it; every reader checks it and throws an
     * uninitialized-property exception when it is null, so no getter works before the view exists.
     */
    private DialogPremiumLightBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The base class's result is not used; the view this fragment returns is always the root
        // of its own inflated binding.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        DialogPremiumLightBinding dialogBinding =
            DialogPremiumLightBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "this");
        binding = dialogBinding;
        LinearLayout linearLayout = dialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "inflate(inflater, contai…ing = this\n        }.root");
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each link shows its target through the parent fragment manager before dismissing this
        // screen, so the new screen belongs to a manager that stays alive after this fragment goes
        // away.
        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                TermsOfUseFragment.Launcher launcher = TermsOfUseFragment.LAUNCHER;
                FragmentManager parentFragmentManager = SubscriptionTermsFragment.this.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                launcher.show(parentFragmentManager);
                SubscriptionTermsFragment.this.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // super applies the standard link colour and underline; the next line replaces
                // only the colour with opaque black (Color.BLACK), so the underline stays.
                super.updateDrawState(ds);
                ds.setColor(-16777216);
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                PrivacyPolicyFragment.Launcher launcher = PrivacyPolicyFragment.LAUNCHER;
                FragmentManager parentFragmentManager = SubscriptionTermsFragment.this.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                launcher.show(parentFragmentManager);
                SubscriptionTermsFragment.this.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(-16777216);
            }
        };
        // Unlike the other two links, this one goes through the navigation controller to a
        // nav-graph action rather than a fragment launcher, and it also dismisses afterwards.
        ClickableSpan aboutSubscriptionClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                FragmentUtils.navigate$default(NavHostFragment.findNavController(SubscriptionTermsFragment.this),
                        R.id.action_homeFragment_to_aboutSubscriptionFragment, null, null, null, 14, null);
                SubscriptionTermsFragment.this.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(-16777216);
            }
        };
        // The string must contain at least two '|' characters, each with one space on either side;
        // with fewer, the span ends computed below fall before their starts. With more than two,
        // all text between the first and the last separator belongs to the privacy link.
        CharSequence full = getString(R.string.terms_privacy_subscription);
        Intrinsics.checkNotNullExpressionValue(full, "getString(R.string.terms_privacy_subscription)");
        Spannable spannable = new SpannableStringBuilder(full);
        // The text holds three links separated by '|'; a link ends one character
        // before a separator and the next one starts two characters after it.
        int firstSeparator = -1;
        // Scans forward and stops at the first separator; it stays at -1 if there is none.
        for (int i = 0; i < full.length(); i++) {
            if (full.charAt(i) == '|') {
                firstSeparator = i;
                break;
            }
        }
        int lastSeparator = -1;
        // Scans backward for the last separator, which marks the start of the third link.
        for (int i = full.length() - 1; i >= 0; i--) {
            if (full.charAt(i) == '|') {
                lastSeparator = i;
                break;
            }
        }
        // Example for "Terms | Privacy | About": the separators are at 6 and 16, which gives spans
        // [0,5) "Terms", [8,15) "Privacy" and [18,23) "About". Flag 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        spannable.setSpan(termsClick, 0, firstSeparator - 1, 17);
        spannable.setSpan(privacyClick, firstSeparator + 2, lastSeparator - 1, 17);
        // getLastIndex + 1 equals the length, so the third span runs to the end of the text.
        spannable.setSpan(aboutSubscriptionClick, lastSeparator + 2, StringsKt.getLastIndex(full) + 1, 17);
        DialogPremiumLightBinding dialogBinding = binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached.
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        MaterialToolbar toolbar = dialogBinding.appBar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "appBar.toolbar");
        // The toolbar is set up only after the spans are built and before the text is assigned,
        // and both steps read the same binding.
        BaseFullScreenDialogFragment.setToolbar$default(this, toolbar, 0, 0, 6, null);
        // BufferType.SPANNABLE keeps the ClickableSpans attached to the text instead of flattening
        // it to plain characters.
        dialogBinding.bottomLinks.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * The footer view returned here is the same one that received the linked text in
     * onViewCreated.
     */
    @Override
    public MaterialTextView getTermsView() {
        DialogPremiumLightBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        MaterialTextView materialTextView = dialogBinding.bottomLinks;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.bottomLinks");
        return materialTextView;
    }

    @Override
    public MaterialButton getSubscribeButton() {
        DialogPremiumLightBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        MaterialButton materialButton = dialogBinding.buttonContinue;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.buttonContinue");
        return materialButton;
    }

    @Override
    public View getMonthlyOption() {
        DialogPremiumLightBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        View root = dialogBinding.subscriptionMonthly.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.subscriptionMonthly.root");
        return root;
    }

    @Override
    public MaterialTextView getMonthlyPriceView() {
        DialogPremiumLightBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        MaterialTextView materialTextView = dialogBinding.subscriptionMonthly.optionPrice;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.subscriptionMonthly.optionPrice");
        return materialTextView;
    }

    @Override
    public View getYearlyOption() {
        DialogPremiumLightBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        View root = dialogBinding.subscriptionYearly.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.subscriptionYearly.root");
        return root;
    }

    @Override
    public MaterialTextView getYearlyPriceView() {
        DialogPremiumLightBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        MaterialTextView materialTextView = dialogBinding.subscriptionYearly.optionPrice;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.subscriptionYearly.optionPrice");
        return materialTextView;
    }

    @Override
    public MaterialTextView getYearlyInfoView() {
        DialogPremiumLightBinding dialogBinding = binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        MaterialTextView materialTextView = dialogBinding.subscriptionYearly.infoText;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.subscriptionYearly.infoText");
        return materialTextView;
    }
}
