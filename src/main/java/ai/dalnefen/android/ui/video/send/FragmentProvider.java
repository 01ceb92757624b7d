/*
 * Returns the fragment it was built with; SendVideoFragment wraps it in ViewModelStoreProvider so
 * that fragment's own store holds the view model.
 */
package ai.dalnefen.android.ui.video.send;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
