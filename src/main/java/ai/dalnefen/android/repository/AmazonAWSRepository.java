/*
 * Uploads a file to the S3 bucket named in string resources and turns transfer callbacks into
 * calls on an OnAmazonUploadListener. Each upload gets its TransferUtility from a new
 * AmazonS3Service. Progress, errors and state changes are forwarded to the listener, and any state
 * without a mapping is reported as unknown.
 */
package ai.dalnefen.android.repository;

import ai.dalnefen.android.R;
import ai.dalnefen.android.services.amazon.awss3.AmazonS3Service;
import ai.dalnefen.android.services.amazon.awss3.OnAmazonUploadListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;

public final class AmazonAWSRepository {

    @NonNull
    private final Context appContext;

    public AmazonAWSRepository(@NonNull Context _context) {
        appContext = _context;
    }

    public final void uploadFile(@NonNull final File file, @NonNull final OnAmazonUploadListener onAmazonUploadListener) {
        String amazonBucketName = appContext.getString(R.string.amazon_bucket_name);
        // A new service is made per call, so its lazily built client and credentials are not
        // shared between uploads.
        TransferUtility transferUtility = new AmazonS3Service(appContext).getTransferUtility();
        // The object key is the file name under the "input/" prefix; a file "clip.mp4" is stored
        // as "input/clip.mp4".
        TransferObserver transferObserver = transferUtility.upload(amazonBucketName, "input/" + file.getName(), file);
        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Progress is forwarded only once a total is known, and the listener receives the
                // total first and the current count second.
                if (bytesTotal > 0) {
                    onAmazonUploadListener.onProgress(bytesTotal, bytesCurrent);
                }

            }

            @Override
            public void onError(int id, Exception ex) {

                if (ex != null) {
                    ex.printStackTrace();
                }

                String message;
                OnAmazonUploadListener amazonUploadListener = onAmazonUploadListener;
                // Falls back to the resource text when there is no exception or it has no message,
                // so the listener always gets a non-null string.
                if (ex == null || (message = ex.getMessage()) == null) {
                    message = appContext.getString(R.string.text_uploading_video);
                }

                amazonUploadListener.onError(message);

            }

            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state != null) {
                    // Only COMPLETED, FAILED and IN_PROGRESS have their own listener calls; they
                    // return early so onUnknown is skipped.
                    switch (state) {
                        case COMPLETED:
                            onAmazonUploadListener.onCompleted(state);
                            return;
                        case FAILED:
                            OnAmazonUploadListener listener = onAmazonUploadListener;
                            listener.onError(appContext.getString(R.string.text_uploading_video));
                            return;
                        case IN_PROGRESS:
                            onAmazonUploadListener.onStarted();
                            return;
                        default:
                            break;
                    }
                }
                // Reached for a null state and for any other state, such as WAITING or PAUSED.
                onAmazonUploadListener.onUnknown();

            }
        });

    }
    // region - fields getters -
    @NonNull
    public static final Context getAppContext(AmazonAWSRepository repository) {
        // Static accessor that returns the repository's private context.
        return repository.appContext;
    }

}
