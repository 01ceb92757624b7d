/*
 * Handles push messages and registration tokens from Firebase Cloud Messaging. onMessageReceived
 * logs each message and, when it carries a data payload, hands it through handleNotification to
 * showNotification. showNotification builds an intent for MainActivity with video or feed extras,
 * posts app events and analytics, and shows a notification on a default channel. onNewToken passes
 * each new token to sendRegistrationTokenToServer, which posts it with Fuel only when both
 * injected repositories are ready and sync is enabled, and then logs the outcome.
 */
package ai.dalnefen.android.services.messaging

import ai.dalnefen.android.R
import ai.dalnefen.android.ui.MainActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.analytics.AnalyticsTracker
import app.network.DataResult
import com.github.kittinunf.fuel.Fuel
import app.network.model.DeviceTokenData as DeviceTokenBody
import com.google.gson.reflect.TypeToken
import app.repository.FirebaseRepository
import app.repository.GsonResponseConverter as GsonDeserializer
import dagger.hilt.android.AndroidEntryPoint
import app.repository.LocalDataRepository
import app.share.AppEvents
import app.ui.IntParser
import app.ui.LogUtils
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import javax.inject.Inject

@AndroidEntryPoint
class DalnefenFirebaseMessagingService : HiltDalnefenFirebaseMessagingService() {

    @Inject
    lateinit var localDataRepository: LocalDataRepository

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    private fun handleNotification(message: RemoteMessage) {
        showNotification(
            this,
            message
        )
    }

    private fun sendRegistrationTokenToServer(token: String?) {
        LogUtils.logWarning("sendRegistrationTokenToServer($token)")
        // The isInitialized checks keep a call that arrives before injection from touching unset
        // lateinit fields; a null or empty token is dropped.
        if (::firebaseRepository.isInitialized && ::localDataRepository.isInitialized &&
            localDataRepository.isSyncEnabled() && !token.isNullOrEmpty()
        ) {
            // The format string has no placeholder, so the settings id is not put into the path.
            // It is still evaluated; the user in memory may be gone after a restart.
            firebaseRepository.apiClient.client.post(
                String.format(
                    "account/update-device-token",
                    localDataRepository.getCurrentUser()?.id
                )
            )
                .body(
                    Gson().toJson(
                        DeviceTokenBody(token),
                        object : TypeToken<DeviceTokenBody>() {}.type
                    ).apply { Fuel.trace { this } } as String
                )
                .responseObject(GsonDeserializer(Gson())) { _, _, fr ->
                    fr.fold(
                        { response ->
                            if (response.isSuccess) {
                                LogUtils.logWarning("Updating token success!")
                            } else {
                                // Without the success flag, checkMessage decides from the message
                                // whether the update counts as success, and transport errors go
                                // through handleError in the same way. Every outcome is only
                                // logged, with no retry here.
                                when (val dataResult =
                                    firebaseRepository.checkMessage(response.message)) {
                                    is DataResult.DataResultSuccess ->
                                        LogUtils.logWarning("Updating token success!")
                                    is DataResult.DataResultFailure ->
                                        LogUtils.logWarning("Updating token error ${dataResult.error}!")
                                }
                            }
                        },
                        { error ->
                            when (val dataResult = firebaseRepository.handleError(error)) {
                                is DataResult.DataResultSuccess ->
                                    LogUtils.logWarning("Updating token success!")
                                is DataResult.DataResultFailure ->
                                    LogUtils.logWarning("Updating token error ${dataResult.error}!")
                            }
                        }
                    )
                }
        }
    }

    private fun showNotification(
        context: Context,
        message: RemoteMessage
    ) {
        // Extras are added only from a non-empty data payload; when both "video" and "feed" keys
        // are present, the intent carries both.
        val intent = Intent(context, MainActivity::class.java)

        message.data.takeIf { it.isNotEmpty() }?.let { data ->

            data["video"]?.let { videoId ->
                intent.putExtra("video", videoId)
                // Only a video message posts an app event, with the ready message resource and the
                // video id; a feed message only adds its extra and logs analytics.
                AppEvents.INSTANCE.postVideoReady(R.string.video_ready_message, videoId)
                AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE,
                    "action",
                    "Notification_Video_receive", null, null, null, 28, null
                )
            }

            data["feed"]?.let { feedId ->
                intent.putExtra("feed", feedId)
                AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE,
                    "action",
                    "Notification_Like_receive", null, null, null, 28, null
                )
            }
        }

        // The message id as request code gives each notification its own PendingIntent, with its
        // own extras. FLAG_ONE_SHOT lets it fire only once. FLAG_UPDATE_CURRENT refreshes the
        // extras when a request code repeats.
        val pendingIntent = PendingIntent.getActivity(
            context,
            IntParser.parseIntOrZero(message.messageId), /* Request code */
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The channel id comes from a string resource and is used both for the builder and for the
        // channel created below.
        val channelId = context.getString(R.string.default_notification_channel_id)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder =
            NotificationCompat.Builder(context, channelId)
                .apply {
                    setSmallIcon(R.drawable.ic_notification)
                    // Title and body come from the notification payload and are null for a
                    // data-only message.
                    setContentTitle(message.notification?.title)
                    setContentText(message.notification?.body)
                    setStyle(NotificationCompat.BigTextStyle())
                    setLargeIcon(ContextCompat.getDrawable(context, R.drawable.ic_notification)?.toBitmap())
                    // Auto-cancel is off, so tapping the notification leaves it in place. The same
                    // PendingIntent serves both as the full-screen intent, with the high-priority
                    // flag set, and as the tap action.
                    setAutoCancel(false)
                    setSound(defaultSoundUri)
                    setFullScreenIntent(pendingIntent, true)
                    setContentIntent(pendingIntent)
                }


        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on every notification; creating a channel whose id already exists does not
            // change that channel's importance.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Uses the same parsed message id as the request code. Two messages whose ids parse to the
        // same number therefore share one notification slot, and the later one replaces the
        // earlier.
        notificationManager.notify(
            IntParser.parseIntOrZero(message.messageId),
            builder.build()
        )
    }

    /**
     * Only messages with a data payload lead to a notification here; a message with only a
     * notification payload is logged and nothing more is shown by this method.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        LogUtils.logWarning("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        remoteMessage.data.takeIf { it.isNotEmpty() }?.let {
            LogUtils.logWarning("Message data payload: ${remoteMessage.data}")
            handleNotification(remoteMessage)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            LogUtils.logWarning("Message Notification Body: ${it.body}")
        }
    }

    /**
     * Called when a new registration token is issued; forwards it to the server.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is forwarded whatever the state; the checks in sendRegistrationTokenToServer
        // decide whether anything is sent.
        sendRegistrationTokenToServer(token)
    }
}
