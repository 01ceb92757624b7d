/*
 * Returns the fragment's arguments bundle on demand; ResultFragment hands it to NavArgsLazy, which
 * reads the navigation arguments from it.
 */
package ai.dalnefen.android.ui.video.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
   final Fragment fragment;

   public FragmentArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Bundle invoke() {
      Bundle arguments;
      // A missing bundle is a hard failure: it throws IllegalStateException naming the fragment
      // instead of returning null to the caller.
      if ((arguments = this.fragment.getArguments()) == null) {
         StringBuilder message = new StringBuilder("Fragment ");
         message.append(this.fragment);
         message.append(" has null arguments");
         throw new IllegalStateException(message.toString());
      } else {
         return arguments;
      }
   }
}
