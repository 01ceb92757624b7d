/*
 * View binding for a layout whose root FrameLayout contains one FragmentContainerView with id
 * profile_nav_host. bind looks that child up and throws a NullPointerException naming the id if it
 * is missing. The inflate methods inflate the layout detached and hand the new view to bind.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ProfileNavBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView profileNavHost;

    /**
     * The same FrameLayout object as rootView, exposed publicly under the name root.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    private final FrameLayout rootView;

    private ProfileNavBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView profileNavHost, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.profileNavHost = profileNavHost;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileNavBinding bind(@NonNull View rootView) {
        FragmentContainerView profileNavHost = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.profile_nav_host);
        if (profileNavHost == null) {
            String missingId = rootView.getResources().getResourceName(R.id.profile_nav_host);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // rootView must itself be a FrameLayout; any other root type makes this cast throw
        // ClassCastException.
        FrameLayout root = (FrameLayout) rootView;
        return new ProfileNavBinding((FrameLayout) rootView, profileNavHost, root);
    }

    @NonNull
    public static ProfileNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ProfileNavBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the new view rather than the parent; the
        // view is added to parent afterwards only when attachToParent is true.
        View v = inflater.inflate(R.layout.fragment_profile, parent, false);

        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }
}
