/*
 * WorkManager job that only logs a warning and reports success, so every run finishes at once and
 * WorkManager has no failure to retry.
 */
package ai.dalnefen.android.services.messaging;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ui.LogUtils;

public final class MyWorker extends Worker {

  public MyWorker(Context appContext, WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @Override
  public ListenableWorker.Result doWork() {
    LogUtils.logWarning("Performing long running task in scheduled job");
    // Indicate whether the work finished successfully with the Result
    return ListenableWorker.Result.success();
  }
}
