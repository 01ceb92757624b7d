/*
 * Handles a dialog button click by first finishing the activity it holds and then dismissing the
 * dialog. MainActivity attaches it to the OK button of its no-camera warning.
 */
package ai.dalnefen.android;

import ai.dalnefen.android.ui.MainActivity;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    this.activity.finish();
    dialogInterface.dismiss();
  }

  // The title and message resources are passed in but not used.
  public ExitOnClickListener(Integer title, Integer message, MainActivity activity) {
    this.activity = activity;
  }
}
