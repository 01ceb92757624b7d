/*
 * Concrete FrameContainerBinding for a layout whose FrameLayout root holds the video navigation
 * host. The constructor maps two slots, passes the root and the FragmentContainerView to the
 * superclass, clears the root's tag and registers the binding; having no variables, the dirty flag
 * only records whether the first pass requested by invalidateAll has run.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class VideoNavBinding extends FrameContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so the navigation host takes slot 1 and two slots are mapped.
    sViewsWithIds.put(R.id.video_nav_host, 1);
  }

  /**
   * All bits set at start, so hasPendingBindings reports true until executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public VideoNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,2, sIncludes, sViewsWithIds)
    );
  }
  private VideoNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 0 is the root itself, so root must be a FrameLayout; slot 1 must be a
    // FragmentContainerView.
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[0]
      , (FragmentContainerView) bindings[1]
      );
    this.frameContainer.setTag(null);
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
