/*
 * Concrete binding that fills PhotoGalleryFragmentBinding from a ConstraintLayout root holding a
 * toolbar, an example image, a recycler view, a permission-message stub, a loading view and an
 * included report layout. The toolbar is bound with ToolbarBinding.bind only when its view was
 * found, and the stub is wrapped in a ViewStubProxy. The included report binding becomes a child
 * whose invalidation and pending state this binding forwards. executeBindings also runs the stub's
 * binding, but only once the stub has been inflated and has produced one.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public class GalleryBinding extends PhotoGalleryFragmentBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new IncludedLayouts(6);
		// The include sits directly under the root (slot 0) and lands in slot 2, between the
		// toolbar in slot 1 and the id-mapped views in slots 3 to 6, which gives 7 slots.
		sIncludes.setIncludes(0, new String[]{"layout_report_username"}, new int[]{2}, new int[]{R.layout.layout_report_username});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layoutAppBar, 1);
		sViewsWithIds.put(R.id.imageExampleBefore, 3);
		sViewsWithIds.put(R.id.galleryRecyclerView, 4);
		sViewsWithIds.put(R.id.galleryPermissionMessageStub, 5);
		sViewsWithIds.put(R.id.loadingView, 6);
	}

	// dirty flag
	private long mDirtyFlags = -1L;

	public GalleryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (ConstraintLayout) bindings[0]
				, new ViewStubProxy((ViewStub) bindings[5])
				, (RecyclerView) bindings[4]
				, (ShapeableImageView) bindings[3]
				, (bindings[1] != null) ? ToolbarBinding.bind((View) bindings[1]) : null
				, (ReportUsernameBinding) bindings[2]
				, (View) bindings[6]
		);
		rootLayout.setTag(null);
		// Linking the proxy to this binding lets the layout later inflated from the stub be bound
		// as part of this binding.
		noResultsBinding.setContainingBinding(this);
		setContainedBinding(this.reportBinding);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		executeBindingsOn(reportBinding);
		if(noResultsBinding.getBinding() != null) {
		    executeBindingsOn(noResultsBinding.getBinding());
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 2L is the bit above 0x1, which onFieldChange uses for the report include.
			mDirtyFlags = 2L;
		}
		reportBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (reportBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	private boolean onFieldChange(ReportUsernameBinding reportBinding, int localFieldId) {
		switch (localFieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onFieldChange((ReportUsernameBinding) object, fieldId);
		}
		return false;
	}
}
