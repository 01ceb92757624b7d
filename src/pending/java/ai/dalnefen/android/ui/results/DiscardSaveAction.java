/*
 * Positive-button action for the discard-result dialog that ResultFragment.onNavigateBack builds.
 * When invoked as a Kotlin Function0, it logs a "discard save" click through the fragment's
 * analytics, dismisses the dialog and returns Unit. It does no navigation of its own.
 */
package ai.dalnefen.android.ui.results;

import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.utils.NavigationUtils;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DiscardSaveAction extends Lambda implements Function0 {
   final SimpleDialogFragment dialog;
   final ResultFragment resultFragment;

   public final void discardSave() {
      Analytics.logEvent(this.resultFragment.getAnalytics(), "button_click", "discard save", null, null, null, 28, null);
      NavigationUtils.dismissDialog(this.dialog);
   }

   @Override
   public Object invoke() {
      this.discardSave();
      return Unit.INSTANCE;
   }

   DiscardSaveAction(SimpleDialogFragment dialog, ResultFragment resultFragment) {
      super(0);
      this.dialog = dialog;
      this.resultFragment = resultFragment;
   }
}
