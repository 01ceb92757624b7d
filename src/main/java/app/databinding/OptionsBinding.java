/*
 * Concrete binding for the options screen layout, which has no variables: it maps the included app
 * bar and the options RecyclerView into PhotoResultBinding's fields. Construction finds the views,
 * clears the root layout's tag, registers the binding on the root and requests a first rebind; the
 * dirty flag then only records whether that pass has run.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class OptionsBinding extends PhotoResultBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the array mapBindings returns; slot 0 is the root, so three slots are
    // requested in the constructor.
    sViewsWithIds.put(R.id.layoutAppBar, 1);
    sViewsWithIds.put(R.id.optionsRv, 2);
  }

  /**
   * Starts with every bit set so hasPendingBindings reports true until executeBindings first
   * clears it.
   */
  private long mDirtyFlags = -1;

  public OptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,3, sIncludes, sViewsWithIds)
    );
  }
  private OptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The app bar slot may be null, in which case no ToolbarBinding is created and null is passed
    // on; the root LinearLayout comes from slot 0.
    super(bindingComponent, root, 0
      , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[2]
      , (LinearLayout) bindings[0]
      );
    this.contentLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      return false;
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
        // One bit is enough because executeBindings has nothing to bind and only resets the flag
        // to zero.
        mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
