/*
 * Callbacks that follow one upload: its start, byte progress, completion with the final transfer
 * state, an error message, or an unknown state.
 */
package ai.dalnefen.android.services.amazon.awss3;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * Hears how an upload of AmazonAWSRepository goes.
 */
public interface OnAmazonUploadListener {

    void onProgress(long total, long current);

    void onError(String message);

    void onCompleted(TransferState state);

    void onStarted();

    void onUnknown();
}
