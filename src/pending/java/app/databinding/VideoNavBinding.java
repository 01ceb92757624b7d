package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for a frame that hosts the video navigation fragment container.
 */
public class VideoNavBinding extends FrameContainerBinding {
  private static final ViewDataBinding.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_nav_host, 1);
  }

  private long mDirtyFlags = -1;

  public VideoNavBinding(androidx.databinding.f_2 bindingComponent, View root) {
    // Two slots: the root frame in slot 0 and the nav host in slot 1.
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root,2, sIncludes, sViewsWithIds)
    );
  }
  private VideoNavBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[0]
      , (FragmentContainerView) bindings[1]
      );
    // The tag is cleared after binding so it is not read again as a layout marker.
    this.frameContainer.setTag(null);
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
        // No variables exist, so a single bit marks a full rebind.
        mDirtyFlags = 1;
    }
    G();
  }
  @Override
  protected boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
