/*
 * Binds the dark premium dialog layout to typed fields without any binding expressions. inflate
 * builds the view tree detached and hands it to bind, which looks up every required child by id,
 * wraps the two included price rows in SubscriptionPriceDarkBinding, and fails with a
 * NullPointerException naming the first id it could not find. The root view also serves as
 * rootLayout.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPremiumDarkBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialTextView bottomLinks;

  public final ImageButton closeButton;

  public final MaterialButton buttonContinue;

  public final FrameLayout rootLayout;

  public final SubscriptionPriceDarkBinding subscriptionMonthly;

  public final SubscriptionPriceDarkBinding subscriptionYearly;

  private DialogPremiumDarkBinding(FrameLayout rootView,
      MaterialTextView bottomLinks, ImageButton closeButton,
      MaterialButton continueButton, FrameLayout rootLayout,
      SubscriptionPriceDarkBinding monthlySubscription,
      SubscriptionPriceDarkBinding yearlySubscription) {
    this.rootView = rootView;
    this.bottomLinks = bottomLinks;
    this.closeButton = closeButton;
    this.buttonContinue = continueButton;
    this.rootLayout = rootLayout;
    this.subscriptionMonthly = monthlySubscription;
    this.subscriptionYearly = yearlySubscription;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPremiumDarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // must cast to FrameLayout; attaching happens separately below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_premium_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so on failure the reported id is the first missing one; for
   * example, if both button_close and subscription_yearly are absent, the message names
   * button_close.
   */
  public static DialogPremiumDarkBinding bind(View rootView) {
    // Each missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_links;
      MaterialTextView bottomLinks = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLinks == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is reused as rootLayout, so rootView must be a FrameLayout; otherwise this cast
      // throws ClassCastException instead of the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.subscription_monthly;
      View monthlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscription == null) {
        break missingId;
      }
      // Any failure inside the included layout's bind surfaces here, before the yearly row is
      // looked up.
      SubscriptionPriceDarkBinding binding_monthlySubscription = SubscriptionPriceDarkBinding.bind(monthlySubscription);

      id = R.id.subscription_yearly;
      View yearlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscription == null) {
        break missingId;
      }
      SubscriptionPriceDarkBinding binding_yearlySubscription = SubscriptionPriceDarkBinding.bind(yearlySubscription);

      return new DialogPremiumDarkBinding((FrameLayout) rootView, bottomLinks, closeButton,
          continueButton, rootLayout, binding_monthlySubscription, binding_yearlySubscription);
    }
    // Reached only through a break, when id still holds the resource id that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
