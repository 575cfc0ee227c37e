/*
 * Receives FCM messages and sends each down one of three paths. If the message has
 * "es_interaction_id" and the OS check passes, it is logged to analytics and handed to the parent
 * Reteno service. Bank pushes go to handleNortazoBankPush, and everything else is shown locally by
 * sendNotification. sendNotification takes titles from the local chat store, derives channel and
 * notification ids from the payload, and drops pushes for the chat topic already on screen. It
 * also downloads an optional image and builds a notification whose tap opens SplashActivity with
 * the payload as extras. New tokens go to FirebaseTokenPusher and to freebank, and notify failures
 * are recorded to Crashlytics rather than thrown.
 */
package ua.telviro.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import co.tinode.tinodesdk.ComTopic
import com.bank.BankChannelFactory
import com.bank.NotificationChannelFactory2
import com.bank.NotificationChannelSetup
import com.bank.isOsVersionSupported2
import com.google.firebase.messaging.RemoteMessage
import com.reteno.fcm.RetenoFirebaseMessagingService
import java.net.HttpURLConnection
import java.net.URL
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.chat.ChatEventListener
import ua.telviro.data.chat.VxCard
import ua.telviro.data.chat.provider.ChatDb
import ua.telviro.facilities.EventBus
import ua.telviro.ui.SplashActivity
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.main.MainActivity

class MKFirebaseMessagingService : RetenoFirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This check runs first, so an es push is never treated as a bank push; when the OS check
        // fails, the message falls through and may reach the data-push branch below.
        if (getBundle(remoteMessage.data).containsKey("es_interaction_id") && isOsVersionSupported2()) {
            remoteMessage.data["es_interaction_id"]?.let {
                pushChAnalytics(it)
            }
            // The parent Reteno service builds and shows these notifications itself.
            super.onMessageReceived(remoteMessage)
        } else if (isNortazoBankNotification(remoteMessage)) {
            handleNortazoBankPush(remoteMessage)
        } else {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let { notification ->
                notification.body?.let { messageBody ->
                    val messageId: String? = remoteMessage.messageId
                    // A notification payload with a body is shown as a non-data push, which gets
                    // the fixed shared id; the return keeps the data branch from also firing,
                    // while a notification with a null body falls through to it.
                    sendNotification(messageId,
                        remoteMessage.notification?.title,
                        messageBody,
                        remoteMessage.data,
                        false)
                    return
                }
            }
            // Reached for data-only es messages, either when the OS check failed or when the
            // notification had no body; title and body come from "es_title" and "es_content".
            if (remoteMessage.data.isNotEmpty() && remoteMessage.data
                    .containsKey("es_interaction_id")
            ) {
                val data = remoteMessage.data
                val esId = data["es_interaction_id"]
                sendNotification(
                    messageId = esId,
                    messageTitleArg = data["es_title"],
                    messageBodyArg = data["es_content"],
                    payloadData = remoteMessage.data,
                    isDataPush = true,
                )
                esId?.let {
                    // Analytics are sent only after sendNotification returns.
                    pushChAnalytics(it)
                }

            }
        }
    }

    private fun getBitmapFromUrl(imageUrl: String?): Bitmap? {
        // A null or empty URL returns null without touching the network.
        if (TextUtils.isEmpty(imageUrl)) {
            return null
        }
        return (try {
            val url = URL(imageUrl)
            val connection = (url.openConnection() as HttpURLConnection)
            try {
                connection.doInput = true
                connection.connect()
                // decodeStream returns null for content it cannot decode; finally disconnects
                // whether the read succeeds or throws.
                connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Throwable) {
            // Any failure, including a malformed URL or an I/O error, is recorded and yields null;
            // the download blocks the calling thread until it finishes.
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        })
    }

    private fun pushChAnalytics(messageId: String) {
        // A non-null fragment means MainActivity is resumed, so the push counts as a foreground
        // event; otherwise a screen named after this class is created before the receive event.
        getCurrentFragment()?.let {
//            Send FOREGROUND event PUSH
            FirebaseHelper.pushEsPushEvent(messageId, EventType.NOTIFICATION_FOREGROUND)
        } ?: run {
//                Send RECEIVE event PUSH
            MKAnalytics.get().createScreen(MKFirebaseMessagingService::class.java.simpleName)
            FirebaseHelper.pushEsPushEvent(messageId, EventType.NOTIFICATION_RECEIVE)
        }
    }

    private fun getCurrentFragment(): Fragment? {
        // Only a resumed MainActivity yields a fragment; any other current activity gives null.
        val mkApplication = MainApplication.get(application)
        mkApplication?.currentActivity?.let { currentActivity ->
            if (currentActivity is MainActivity) {
                val activity = MainActivity.getMainActivity(currentActivity)
                if (activity.isActivityResumed()) {
                    return activity.getCurrentFragment()
                }
            }
        }
        return null
    }

    private fun getPendingIntent(payloadData: Map<String, String>, notifyId: Int): PendingIntent {
        // CLEAR_TOP with SINGLE_TOP delivers the tap to an existing MainActivity instead of
        // stacking a new one; the BANK_PUSH extra marks the origin.
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("BANK_PUSH", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val bundle = Bundle()
        for (entry in payloadData.entries) {
            bundle.putString(entry.key, entry.value)
        }
        intent.putExtras(bundle)

        // From API 31, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only there.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        // notifyId is the request code, so bank pushes with different ids get separate pending
        // intents.
        return PendingIntent.getActivity(applicationContext, notifyId, intent, flags)
    }

    private fun handleNortazoBankPush(remoteMessage: RemoteMessage) {
        if (remoteMessage.data == null) return
        val data = remoteMessage.data
        var contentTitle = data["contentTitle"]
        val contentText = data["contentText"]
        try {
            // Freebank gets the data before any notification is built; only NumberFormatException
            // is caught here, so any other exception ends this method before anything is shown.
            handleFreeBankPush(this, data)
        } catch (e: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        if (TextUtils.isEmpty(contentTitle)) {
            contentTitle = "Bank"
        }

        // This fixed default is also used by sendNotification for non-data pushes, so
        // notifications sharing it replace one another. For example, "notifyId" "42" gives id 42,
        // while "abc" keeps the default and is recorded.
        var notifyId = -1237319805
        val idStr = data["notifyId"]
        if (!TextUtils.isEmpty(idStr)) {
            try {
                notifyId = idStr!!.toInt()
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        val pendingIntent = getPendingIntent(data, notifyId)

        var channelId = data["fcmChannel"]
        // A missing or empty "fcmChannel" falls back to "nortazo_bank"; any other value is kept.
        if (TextUtils.isEmpty(channelId)) {
            channelId = "nortazo_bank"
        }

        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(contentText)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId ?: NOTIFICATION_CHANEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(contentTitle)
            .setTicker(contentTitle)
            .setContentText(contentText)
            .setStyle(bigTextStyle)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // getDefaultUri may return null, in which case no sound is set.
        defaultSoundUri?.let(notificationBuilder::setSound)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so the channel is created only there,
            // after the shared setup is initialized.
            NotificationChannelSetup.ensureInitialized()
            notificationManager.createNotificationChannel(BankChannelFactory.createChannel(channelId ?: NOTIFICATION_CHANEL_ID))
        }
        try {
            // A failed notify is recorded and not rethrown.
            notificationManager.notify(notifyId, notificationBuilder.build())
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageId    FCM message ID received in the intent.
     * @param messageTitleArg FCM message title received
     * @param messageBodyArg FCM message body received.
     * @param payloadData data
     * @param isDataPush is data push
     */
    private fun sendNotification(
        messageId: String?,
        messageTitleArg: String?,
        messageBodyArg: String?,
        payloadData: Map<String, String>?,
        isDataPush: Boolean,
    ) {
        var messageTitle = messageTitleArg
        val messageBody = messageBodyArg
        val extras = Bundle()
        extras.putString("google.message_id", messageId)


        // Data pushes take the hash of their message id, so distinct pushes stack; all others
        // share the fixed id and replace each other.
        var notifyID: Int = if (isDataPush && messageId != null) {
            messageId.hashCode()
        } else {
            -1237319805
        }
        var channelId = NOTIFICATION_CHANEL_ID


        var uName: String? = null
        var tName: String? = null
        payloadData?.let {
            var isGroup = false
            var isEmpty = false

            // Chat names are looked up only when the chat store exists; the topic's card supplies
            // tName, which later overrides the title when non-empty.
            ChatDb.getInstance()?.store?.let { storage ->
                val topic = it[TINODE_TOPIC_NAME]
                topic?.let { name ->
                    val topicObject = storage.topicGet(null, name)
                    val chatTopic = (topicObject as? ComTopic<*>)
                    (chatTopic?.pub as VxCard?)?.fn?.let { fn ->
                        if (TextUtils.isEmpty(fn)) {
                            return@let
                        }
                        tName = fn
                        isGroup = chatTopic?.isGrpType == true
                        // isEmpty is true only for a group topic whose card lacks chat_with; only
                        // then is the sender's name looked up.
                        isEmpty = isGroup && TextUtils.isEmpty((chatTopic?.pub as VxCard?)?.chat_with)
                    }
                }

                if (isGroup && isEmpty) {
                    // The sender comes from the "xfrom" key; an empty name is cleared, so the body
                    // gets no prefix.
                    val user = it[TINODE_USER_NAME]
                    user?.let { name ->
                        val userObject = storage.userGet(name)
                        val userChat = (userObject?.pub) as? VxCard
                        uName = userChat?.fn
                        uName?.let { fn ->
                            if (TextUtils.isEmpty(fn)) uName = null
                        }
                    }
                }
            }


            // Every payload entry is copied so it reaches SplashActivity as an extra.
            for (entry in it.entries) {
                extras.putString(entry.key, entry.value)
            }
            // Example: "promo" becomes "mk_push_promo", "mk_news" stays as is, and an empty value
            // keeps the default channel.
            it["channel"]?.let { channelKey ->
                val id = if (channelKey.isNotEmpty()) {
                    channelKey
                } else {
                    null
                }
                id?.let {
                    channelId = if (id.startsWith("mk_")) {
                        id
                    } else {
                        "mk_push_$id"
                    }
                }
            }
            it[TINODE_TOPIC_NAME]?.let { topic ->
                if (TextUtils.isEmpty(topic)) {
                    return@let
                }
                // A topic gets its own channel, for example "mk_push_promo" with topic "grp1"
                // becomes "mk_push_promo_grp1".
                channelId = topic.let { value -> "${channelId}_${value}" }//Additional id for topic messages
                // Topic hash plus sequence gives each message in a topic its own id; a "seq" of
                // "17" adds 17, and a missing or non-numeric value adds 0; the Int sum wraps on
                // overflow.
                notifyID = topic.hashCode() + (it["seq"]?.let { seqMsg ->
                    try {
                        seqMsg.toInt()
                    } catch (_: Throwable) {
                        0
                    }
                } ?: 0)//Additional int for next topic message
                // The unread-count event is posted before the on-screen check, so the count
                // updates even when the push is suppressed.
                EventBus.postToUi(ChatEventListener.OnChatUnreadMessagesCountChangedEvent(true))
                //Not show PUSH if Activity already in current topic visible on screen !
                val curentFragment = getCurrentFragment()
                // If the open MessagesFragment shows this same topic, returning here shows no
                // notification at all.
                if (curentFragment is MessagesFragment) {
                    if (curentFragment.arguments != null &&
                        topic == curentFragment.arguments?.getString("extra_topic_key")
                    ) {
                        return
                    }
                }
            }
        }
        val intentOfPush = Intent(this, SplashActivity::class.java)
        intentOfPush.putExtra("FIREBASE_PUSH", true)
        intentOfPush.putExtras(extras)
        // CLEAR_TASK with NEW_TASK clears any existing task, so the splash screen starts fresh.
        intentOfPush.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intentOfPush.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentOfPush.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Unlike getPendingIntent, FLAG_IMMUTABLE is set on every API level here.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notifyID, intentOfPush,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        // "image" is fetched first, "es_notification_image" replaces it whenever that key is
        // present, and "es_notification_images" is tried only while no bitmap has been obtained,
        // so up to two downloads run one after another.
        var contentPictureBitmap: Bitmap? = getBitmapFromUrl(payloadData?.get("image"))
        val esImageUrl = payloadData?.get("es_notification_image")
        if (esImageUrl != null) {
            contentPictureBitmap = getBitmapFromUrl(esImageUrl)
        }
        if (contentPictureBitmap == null && payloadData?.get("es_notification_images") != null) {
            val muChatOptionsBundle = getBundle(payloadData)
            if (muChatOptionsBundle.containsKey("es_notification_images")) {
                contentPictureBitmap = getBitmapFromUrl(muChatOptionsBundle.getImageUrl())
            }
        }

        // A chat topic name takes priority; otherwise an empty title falls back to the app name.
        if (!TextUtils.isEmpty(tName)) {
            messageTitle = tName
        } else {
            if (TextUtils.isEmpty(messageTitle)) {
                messageTitle = getString(R.string.app_name)
            }
        }

        var messageBodyWithName = messageBody
        if (!TextUtils.isEmpty(uName)) {
            // Example: sender "u1" and body "Hi" give "u1: Hi".
            messageBodyWithName = "${uName}: $messageBody"
        }

        intentOfPush.putExtras(extras)
        // A downloaded image switches the expanded view to a big picture; otherwise the full body
        // is shown as big text.
        val notificationLayoutExpanded: NotificationCompat.Style =
            if (contentPictureBitmap != null) {
                NotificationCompat.BigPictureStyle().bigPicture(contentPictureBitmap)
            } else {
                NotificationCompat.BigTextStyle().bigText(messageBodyWithName)
            }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(contentPictureBitmap)
            .setContentTitle(messageTitle)
            .setTicker(messageTitle)
            .setContentText(messageBodyWithName)
            .setStyle(notificationLayoutExpanded)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

//Notification Canceled when pressed clear button
        payloadData?.let {
            it["es_interaction_id"]?.let { esInteractionId ->
                val clearIntent = Intent(this, DeleteNotificationReceiver::class.java).apply {
                    putExtra("es_interaction_id", esInteractionId)
                    action = NOTIFICATION_CANCELLED
                }
                // CANCEL_CURRENT replaces an earlier broadcast intent with the same notifyID, so
                // the dismiss carries the latest id.
                val clearPendingIntent = PendingIntent.getBroadcast(
                    this,
                    notifyID,
                    clearIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder.setDeleteIntent(clearPendingIntent)
            }
        }
//END push canceled

        defaultSoundUri?.let(notificationBuilder::setSound)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.ensureInitialized()
            // Chat channels are named after the app, unlike bank channels, which come from
            // BankChannelFactory.
            notificationManager.createNotificationChannel(
                NotificationChannelFactory2.createChannel(
                    channelId,
                    getString(R.string.app_name)
                )
            )
        }
        try {
            notificationManager.notify(notifyID, notificationBuilder.build())
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onNewToken(s: String) {
        // super runs first so the Reteno base service also receives the token.
        super.onNewToken(s)
        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        try {
            // Failures here are recorded so that freebank still receives the token below.
            FirebaseTokenPusher(applicationContext).push()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        onNewFcmToken(s)
    }

    companion object {
        /**
         * Action set on the dismiss broadcast intent.
         */
        const val NOTIFICATION_CANCELLED = "notification_cancelled"
        const val RETENO_KEY = "YOUR_RETENO_ACCESS_KEY"
        const val NOTIFICATION_CHANEL_ID = "mk_firebase_messaging_service"
        /**
         * Payload key holding the chat topic name, also used for the channel suffix and for
         * suppression.
         */
        private const val TINODE_TOPIC_NAME = "topic"
        /**
         * Payload key holding the sender, whose name prefixes group messages.
         */
        private const val TINODE_USER_NAME = "xfrom"
        @JvmStatic
        fun clearNotification() {

        }
    }
}

/** The message data as a bundle of strings. */
private fun getBundle(data: Map<String, String>): Bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }

/** The image URL carried under "es_notification_images". */
private fun Bundle.getImageUrl(): String? = getString("es_notification_images")
