/*
 * Concrete binding that fills DialogFeedPostBinding from a ScrollView root, a LinearLayout holding
 * two included item layouts, an app bar and a toolbar. The included bindings are child bindings:
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner all forward to both, so
 * a rebind here also rebinds the feed item and the video item. A change reported by either include
 * sets its own dirty bit through onFieldChange, which tells the parent a rebind is needed.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class ForYouFeedBinding extends DialogFeedPostBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new IncludedLayouts(6);
		// Both includes sit inside slot 1, the LinearLayout, and land in slots 2 and 3. The app
		// bar and toolbar take slots 4 and 5, so mapBindings needs 6 slots.
		sIncludes.setIncludes(1, new String[]{"item_foryou_feed", "item_foryou_feed_video"}, new int[]{2, 3}, new int[]{R.layout.item_foryou_feed, R.layout.item_foryou_feed_video});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBarLayout, 4);
		sViewsWithIds.put(R.id.toolbar, 5);
	}

	@NonNull
	private final ScrollView mboundView0;
	@NonNull
	private final LinearLayout mboundView1;

	// dirty flag
	private long mDirtyFlags = -1L;

	public ForYouFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ForYouFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 2 covers the two included bindings, observed as local field 0
		// (video item) and local field 1 (feed item).
		super(bindingComponent, root, 2
				, (AppBarLayout) bindings[4]
				, (ForYouFeedItemBinding) bindings[2]
				, (ForYouVideoItemBinding) bindings[3]
				, (MaterialToolbar) bindings[5]
		);
		this.mboundView0 = (ScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		setContainedBinding(feedInclude);
		setContainedBinding(feedVideoInclude);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		executeBindingsOn(feedInclude);
		executeBindingsOn(feedVideoInclude);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the bit above the two include bits, 0x1 and 0x2, and marks a full refresh.
			mDirtyFlags = 0x4L;
		}
		feedInclude.invalidateAll();
		feedVideoInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (feedInclude.hasPendingBindings()) {
			return true;
		}
		if (feedVideoInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		feedInclude.setLifecycleOwner(lifecycleOwner);
		feedVideoInclude.setLifecycleOwner(lifecycleOwner);
	}

	private boolean onFieldChange(ForYouFeedItemBinding feedInclude, int localFieldId) {
		switch (localFieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onFieldChange(ForYouVideoItemBinding feedVideoInclude, int localFieldId) {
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
		// localFieldId picks which include changed, and fieldId is passed on; only fieldId 0 sets
		// a bit. For example, a field-0 change from the video item ORs in 0x1 and returns true.
		switch (localFieldId) {
			case 0:
				return onFieldChange((ForYouVideoItemBinding) object, fieldId);
			case 1:
				return onFieldChange((ForYouFeedItemBinding) object, fieldId);
		}
		return false;
	}
}
