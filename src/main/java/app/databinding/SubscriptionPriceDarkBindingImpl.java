/*
 * Binding implementation for the dark plan row. The constructor maps the layout's views into an
 * array, passes the two text views to the base class and schedules a first rebind. The layout has
 * no variables, so executeBindings only clears the dirty flag. setVariable accepts any id without
 * storing anything, and onFieldChange reports no change.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a subscription option row, filling the price-and-info fields of the dark price
 * binding.
 */
public class SubscriptionPriceDarkBindingImpl extends SubscriptionPriceDarkBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array: optionPrice at 1 and infoText at 2, with
   * slot 0 left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.optionPrice, 1);
    sViewsWithIds.put(R.id.infoText, 2);
  }

  /**
   * -1 sets every bit, so a binding counts as pending from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  private final LinearLayout rootLayout;

  public SubscriptionPriceDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 3 is the number of slots mapBindings fills: the root plus the two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,3, sIncludes, sViewsWithIds)
    );
  }
  private SubscriptionPriceDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
      , (MaterialTextView) bindings[2]
      , (MaterialTextView) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }

  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until executeBindings resets it to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
