/*
 * Binds the hints pager item: a LinearLayout root holding an included hints_recycler_view layout
 * and a title text. It tracks two dirty bits, 0x2 from invalidateAll and 0x1 when the included
 * ListBinding reports a change, and forwards binding passes, pending checks and invalidation to
 * the included binding so both stay in step.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class TitleHintsBinding extends HintPagerItemBinding {
  /**
   * Assigned in the static block at the end of the class; static initializers run in source order
   * before any constructor, so mapBindings always sees it filled.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  private final LinearLayout mboundView0;

  public TitleHintsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,3, sIncludes, sViewsWithIds)
    );
  }
  private TitleHintsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Passes 1 as the local field count because the included binding is observed as local field 0;
    // slot 1 is that include and slot 2 the title.
    super(bindingComponent, root, 1
      , (ListBinding) bindings[1]
      , (MaterialTextView) bindings[2]
      );
    // Registers hintItem as a child so changes inside it reach this binding through onFieldChange.
    setContainedBinding(this.hintItem);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so the pass consists of clearing the flags and
    // running the included binding's pending work.
    ViewDataBinding.executeBindingsOn(hintItem);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // flags are zero.
    if (hintItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidating also invalidates the included binding, so one full rebind refreshes both.
        mDirtyFlags = 2;
    }
    hintItem.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHintsBinding((ListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHintsBinding(ListBinding HintsBinding, int fieldId) {
    // Field id 0 is the catch-all change notification; it marks bit 0x1, while any other field id
    // is ignored and reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Declares that the root (index 0) includes hints_recycler_view at slot 1, which mapBindings
    // binds and the constructor casts to ListBinding.
    sIncludes.setIncludes(0, new String[] {"hints_recycler_view"}, new int[] {1}, new int[] {R.layout.hints_recycler_view});
    sViewsWithIds = new SparseIntArray();
    // The title takes slot 2, which with the root and the include makes the three slots requested
    // in the constructor.
    sViewsWithIds.put(R.id.textTitle, 2);
  }
}
