/*
 * Binds the start_fragment layout to typed fields. inflate builds the view tree, optionally adds
 * it to the parent, and then passes the root to bind. bind looks up the three required children by
 * id and builds the binding. If any child is missing, bind throws rather than returning a partial
 * binding.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the start screen (start_fragment): the intro pager, its dots and the button.
 */
public final class StartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGetStarted;

  @NonNull
  public final ViewPager2 introViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private StartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGetStarted, @NonNull ViewPager2 introViewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.introViewPager = introViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root as
    // the inflated layout itself, which bind then casts. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.start_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block; the return inside it runs only when
    // all three children are found.
    missingId: {
      id = R.id.button_get_started;
      MaterialButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.intro_view_pager;
      ViewPager2 introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other view throws
      // ClassCastException.
      return new StartFragmentBinding((ConstraintLayout) rootView, buttonGetStarted, introViewPager,
          tabLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example one
    // ending in id/tab_layout when the tab strip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
