/*
 * Supplies the host activity's default ViewModelProvider.Factory as a no-argument lambda.
 * ResultFragment pairs it with SendStoreSupplier to create its SendViewModel in activity scope. It
 * throws if invoked while the fragment has no activity.
 */
package ai.dalnefen.android.ui.results;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;

   @Override
   public final ViewModelProvider.Factory invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      return factory;
   }

   public SendFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
