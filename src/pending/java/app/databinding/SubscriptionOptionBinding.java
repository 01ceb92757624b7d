package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a subscription option row, filling the price-and-info fields of the light price
 * binding.
 */
public class SubscriptionOptionBinding extends SubscriptionPriceLightBinding {
  private static final ViewDataBinding.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.optionPrice, 1);
    sViewsWithIds.put(R.id.infoText, 2);
  }

  private long mDirtyFlags = -1;

  private final LinearLayout rootLayout;

  public SubscriptionOptionBinding(androidx.databinding.f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root,3, sIncludes, sViewsWithIds)
    );
  }
  private SubscriptionOptionBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings
      ) {
    // The order is crossed: slot 2 (infoText) goes in first and slot 1 (optionPrice) second,
    // matching the superclass parameter order.
    super(bindingComponent, root, 0
      , (MaterialTextView) bindings[2]
      , (MaterialTextView) bindings[1]
      );
    // The root is kept privately, and its tag is cleared so the binding no longer reads it as a
    // layout marker.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    M(root);
    // rebind dirty flags
    y();
  }
  @Override
  protected void n() {
    synchronized(this) {
        mDirtyFlags = 0;
    }

  }
  @Override
  public boolean w() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void y() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    G();
  }
  @Override
  protected boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
