package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * A plan row of the paywall (subscription_price_select_option_view_dark): the plan with its price,
 * and a line of info under it.
 */
public abstract class SubscriptionPriceDarkBinding extends ViewDataBinding {
  /**
   * Both views are set once by the implementation, with info first and price second.
   */
  public final MaterialTextView infoText;

  public final MaterialTextView optionPrice;

  protected SubscriptionPriceDarkBinding(Object bindingComponent, View root, int localFieldCount,
      MaterialTextView infoText, MaterialTextView optionPrice) {
    super(bindingComponent, root, localFieldCount);
    this.infoText = infoText;
    this.optionPrice = optionPrice;
  }

  /**
   * Binds an already inflated row rather than inflating a new one, using the default component.
   * The view should be a root of the dark option layout.
   */
  public static SubscriptionPriceDarkBinding bind(View view) {
    return (SubscriptionPriceDarkBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.subscription_price_select_option_view_dark);
  }
}
