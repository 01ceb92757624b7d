/*
 * Binds the onboarding video layout, which has no variables. The constructor maps the root, the
 * video view and the continue button into three slots, stores itself on the root and marks one
 * rebind pending. After that each rebind only clears the dirty flag, so the binding serves as
 * typed access to the two views.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_start_video_onboarding: slot 0 is the root FrameLayout, slot 1 the video
 * view, slot 2 the continue button.
 */
public class FragmentStartVideoOnboardingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.video_view, 1);
        // The video view is at slot 1 and the button at slot 2; the root takes slot 0 through its
        // layout tag.
        viewIds.put(R.id.continue_button, 2);
    }

    public final VideoView videoView;
    public final MaterialButton continueButton;
    private final FrameLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentStartVideoOnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, for the root plus the two id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private FragmentStartVideoOnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.videoView = (VideoView) bindings[1];
        this.continueButton = (MaterialButton) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates detached so the parent's layout params apply, then adds the view itself; root must
     * be non-null when attachToRoot is true.
     */
    public static FragmentStartVideoOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_start_video_onboarding, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new FragmentStartVideoOnboardingBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * No expressions exist, so a pass only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
