/*
 * Lets the user pick a monthly or yearly subscription in a full-screen dialog and start a
 * purchase, with subclasses supplying the views through the abstract getters. onViewCreated first
 * observes the BillingViewModel's state, then sets up the linked terms text and asks for the
 * subscription items. Each state update goes through handleBillingState, which shows the plans
 * once items arrive, toggles the container visibility and handles errors and success. selectedPlan
 * is the shared choice: the plan options change it through selectPlan, and the subscribe button
 * passes it to the view model.
 */
package app.premium;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment;
import ai.dalnefen.android.ui.premium.BillingViewModel;
import ai.dalnefen.android.ui.settings.sections.terms.TermsOfUseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.billing.model.SubscriptionPeriod;
import app.dialog.BaseFullScreenDialogFragment;
import app.privacy.PrivacyPolicyFragment;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Base dialog for choosing a monthly or yearly subscription plan and starting the billing flow.
 */
public abstract class BaseSubscriptionFragment extends BaseFullScreenDialogFragment {

    /**
     * Resolved on first getValue; the producer chain returns this fragment's own ViewModelStore,
     * so the view model is scoped to this fragment, and Fragment.getViewModelStore throws if the
     * fragment is not attached.
     */
    private final Lazy billingViewModel;

    /**
     * Survives a fresh delivery of the plan list, because showPlans applies the current value
     * again rather than resetting to monthly.
     */
    private SubscriptionPeriod selectedPlan;

    public BaseSubscriptionFragment() {
        this.billingViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                new ViewModelStoreProvider(
                        new FragmentOwnerProvider(this)),
                null
        );

        // Default to the monthly plan.
        this.selectedPlan = SubscriptionPeriod.MONTHLY;

    }

    /**
     * After the toast the dialog is dismissed and the activity is recreated, in that order;
     * requireActivity throws if the fragment is no longer attached at that point.
     */
    private final void onPurchaseSuccess(String str) {
        FragmentActivity activity = getActivity();
        // A null message from the success state falls back to the billing_success_message string,
        // so message is never null.
        String message = str != null ? str : getString(ai.dalnefen.android.R.string.billing_success_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.billing_success_message)");
        ActivityUtils.showToastMessageWithDefaults$default(activity, message, 0, 2, null);
        dismiss();
        requireActivity().recreate();
    }

    /**
     * Any value other than MONTHLY is handled as yearly. The selected flags on the option, price
     * and info views are set as a group so only one plan looks selected, and the yearly info view
     * follows the yearly option.
     */
    private final void selectPlan(SubscriptionPeriod subscriptionPeriod) {
        if (subscriptionPeriod == SubscriptionPeriod.MONTHLY) {
            this.selectedPlan = subscriptionPeriod;
            getMonthlyOption().setSelected(true);
            getMonthlyPriceView().setSelected(true);
            getYearlyOption().setSelected(false);
            getYearlyPriceView().setSelected(false);
            getYearlyInfoView().setSelected(false);
            return;
        }
        this.selectedPlan = subscriptionPeriod;
        getMonthlyOption().setSelected(false);
        getMonthlyPriceView().setSelected(false);
        getYearlyOption().setSelected(true);
        getYearlyPriceView().setSelected(true);
        getYearlyInfoView().setSelected(true);
    }

    /**
     * Splits the terms string on single spaces and links three words: the first to the privacy
     * policy, the third to the terms of use and the last to the subscription info. The string
     * needs at least three words, or words.get(2) throws.
     */
    private final void setupTermsText(MaterialTextView materialTextView) {
        String text = getString(ai.dalnefen.android.R.string.terms_privacy_subscription);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.terms_privacy_subscription)");
        // The first word links to the privacy policy, the third word to the terms of use
        // and the last word to the subscription info.
        List words = StringsKt.split(text, new String[]{" "}, false, 0);
        String str = (String) CollectionsKt.first(words);
        String str2 = (String) words.get(2);
        String str3 = (String) CollectionsKt.last(words);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int length = str.length();
        // indexOf returns the first occurrence, so if the third word also appears earlier in the
        // text, the terms span starts at that earlier spot.
        int secondStart = StringsKt.indexOf(text, str2, 0, false);
        // The end is first-word length + third-word length + 3; e.g. with words of 7, 1 and 5
        // characters and single spaces, the third word starts at 10 and this gives 15, its end.
        int length2 = str2.length() + length + 3;
        // The last span runs from the last word's first occurrence to the end of the text.
        int lastStart = StringsKt.indexOf(text, str3, 0, false);
        int length3 = text.length();
        int i = ai.dalnefen.android.R.color.dark_gray;
        int compatColor = ActivityUtils.getCompatColor(materialTextView.getContext(), i);
        // Both anonymous spans open their screens through the parent FragmentManager and color
        // their links with the same dark gray passed to AboutSubscriptionSpan.
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                FragmentManager manager = BaseSubscriptionFragment.this.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
                PrivacyPolicyFragment.LAUNCHER.show(manager);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.linkColor = compatColor;
                super.updateDrawState(textPaint);
            }
        };
        ClickableSpan termsOfUseSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                FragmentManager manager = BaseSubscriptionFragment.this.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
                TermsOfUseFragment.LAUNCHER.show(manager);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.linkColor = compatColor;
                super.updateDrawState(textPaint);
            }
        };
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edge is not
        // pulled into the link.
        spannableStringBuilder.setSpan(privacyPolicySpan, 0, length, 33);
        spannableStringBuilder.setSpan(termsOfUseSpan, secondStart, length2, 33);
        spannableStringBuilder.setSpan(new AboutSubscriptionSpan(compatColor, this), lastStart, length3, 33);
        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the links
        // are drawn but do not respond.
        materialTextView.setMovementMethod(LinkMovementMethod.getInstance());
        materialTextView.setTextColor(ActivityUtils.getCompatColor(materialTextView.getContext(), i));
        materialTextView.setText(spannableStringBuilder);
    }

    /**
     * Bolds only the title part, since StyleSpan(1) is Typeface.BOLD; e.g. a 7-character title
     * yields bold over 0–7, a space at 7 and the price from 8.
     */
    private final CharSequence buildPlanLabel(String str, String str2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str + ' ' + str2);
        spannableStringBuilder.setSpan(new StyleSpan(1), 0, str.length(), 33);
        return spannableStringBuilder;
    }

    /**
     * Treats the first item as monthly and the last as yearly, so a single item puts its price on
     * both, and an empty list makes first throw NoSuchElementException. The plan and subscribe
     * click listeners are set only here, so those buttons do nothing until items arrive.
     */
    private final void showPlans(List<? extends SkuDetails> list) {
        SubscriptionPeriod subscriptionPeriod = SubscriptionPeriod.MONTHLY;
        BaseSubscriptionFragment fragment = this;
        // Each plan listener captures its own period, so a click selects exactly that plan.
        getMonthlyOption().setOnClickListener(view -> onMonthlyPlanClicked(fragment, subscriptionPeriod, view));
        TextView monthlyPriceView = getMonthlyPriceView();
        String monthlyTitle = getString(subscriptionPeriod.getTitleRes());
        Intrinsics.checkNotNullExpressionValue(monthlyTitle, "getString(planOption.planNameResId)");
        // The price string is passed as the format argument of the plan's price resource.
        String price = ((SkuDetails) CollectionsKt.first(list)).getPrice();
        String monthlyPrice = getString(subscriptionPeriod.getPriceRes(), price);
        Intrinsics.checkNotNullExpressionValue(monthlyPrice, "getString(\n             \u2026).price\n                )");
        monthlyPriceView.setText(buildPlanLabel(monthlyTitle, monthlyPrice));
        SubscriptionPeriod subscriptionPeriod2 = SubscriptionPeriod.YEARLY;
        getYearlyOption().setOnClickListener(view -> onYearlyPlanClicked(fragment, subscriptionPeriod2, view));
        TextView yearlyPriceView = getYearlyPriceView();
        String yearlyTitle = getString(subscriptionPeriod2.getTitleRes());
        Intrinsics.checkNotNullExpressionValue(yearlyTitle, "getString(planOption.planNameResId)");
        String price2 = ((SkuDetails) CollectionsKt.last(list)).getPrice();
        String yearlyPrice = getString(subscriptionPeriod2.getPriceRes(), price2);
        Intrinsics.checkNotNullExpressionValue(yearlyPrice, "getString(\n             \u2026).price\n                )");
        yearlyPriceView.setText(buildPlanLabel(yearlyTitle, yearlyPrice));
        // Makes the yearly info view visible.
        getYearlyInfoView().setVisibility(View.VISIBLE);
        getYearlyInfoView().setText(getString(ai.dalnefen.android.R.string.yearly_info));
        getSubscribeButton().setOnClickListener(view -> onSubscribeClicked(fragment, view));
        // Applies the current choice again so the views' selected flags match selectedPlan.
        selectPlan(selectedPlan);
    }

    private final void startBilling(Activity activity) {
        // Sends the activity together with the plan so the view model can start the purchase from
        // it.
        getBillingViewModel().dispatch(new PaywallAction.OnOptionChosen(activity, selectedPlan));
    }

    private final void observeBillingState() {
        BaseSubscriptionFragment fragment = this;
        // Bound to the view's lifecycle, which exists only after the view is created, so updates
        // stop when the view is destroyed; onViewCreated registers a new observer for each new
        // view.
        getBillingViewModel().getState().observe(getViewLifecycleOwner(),
                billingState -> handleBillingState(fragment, (BillingState) billingState));
    }

    protected final BillingViewModel getBillingViewModel() {
        return (BillingViewModel) this.billingViewModel.getValue();
    }

    /**
     * Subclasses return views from their own layout; these getters are called from onViewCreated
     * onward, so the views must exist by then.
     */
    public abstract MaterialButton getSubscribeButton();

    public abstract MaterialTextView getMonthlyPriceView();

    public abstract View getMonthlyOption();

    public abstract MaterialTextView getYearlyPriceView();

    public abstract MaterialTextView getTermsView();

    public abstract MaterialTextView getYearlyInfoView();

    public abstract View getYearlyOption();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Observation is set up before the item request below is dispatched.
        observeBillingState();

        setupTermsText(getTermsView());

        BaseMviViewModel billingViewModel = getBillingViewModel();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Asks the view model for the subscription items, passing the hosting activity.
        billingViewModel.dispatch(new PaywallAction.GetSubsItemList(activity));
    }

    /**
     * States other than the five handled here are ignored.
     */
    private static final void handleBillingState(BaseSubscriptionFragment baseSubscriptionFragment, BillingState billingState) {
        Intrinsics.checkNotNullParameter(baseSubscriptionFragment, "this$0");
        if (billingState instanceof BillingState.BillingSuccess) {
            baseSubscriptionFragment.onPurchaseSuccess(((BillingState.BillingSuccess) billingState).getSuccessMessage());
        } else if (Intrinsics.areEqual(billingState, BillingState.Ready.INSTANCE)) {
            FragmentActivity activity = baseSubscriptionFragment.getActivity();
            if (activity != null) {
                // Ready and OnSubsItems both pass false to setContainerVisible, while Idle passes
                // true.
                ActivityUtils.setContainerVisible(activity, false);
            }
        } else if (billingState instanceof BillingState.Error) {
            // Errors are shown as a toast built from the state's message; the dialog stays open.
            FragmentUtils.showToastMessage$default(baseSubscriptionFragment, ((BillingState.Error) billingState).getMessage(), null, 2, null);
        } else if (Intrinsics.areEqual(billingState, BillingState.Idle.INSTANCE)) {
            FragmentActivity activity = baseSubscriptionFragment.getActivity();
            if (activity != null) {
                ActivityUtils.setContainerVisible(activity, true);
            }
        } else if (billingState instanceof BillingState.OnSubsItems) {
            FragmentActivity activity = baseSubscriptionFragment.getActivity();
            if (activity != null) {
                ActivityUtils.setContainerVisible(activity, false);
            }
            // Fills in the plan views only after the container visibility has been updated.
            baseSubscriptionFragment.showPlans(((BillingState.OnSubsItems) billingState).getItems());
        }
    }

    /**
     * Both plan click handlers do the same thing and differ only in the period that showPlans
     * captured when wiring them.
     */
    private static final void onMonthlyPlanClicked(BaseSubscriptionFragment baseSubscriptionFragment, SubscriptionPeriod subscriptionPeriod, View view) {
        Intrinsics.checkNotNullParameter(baseSubscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(subscriptionPeriod, "$planOption");
        baseSubscriptionFragment.selectPlan(subscriptionPeriod);
    }

    private static final void onSubscribeClicked(BaseSubscriptionFragment baseSubscriptionFragment, View view) {
        Intrinsics.checkNotNullParameter(baseSubscriptionFragment, "this$0");
        // When isPremiumUser returns true, the purchase starts for selectedPlan.
        if (baseSubscriptionFragment.getBillingViewModel().isPremiumUser()) {
            FragmentActivity activity = baseSubscriptionFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            baseSubscriptionFragment.startBilling(activity);
            return;
        }
        SignInDialogFragment.Companion companion = SignInDialogFragment.Companion;
        FragmentManager manager = baseSubscriptionFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
        // Otherwise the sign-in dialog is shown on the parent FragmentManager with a null tag, and
        // no purchase starts.
        companion.show(manager, null);
    }

    private static final void onYearlyPlanClicked(BaseSubscriptionFragment baseSubscriptionFragment, SubscriptionPeriod subscriptionPeriod, View view) {
        Intrinsics.checkNotNullParameter(baseSubscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(subscriptionPeriod, "$planOption");
        baseSubscriptionFragment.selectPlan(subscriptionPeriod);
    }

}
