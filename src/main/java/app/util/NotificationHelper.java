/*
 * Posts one push notification on a fixed channel id, with a big-text body or, when a bitmap is
 * given, a big-picture body. On Android O and later it creates the channel before notifying. Each
 * notification gets a fresh id from AppPreferences, so earlier ones are not replaced.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.prefs.AppPreferences;

import com.galtanor.vas.R;

public class NotificationHelper {

    public static void showPushNotification(Context context, Intent intent, String title, String message, String detailMessage, Bitmap bitmap) {
        // The same channel id string is used here, in setChannelId and in the NotificationChannel
        // below; changing one without the others posts to a channel that may not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "T-VAS.Push.Alarm");
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(R.mipmap.ic_launcher_mono);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setColor(ContextCompat.getColor(context, R.color.primary));
        builder.setChannelId("T-VAS.Push.Alarm");
        builder.setAutoCancel(true);
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT means equal intents share one PendingIntent,
            // whose extras are overwritten by each call.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }

        if (bitmap != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().setBigContentTitle(title).setSummaryText(message).bigPicture(bitmap);
            // This replaces the BigTextStyle set above, so with a bitmap the message appears only
            // as summary text.
            builder.setStyle(style);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "T-VAS.Push.Alarm",
                    context.getString(R.string.noti_channel_push),
                    NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists keeps it; the importance given here takes
            // effect only when the channel is first created.
            manager.createNotificationChannel(channel);
        }
        // -1 is Notification.DEFAULT_ALL, turning on default sound, vibration and lights.
        builder.setDefaults(-1);

        manager.notify(AppPreferences.nextNotificationId(), builder.build());
    }
}
