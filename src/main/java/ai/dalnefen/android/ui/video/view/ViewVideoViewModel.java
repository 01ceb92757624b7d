/*
 * Downloads a video through VideoRepository and reports each stage as a DownloadState on a
 * LiveData reached through a Kotlin-style property delegate. downloadVideo passes a callback to
 * the repository. Its onStart, onProgress and onDownloaded calls push Downloading, Progress, and
 * then Downloaded followed by Complete. getDownloadState exposes that same LiveData as read-only.
 * isVideoDownloaded asks the repository for the file that belongs to a URL and checks whether it
 * exists.
 */
package ai.dalnefen.android.ui.video.view;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.BaseViewModel;
import ai.dalnefen.android.delegates.NullableLiveDataDelegate;
import ai.dalnefen.android.repository.VideoRepository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.io.File;

public final class ViewVideoViewModel extends BaseViewModel {

  private final Context context;

  private final VideoRepository repository;

  /**
   * getMutableState reads the LiveData through this delegate, passing the property reference
   * stored at index 0 of $$delegatedProperties.
   */
  private final kotlin.properties.ReadWriteProperty downloadStateDelegate = new NullableLiveDataDelegate(null);

  public ViewVideoViewModel(Context context, VideoRepository repository) {
    super();
    this.context = context;
    this.repository = repository;
  }

  public final void downloadVideo(String fileUrl) {
    repository.download(context, fileUrl, new DownloadCallback() {
      @Override
      public void onStart() {
        // LiveData.setValue must run on the main thread, so the repository has to deliver these
        // callbacks there.
        getMutableState()
            .setValue(new DownloadState.Downloading(context.getString(R.string.downloading_video)));
      }

      @Override
      public void onProgress(int progress) {
        getMutableState().setValue(new DownloadState.Progress(progress));
      }

      @Override
      public void onDownloaded(File file) {
        getMutableState().setValue(new DownloadState.Downloaded(file));
        // Downloaded is replaced at once by Complete. Because setValue dispatches synchronously,
        // active observers receive both states in order, but an observer that becomes active later
        // sees only Complete.
        getMutableState().setValue(DownloadState.Complete.INSTANCE);
      }
    });
  }

  public final LiveData<DownloadState> getDownloadState() {
    return getMutableState();
  }

  private final androidx.lifecycle.MutableLiveData<DownloadState> getMutableState() {
    return (androidx.lifecycle.MutableLiveData) downloadStateDelegate.getValue(this, $$delegatedProperties[0]);
  }

  public final boolean isVideoDownloaded(String fileUrl) {
    // A null URL short-circuits to false without touching the repository.
    return fileUrl != null && repository.getVideoFile(fileUrl, context).exists();
  }

  /**
   * Holds the single property reference, named "_videoDownloadState", that identifies the
   * delegated property to the delegate's getValue.
   */
  static final kotlin.reflect.KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl property = new PropertyReference1Impl(ViewVideoViewModel.class, "_videoDownloadState",
        "get_videoDownloadState()Landroidx/lifecycle/MutableLiveData;", 0);
    Reflection.property1(property);
    $$delegatedProperties = new kotlin.reflect.KProperty[]{property};
  }
}
