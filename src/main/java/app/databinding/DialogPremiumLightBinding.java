/*
 * Binds the light premium dialog layout to typed fields without any binding expressions. inflate
 * builds the view tree detached and passes it to bind, which looks up each required child in a
 * fixed order, binds the included app bar as a ToolbarBinding and the two price rows as
 * SubscriptionPriceLightBinding, and throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPremiumLightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding appBar;

  public final MaterialTextView bottomLinks;

  public final MaterialButton buttonContinue;

  public final SubscriptionPriceLightBinding subscriptionMonthly;

  public final SubscriptionPriceLightBinding subscriptionYearly;

  private DialogPremiumLightBinding(LinearLayout rootView, ToolbarBinding appBar,
      MaterialTextView bottomLinks, MaterialButton continueButton,
      LinearLayout rootLayout,
      SubscriptionPriceLightBinding monthlySubscription,
      SubscriptionPriceLightBinding yearlySubscription) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLinks = bottomLinks;
    this.buttonContinue = continueButton;
    this.subscriptionMonthly = monthlySubscription;
    this.subscriptionYearly = yearlySubscription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPremiumLightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that bind casts to
    // LinearLayout; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_premium_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error: if appBar and button_continue are both missing, the break happens
   * at appBar and the message names that id.
   */
  public static DialogPremiumLightBinding bind(View rootView) {
    // Each missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included toolbar is bound through its own binding class, so any failure inside
      // ToolbarBinding.bind surfaces here before bottom_links is checked.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.bottom_links;
      MaterialTextView bottomLinks = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLinks == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This cast makes bind fail with ClassCastException if rootView is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subscription_monthly;
      View monthlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscription == null) {
        break missingId;
      }
      SubscriptionPriceLightBinding binding_monthlySubscription = SubscriptionPriceLightBinding.bind(monthlySubscription);

      id = R.id.subscription_yearly;
      View yearlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscription == null) {
        break missingId;
      }
      SubscriptionPriceLightBinding binding_yearlySubscription = SubscriptionPriceLightBinding.bind(yearlySubscription);

      return new DialogPremiumLightBinding((LinearLayout) rootView, binding_appBar, bottomLinks,
          continueButton, rootLayout, binding_monthlySubscription, binding_yearlySubscription);
    }
    // Only reached through a break, with id holding the missing resource id; getResourceName
    // converts it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
