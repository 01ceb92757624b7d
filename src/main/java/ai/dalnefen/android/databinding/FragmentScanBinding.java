/*
 * Binds the scan screen's camera layout. The constructor maps the root and ten id-bearing views
 * into eleven slots and exposes nine of them as public fields. The only expression drives the
 * progress bar from the loading variable. setLoading and invalidateAll set separate dirty bits and
 * request a rebind; executeBindings then takes and clears the bits under the lock and updates the
 * progress bar's visibility when either bit is set. The view model is stored for the fragment to
 * read, and no expression reads it.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.editor.EditorViewModel;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.CameraView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_scan: slot 0 is the root FrameLayout, slots 1 to 9 the camera view, toolbar,
 * tabs, frame toggle and its label, timer, capture, gallery and switch-camera buttons, slot 10 the
 * progress shown while the variable loading is true.
 */
public class FragmentScanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.camera_view, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.tab_layout, 3);
        viewIds.put(R.id.enable_frame, 4);
        viewIds.put(R.id.enable_frame_text, 5);
        viewIds.put(R.id.timer_text, 6);
        viewIds.put(R.id.capture_button, 7);
        viewIds.put(R.id.gallery_button, 8);
        viewIds.put(R.id.switch_camera_button, 9);
        // The progress bar also gets an id slot, but it stays private because only the binding
        // changes it.
        viewIds.put(R.id.progress, 10);
    }

    public final CameraView cameraView;
    public final MaterialToolbar toolbar;
    public final TabLayout tabLayout;
    public final ImageButton enableFrame;
    public final TextView enableFrameText;
    public final TextView timerText;
    public final ImageButton captureButton;
    public final ImageButton galleryButton;
    public final ImageButton switchCameraButton;
    private final FrameLayout mboundView0;
    private final ProgressBar mboundView10;
    private Boolean mLoading;
    /**
     * Set only through setViewModel, which marks nothing dirty and requests no rebind.
     */
    private EditorViewModel mViewModel;
    /**
     * Bit 0x1 means loading changed and bit 0x2 means a full invalidate; the value starts at -1
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, then the ten ids in the order of the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private FragmentScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cameraView = (CameraView) bindings[1];
        this.toolbar = (MaterialToolbar) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.enableFrame = (ImageButton) bindings[4];
        this.enableFrameText = (TextView) bindings[5];
        this.timerText = (TextView) bindings[6];
        this.captureButton = (ImageButton) bindings[7];
        this.galleryButton = (ImageButton) bindings[8];
        this.switchCameraButton = (ImageButton) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (ProgressBar) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The view is inflated detached so the parent's layout params apply; root must be non-null
     * when attachToRoot is true.
     */
    public static FragmentScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_scan, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new FragmentScanBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * The field is written before the bit is set, so a rebind that sees 0x1 reads the new value;
     * ORing keeps any pending 0x2.
     */
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Boolean getLoading() {
        return mLoading;
    }

    public void setViewModel(EditorViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public EditorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock, so a setLoading that lands
            // during the bind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the progress bar is updated; after setLoading alone the flags are 0x1, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // The progress shows while loading is true; null counts as not loading.
            mboundView10.setVisibility(Boolean.TRUE.equals(mLoading) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 already leads the mask to refresh everything
            // loading drives.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 is routed to setLoading and id 13 to setViewModel; a value of the wrong type fails
        // with a ClassCastException at the cast.
        if (variableId == 11) {
            setLoading((Boolean) variable);
            return true;
        } else if (variableId == 13) {
            setViewModel((EditorViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
