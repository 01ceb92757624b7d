/*
 * Builds a view binding for the profile home layout, whose ConstraintLayout root holds an included
 * app bar, a flow helper, a heart view, a view pager, a tab layout, and text views for nickname
 * and total likes. inflate creates the layout unattached, adds it to the parent if asked, and then
 * calls bind. bind resolves every child by id in a fixed order and throws with the name of the
 * first one that is missing. The app bar is exposed as its own AppBarToolbarBinding, so its
 * children are reached through that object.
 */
package app.databinding;

import ai.dalnefen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included app bar view, not the raw view itself.
   */
  @NonNull
  public final AppBarToolbarBinding appBarLayout;

  @NonNull
  public final View heartView;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final MaterialTextView nickname;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final MaterialTextView totalLikes;

  private ProfileHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull Flow flow, @NonNull View heartView,
      @NonNull ViewPager2 homePager, @NonNull MaterialTextView nickname,
      @NonNull TabLayout profileTabLayout, @NonNull MaterialTextView totalLikes) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.heartView = heartView;
    this.homePager = homePager;
    this.nickname = nickname;
    this.profileTabLayout = profileTabLayout;
    this.totalLikes = totalLikes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root; a non-null parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // Lookups run in this order: appBarLayout, flow, heartView, homePager, nickname,
    // profile_tab_layout, totalLikes. Because id always holds the one just tried, a layout lacking
    // both nickname and totalLikes reports nickname.
    missingId: {
      View appBarLayout;
      id = R.id.appBarLayout;
      appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Binding the included app bar here lets its nested binding resolve its own children within
      // this same call.
      AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

      // The flow helper must be present too; if it is absent, bind fails just as it does for any
      // other view.
      Flow flow;
      id = R.id.flow;
      flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      View heartView;
      id = R.id.heartView;
      heartView = ViewBindings.findChildViewById(rootView, id);
      if (heartView == null) {
        break missingId;
      }

      ViewPager2 homePager;
      id = R.id.homePager;
      homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      MaterialTextView nickname;
      id = R.id.nickname;
      nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      TabLayout profileTabLayout;
      id = R.id.profile_tab_layout;
      profileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabLayout == null) {
        break missingId;
      }

      MaterialTextView totalLikes;
      id = R.id.totalLikes;
      totalLikes = ViewBindings.findChildViewById(rootView, id);
      if (totalLikes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts views from a layout with that
      // root type.
      return new ProfileHomeBinding((ConstraintLayout) rootView, binding_appBarLayout, flow,
          heartView, homePager, nickname, profileTabLayout, totalLikes);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
