/*
 * Returns the host activity's ViewModelStore as a no-argument lambda, so the SendViewModel that
 * ResultFragment creates lazily is stored at activity scope. It throws if invoked before the
 * fragment is attached.
 */
package ai.dalnefen.android.ui.results;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment fragment;

   @Override
   public final ViewModelStore invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      ViewModelStore store = activity.getViewModelStore();
      return store;
   }

   public SendStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
