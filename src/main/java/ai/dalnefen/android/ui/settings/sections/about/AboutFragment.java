/*
 * Shows the About settings screen from a data-bound layout. onCreateView inflates the binding,
 * stores it and returns its root. onViewCreated runs after it and relies on that stored binding to
 * set the action bar title, a formatted version line and the url binding variable. getScreenName
 * supplies a fixed name string.
 */
package ai.dalnefen.android.ui.settings.sections.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import app.databinding.AboutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ActivityUtils;

public final class AboutFragment extends BaseFragment {
  /**
   * Assigned in onCreateView; read in onViewCreated, which throws if it is still unset.
   */
  private AboutBinding binding;

  private final String title = "about sampleapp";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    super.onCreateView(inflater, container, savedInstanceState);
    AboutBinding aboutBinding = AboutBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(aboutBinding, "this");
    binding = aboutBinding;
    AboutBinding aboutBinding2 = aboutBinding;
    // Cannot fire: aboutBinding was just checked non-null and assigned.
    if (aboutBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      aboutBinding2 = null;
    }

    // Lets the layout's bound LiveData values, if any, follow this fragment's lifecycle.
    aboutBinding2.setLifecycleOwner(this);

    View root = aboutBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026utFragment\n        }.root");
    return root;
  }

  @Override
  public String getScreenName() {
    return title;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ActivityUtils.setActionBarTitle(getActivity(), getString(ai.dalnefen.android.R.string.menu_item_about));

    AboutBinding binding1 = binding;
    if (binding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding1 = null;
    }
    // The string resource is formatted with a fixed text argument and a fixed integer argument.
    binding1.titleText.setText(getString(ai.dalnefen.android.R.string.text_version_s_d, "2.0.5", 30));

    AboutBinding binding2 = binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding2 = null;
    }

    binding2.setUrl(getString(ai.dalnefen.android.R.string.dalnefen_about_url));
  }
}
