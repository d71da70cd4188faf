/*
 * Receives Firebase Cloud Messaging (FCM) data messages and turns each data map into a push
 * through PushFactory. It then routes the push by provider: Pubnub chat pushes become a local
 * notification only while the app is in the background, and Braze pushes are passed to Braze's own
 * receiver. Chat notifications build on shared state in PendingChatPush: a map of stored lines
 * keyed by sender plus offer, a flat list, a counter and a list of channel ids. The first pending
 * message shows as big text, and later ones replace it with an inbox listing every stored line.
 * Refreshed tokens go to the registration interactor.
 */
package com.zenmetra.jobs.common.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazePushReceiver
import com.braze.support.BrazeLogger
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseTabsActivity
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity
import com.zenmetra.jobs.common.AppStateChangeMonitor
import com.zenmetra.jobs.common.push.interactor.SendRegistrationTokenToProvidersInteractor
import com.zenmetra.jobs.common.push.model.LorvoVikPush
import com.zenmetra.jobs.common.push.model.Provider
import com.zenmetra.jobs.common.push.model.PubNubPush
import com.zenmetra.jobs.common.push.model.PushFactory
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.company.CompanyMainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

class CJFirebaseMessagingService : FirebaseMessagingService() {

  /**
   * Built once per service instance with the service as its context, and used only when Firebase
   * issues a new token.
   */
  private val sendRegistrationTokenToProvidersInteractor = SendRegistrationTokenToProvidersInteractor(this)

  /**
   * A single fixed id, so each chat notification replaces the previous one; this is why later
   * notifications rebuild the inbox from all stored messages.
   */
  val NOTIFICATION_ID = 123

  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)
    val factory = PushFactory()
    message.data
    // getPush may return null, and triggerActionsForPush then does nothing.
    triggerActionsForPush(factory.getPush(message.data), message)
  }

  private fun showNotification(lorvoVikPush: LorvoVikPush) {
    val intent = Intent()
    intent.setClass(this, getMainActivityClass(this))

    // Reached only from the Pubnub branch; the cast throws ClassCastException for any other push
    // type.
    val pubNubPush = lorvoVikPush as PubNubPush
    intent.putExtra("pushSenderObjectId", pubNubPush.senderId)
    intent.putExtra("pushChannelId", pubNubPush.channelId)

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Notification channels exist only from API 26; creating the same "chat" id again on every
    // push is accepted by the platform.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel("chat",
              "chat",
              NotificationManager.IMPORTANCE_DEFAULT)
      channel.setDescription("Chat channel")
      notificationManager.createNotificationChannel(channel)
    }

    val notificationBuilder = NotificationCompat.Builder(this, "chat")
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.drawable.push_icon_white)
            .setColor(ContextCompat.getColor(this, R.color.primary_blue))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)

    // Gives a bold first name followed by the message when both are non-empty, otherwise the plain
    // "name: message" string.
    val text = formatNotificationText(pubNubPush.firstName, pubNubPush.message,
            pubNubPush.firstName + ": " + pubNubPush.message)
    storePushMessage(pubNubPush.senderId + pubNubPush.offerId, text)

    // The counter is still 0 only for the first pending message; the message was stored just above
    // either way.
    if (PendingChatPush.numChatMessages == 0) {
      notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
      notificationBuilder.setContentText(text)
      PendingChatPush.numChatMessages += 1
    } else {
      // Creates an inbox style notification.
      val resources = resources
      val inboxStyle = NotificationCompat.InboxStyle()
      // Walks every stored key and adds each of its lines, including the message stored for this
      // push.
      for (entry in PendingChatPush.chatMessageMap.entries) {
        for (message in entry.value) {
          inboxStyle.addLine(message)
        }
      }
      // Incremented before the title is built, so the title counts this message: with two earlier
      // messages it shows 3.
      PendingChatPush.numChatMessages += 1
      inboxStyle.setBigContentTitle(resources.getString(R.string.pushchatnewmessages,
              PendingChatPush.numChatMessages.toString()))
      inboxStyle.setSummaryText(resources.getString(R.string.app_name))
      notificationBuilder.setContentText(getString(R.string.pushchatnewmessages,
              PendingChatPush.numChatMessages.toString()))
      notificationBuilder.setGroup("chats")
      notificationBuilder.setGroupSummary(true)
      notificationBuilder.setStyle(inboxStyle)
      notificationBuilder.setNumber(PendingChatPush.numChatMessages)
    }

    // Adds each non-empty channel id only once.
    if (TextUtils.isNotEmpty(pubNubPush.channelId) &&
        !PendingChatPush.channelIdList.contains(pubNubPush.channelId)) {
      val channelId = pubNubPush.channelId!!
      PendingChatPush.channelIdList.add(channelId)
    }

    // Counts distinct sender/offer keys, not individual messages.
    intent.putExtra("numChatUsers", PendingChatPush.chatMessageMap.size)
    // FLAG_CANCEL_CURRENT replaces any matching pending intent; FLAG_IMMUTABLE is required for
    // pending intents from API 31 onward.
    notificationBuilder.setContentIntent(PendingIntent.getActivity(this,
            generateRequestCode(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
  }

  companion object {
  /**
   * Exposed as a static method so Java callers need no instance.
   */
  @JvmStatic
  fun getMainActivityClass(context: Context): Class<out BaseTabsActivity> {
    // Company users open CompanyMainActivity; every other user type opens the candidate activity.
    return if (UserUtils.isCurrentUserOfType(context, UserUtils.UserType.COMPANY)) {
      CompanyMainActivity::class.java
    } else {
      NewCandidateMainActivity::class.java
    }
  }
  }

  private fun storePushMessage(id: String?, message: CharSequence) {
    // With an empty id the message is kept in neither the map nor the list, so later inbox
    // notifications leave it out.
    if (TextUtils.isNotEmpty(id)) {

      if (!PendingChatPush.chatMessageMap.containsKey(id)) {
        PendingChatPush.chatMessageMap.put(id!!, ArrayList<CharSequence>())
      }

      PendingChatPush.chatMessageMap[id]?.let {
        it.add(message)
      }


      // A flat list of all stored messages in arrival order, kept next to the keyed map.
      PendingChatPush.chatMessageList.add(message)
    }
  }

  private fun formatNotificationText(boldString: String?, normalString: String?, text: String): CharSequence {
    if (TextUtils.isNotEmpty(boldString) && TextUtils.isNotEmpty(normalString)) {
      val spannableString = SpannableString(boldString)
      spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      return SpannableStringBuilder(spannableString).append("    ").append(normalString)
    } else {
      return text
    }
  }

  private fun generateRequestCode(): Int {
    val rand = Random()
    // Seconds since the epoch divided by a random 1..200; for example, 1,000,000 seconds with
    // nextInt returning 4 gives 200,000. Codes can repeat.
    return Math.round(System.currentTimeMillis().toFloat() / 1000f) / (rand.nextInt(200) + 1)
  }

  private fun triggerActionsForPush(lorvoVikPush: LorvoVikPush?, remoteMessage: RemoteMessage) {
    if (lorvoVikPush != null) {
      // Pushes from any other provider are ignored.
      when (lorvoVikPush.provider) {
        Provider.Pubnub -> onChatPushNotificationReceived(lorvoVikPush)
        Provider.Braze -> onAppBoyNotificationReceived(remoteMessage)
        else -> {}
      }
    }
  }

  private fun onAppBoyNotificationReceived(remoteMessage: RemoteMessage) {
    // Logs under the tag of Braze's own FCM service.
    val TAG = BrazeLogger.getBrazeLogTag(BrazeFirebaseMessagingService::class.java)
    val pushReceiver = BrazePushReceiver()
    val data = remoteMessage.data
    BrazeLogger.i(TAG, "Got remote message from FCM: " + data)
    // Copies each data pair into a string extra under this routing action, so that
    // BrazePushReceiver handles it as an FCM message.
    val intent = Intent("firebase_messaging_service_routing_action")
    val extras = Bundle()
    for ((key, value) in data) {
      BrazeLogger.v(TAG, "Adding bundle item from FCM remote data with key: $key and value: $value")
      extras.putString(key, value)
    }
    intent.putExtras(extras)
    // Calls the receiver directly on this thread instead of sending a broadcast.
    pushReceiver.onReceive(this, intent)
  }

  private fun onChatPushNotificationReceived(lorvoVikPush: LorvoVikPush) {
    // In the foreground nothing is shown or stored, so the pending counter and map stay unchanged.
    if (!AppStateChangeMonitor.getInstance().isForeground()) {
      showNotification(lorvoVikPush)
    }
  }

  override fun onNewToken(token: String) {
    sendRegistrationToServer(token)
  }

  private fun sendRegistrationToServer(refreshedToken: String) {
    // The token is sent to the providers with a plain BaseSubscriber for the result.
    sendRegistrationTokenToProvidersInteractor.execute(refreshedToken, BaseSubscriber())
  }
}
