/*
 * Uploads a video file through VideosRepository while keeping the service in the foreground with
 * an ongoing progress notification. Intents reach onHandleWork through onStartCommand. A start
 * action shows the notification, then launches the upload on an IO coroutine. A cancel action
 * clears the repository and removes the notification. The builder made in
 * startForegroundNotification is shared with showProgress, so progress appears only after a start
 * action has run. onCreate must set notificationManager before the channel is created or updates
 * are posted.
 */
package ai.dalnefen.android.services.video.upload

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import ai.dalnefen.android.R
import app.network.model.UploadFileRequestData
import app.repository.VideosRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class FileUploadService : HiltFileUploadService() {
    private var notificationManager: NotificationManager?
        = null
    private var notificationBuilder: NotificationCompat.Builder?
        = null
    /**
     * SupervisorJob keeps one failed upload coroutine from cancelling the scope for later uploads;
     * the scope lives until onDestroy.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Inject lateinit var repo: VideosRepository

    override fun onHandleWork(intent: Intent) {
        val action = intent.action

        if (!TextUtils.isEmpty(action)) {
            if (action == ACTION_START_UPLOAD) {
                // A missing "file" extra, or one that is not a File, gives null, and the start
                // action is then skipped with no notification.
                val file = intent.getSerializableExtra("file") as? File

                file?.let {
                    startForegroundNotification()
                    // STYLE_ID defaults to 0 when the intent carries no such extra.
                    startFileUpload(
                        UploadFileRequestData(
                            it, intent.getIntExtra(STYLE_ID, 0)
                        )
                    )
                }
            } else if (action == ACTION_CANCEL_UPLOAD) {
                cancelUpload()
            }
        }
    }

    /**
     * cancels upload notification and repository job
     */
    private fun cancelUpload() {
        repo.clear()
        removeNotification()
    }

    /**
     * removes notification from tray and stops foreground service
     */
    private fun removeNotification() {
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(NOTIFICATION_ID)

        stopForeground(true)
    }

    /**
     * starts notification and builder
     */
    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )

            notificationChannel.description = "no sound"
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(false)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableVibration(false)

            // notificationManager is assigned in onCreate; if it were still null, the ?. call
            // would skip channel creation.
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle(getString(R.string.text_uploading_video))
            setContentText(getString(R.string.uploading_video))
            setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_notification
                )
            )
            setOngoing(true)
        }

        val notification = notificationBuilder?.build()

        // The service enters the foreground before the upload is launched, so it is already
        // foreground while the upload runs.
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * starts file upload to server and sends progress updates if upload is in progress
     */
    private fun startFileUpload(uploadRequestDto: UploadFileRequestData) {
        // The upload runs on the IO dispatcher without blocking the calling thread, and the
        // notification is removed once uploadVideo returns.
        serviceScope.launch {
            repo.uploadVideo(uploadRequestDto) {
                showProgress(it)
            }
            // Runs on the IO thread once uploadVideo returns, taking the service out of the
            // foreground and cancelling the notification.
            removeNotification()
        }
    }

    /**
     * updates upload notification progress
     */
    private fun showProgress(progress: Int) {
        notificationBuilder?.let {
            // The maximum is fixed at 100, so progress is read as a percentage; for example, 40
            // shows a bar 40% full with the text "Downloaded: 40%".
            it.setProgress(100, progress, false)
            it.setContentText("Downloaded: $progress%")
            // Posting with NOTIFICATION_ID replaces the foreground notification rather than adding
            // a second one.
            notificationManager?.notify(NOTIFICATION_ID, it.build())
        }
    }

    override fun onCreate() {
        super.onCreate()

        notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }

    override fun onDestroy() {
        // Cancelling the scope stops any upload coroutine still running when the service is
        // destroyed.
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service after it is killed; a restart with no
        // pending intent passes null, which is ignored here.
        intent?.let(::onHandleWork)
        return START_STICKY
    }

    companion object {
        /**
         * The same ID is used when starting, updating and cancelling, so all three act on one
         * notification.
         */
        private const val NOTIFICATION_ID = 111

        private const val CHANNEL_ID = "id"
        private const val CHANNEL_NAME = "file upload"

        const val ACTION_START_UPLOAD = "START_UPLOAD"
        const val ACTION_CANCEL_UPLOAD = "CANCEL_UPLOAD"

        const val STYLE_ID = "style_id"
    }
}
