// Stand-in for LightCompressor's VideoCompressor (com.abedelazizshe.lightcompressorlibrary), which
// no registry here serves and whose MediaCodec work can't run off a device: it copies the clip to
// its destination in chunks, reporting the progress in percent, on the calls SendVideoViewModel makes.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoCompressor {
    /** The running compression; a finished one (not active) until the first start. */
    var job: Job = Job().apply { complete() }

    /** Copies srcPath to destPath off the main thread; the listener hears start, progress and the outcome. */
    fun start(
        context: Context, srcUri: Uri?, srcPath: String?, destPath: String, streamableFile: String?,
        listener: CompressionListener, configureWith: Configuration
    ) {
        // This stub ignores streamableFile and configureWith, which LightCompressor uses for a
        // streamable copy and the output quality.
        job = CoroutineScope(Dispatchers.Main).launch {
            listener.onStart()
            try {
                withContext(Dispatchers.IO) { copy(File(srcPath ?: srcUri!!.path!!), File(destPath), listener) }
                listener.onSuccess()
            } catch (e: CancellationException) {
                listener.onCancelled()
            } catch (e: Exception) {
                listener.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun cancel() {
        job.cancel()
    }

    private suspend fun copy(source: File, dest: File, listener: CompressionListener) {
        val total = source.length().coerceAtLeast(1)
        val bytes = source.readBytes()
        dest.outputStream().use { out ->
            var done = 0
            while (done < bytes.size) {
                kotlinx.coroutines.yield()
                val n = minOf(64 * 1024, bytes.size - done)
                out.write(bytes, done, n)
                done += n
                listener.onProgress(done * 100f / total)
            }
        }
    }
}
