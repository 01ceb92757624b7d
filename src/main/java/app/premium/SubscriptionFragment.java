/*
 * Shows the dark premium subscription dialog. It inflates the layout binding and exposes the
 * yearly and monthly option views, the prices, the subscribe button and the terms text to the
 * superclass through the overridden getters. onViewCreated turns the bottom text into three
 * clickable links: terms of use, privacy policy and the about-subscription screen. Each link, like
 * the close button, dismisses this fragment after opening its target. The getters read binding, so
 * they can only be used after onCreateView has run.
 */
package app.premium;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.settings.sections.terms.TermsOfUseFragment;

import app.databinding.DialogPremiumDarkBinding;
import app.privacy.PrivacyPolicyFragment;
import app.ui.FragmentUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@AndroidEntryPoint
public final class SubscriptionFragment extends BaseHiltFragment {


	/**
	 * Assigned in onCreateView and null before it, so every getter and onViewCreated depend on
	 * onCreateView having run first.
	 */
	private DialogPremiumDarkBinding binding;

	@Override
	public MaterialTextView getYearlyInfoView() {
		return this.binding.subscriptionYearly.infoText;
	}

	@Override
	public MaterialTextView getYearlyPriceView() {
		return this.binding.subscriptionYearly.optionPrice;
	}

	@Override
	public View getYearlyOption() {
		return this.binding.subscriptionYearly.getRoot();
	}

	@Override
	public View getMonthlyOption() {
		return this.binding.subscriptionMonthly.getRoot();
	}

	@Override
	public MaterialTextView getMonthlyPriceView() {
		return this.binding.subscriptionMonthly.optionPrice;
	}

	@Override
	public MaterialButton getSubscribeButton() {
		return this.binding.buttonContinue;
	}

	@Override
	public MaterialTextView getTermsView() {
		return this.binding.bottomLinks;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The superclass result is discarded; the view returned is the root inflated from the
		// binding.
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToParent is false because the fragment machinery adds the returned root to the
		// container itself.
		this.binding = DialogPremiumDarkBinding.inflate(inflater, container, false);
		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Resolved once and captured by all three spans, so every link draws in this color instead
		// of the default link color.
		final int colorLink = ContextCompat.getColor(view.getContext(), R.color.gray);
		ClickableSpan linkToTerms = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intrinsics.checkNotNullParameter(widget, "widget");
				TermsOfUseFragment.Launcher launcher = TermsOfUseFragment.LAUNCHER;
				// Shows the terms screen through the parent manager; this fragment is dismissed
				// right after.
				FragmentManager manager = SubscriptionFragment.this.getParentFragmentManager();
				Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
				launcher.show(manager);
				SubscriptionFragment.this.dismiss();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				Intrinsics.checkNotNullParameter(ds, "ds");
				// Keeps the superclass link styling and only overrides the color.
				super.updateDrawState(ds);
				ds.setColor(colorLink);
			}
		};
		ClickableSpan linkToPrivacy = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intrinsics.checkNotNullParameter(widget, "widget");
				PrivacyPolicyFragment.Launcher launcher = PrivacyPolicyFragment.LAUNCHER;
				FragmentManager manager = SubscriptionFragment.this.getParentFragmentManager();
				Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
				launcher.show(manager);
				SubscriptionFragment.this.dismiss();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				Intrinsics.checkNotNullParameter(ds, "ds");
				super.updateDrawState(ds);
				ds.setColor(colorLink);
			}
		};
		ClickableSpan linkToAbout = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intrinsics.checkNotNullParameter(widget, "widget");
				// Opens the about-subscription destination through the navigation controller
				// hosting this fragment, then dismisses.
				FragmentUtils.navigate$default(NavHostFragment.findNavController(SubscriptionFragment.this), R.id.aboutSubscriptionFragment, null, null, null, 14, null);
				SubscriptionFragment.this.dismiss();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				Intrinsics.checkNotNullParameter(ds, "ds");
				super.updateDrawState(ds);
				ds.setColor(colorLink);
			}
		};
		// The string must contain two '|' separators, each with one space on both sides, or the
		// span indexes below do not line up.
		String textLinks = this.getString(R.string.terms_privacy_subscription);
		Intrinsics.checkNotNullExpressionValue(textLinks, "getString(R.string.terms_privacy_subscription)");
		Spannable text = new SpannableStringBuilder(textLinks);

		// Links are separated by '|': terms before the first one, privacy between, about after the last one
		int termsEnd = -1;
		for (int i = 0; i < textLinks.length(); i++) {
			if (textLinks.charAt(i) == '|') {
				termsEnd = i;
				break;
			}
		}
		// The end index is exclusive, and termsEnd - 1 drops the space before the bar. Example
		// "Terms | Privacy | About": the first bar is at 6, so the link covers 0 to 5, "Terms".
		// Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
		text.setSpan(linkToTerms, 0, termsEnd - 1, 17);

		int privacyStart = -1;
		for (int i = 0; i < textLinks.length(); i++) {
			if (textLinks.charAt(i) == '|') {
				privacyStart = i;
				break;
			}
		}
		// Skips the bar and the space after it; in the example 6 + 2 = 8, the 'P'.
		privacyStart += 2;
		int privacyEnd = -1;
		// Scans from the end, so the last bar closes the privacy link; in the example the bar at
		// 16 gives the span 8 to 15, "Privacy".
		for (int i = textLinks.length() - 1; i >= 0; i--) {
			if (textLinks.charAt(i) == '|') {
				privacyEnd = i;
				break;
			}
		}
		text.setSpan(linkToPrivacy, privacyStart, privacyEnd - 1, 17);

		int aboutStart = -1;
		for (int i = textLinks.length() - 1; i >= 0; i--) {
			if (textLinks.charAt(i) == '|') {
				aboutStart = i;
				break;
			}
		}
		// In the example 16 + 2 = 18, and the about link runs to getLastIndex + 1 = 23, the string
		// length.
		aboutStart += 2;
		text.setSpan(linkToAbout, aboutStart, StringsKt.getLastIndex(textLinks) + 1, 17);

		DialogPremiumDarkBinding binding = this.binding;
		// Throws with the property name if binding was never set.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		binding.closeButton.setOnClickListener(v -> onCloseClicked(this, v));
		// The SPANNABLE buffer type keeps the spans attached to the displayed text.
		binding.bottomLinks.setText(text, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Close-button handler; dismisses this fragment.
	 */
	private static final void onCloseClicked(app.premium.SubscriptionFragment this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
	}
}
