/*
 * Wraps CameraView calls for the face scan: callers bind the view to a lifecycle owner before
 * capturing, and pictures and recordings report through the view's context executor. toBitmap
 * turns a captured image into a bitmap.
 */
package ai.dalnefen.android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraView
import androidx.camera.view.video.OnVideoSavedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * The face scan's camera calls on CameraX's CameraView, their callbacks run on the main thread.
 */
object CameraHelper {

    fun bindToLifecycle(cameraView: CameraView, owner: LifecycleOwner) {
        cameraView.bindToLifecycle(owner)
    }

    fun takePicture(cameraView: CameraView, callback: ImageCapture.OnImageCapturedCallback) {
        cameraView.takePicture(ContextCompat.getMainExecutor(cameraView.context), callback)
    }

    fun startRecording(cameraView: CameraView, file: File, callback: OnVideoSavedCallback) {
        cameraView.startRecording(file, ContextCompat.getMainExecutor(cameraView.context), callback)
    }

    /** The captured JPEG of [image] as a bitmap. */
    fun toBitmap(image: ImageProxy): Bitmap {
        // Only the first plane is read, which holds the whole compressed image for a JPEG capture;
        // get advances the buffer, so a second read of the same image finds nothing left.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
