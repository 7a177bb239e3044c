/*
 * Drives one unseen-message push from the service to the screen under Robolectric. Preferences
 * hold a signed-in session, and a freshly created NotificationService is fed a RemoteMessage built
 * from a Bundle. The posted notification is then looked up in the shadow NotificationManager. Its
 * saved content intent is launched as MainActivity, to check which fragment fills the container.
 */
package cool.f3.start;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import cool.app.R;
import cool.f3.service.NotificationService;
import cool.f3.ui.chat.messages.ChatMessagesFragment;
import cool.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message, as the messaging SDK hands it to NotificationService, posts its
 * notification; the notification's intent opens MainActivity, which routes it to the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  static {
    // The program's requests go to this machine (nothing listens there), never to its own hosts.
    System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/");
    System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/");
  }

  @Test
  public void unseenMessagePushPostsNotificationThatOpensTheChat() {
    Context context = ApplicationProvider.getApplicationContext();
    // Written with commit rather than apply, so the session keys are on disk before the service
    // and the activity read them.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
        .putString("user_id", "me-1").putString("alert.state.complete_profile", "seen").commit();
    Bundle data = new Bundle();
    data.putString("type", "unseen_message");
    data.putString("username", "ann");
    data.putString("user_id", "u1");
    // create() runs the service's onCreate before the message arrives, as the system does before
    // delivering work.
    NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
    service.onMessageReceived(new RemoteMessage(data));

    // Looked up by tag and id. The tag ends with the pushed user_id u1, so different data would
    // leave this lookup returning null.
    Notification notification = shadowOf(context.getSystemService(NotificationManager.class))
        .getNotification("UnseenMessage_u1", 25);
    assertNotNull("the push posted no notification", notification);
    // getSavedIntent returns the intent wrapped in the PendingIntent, so the test can launch that
    // intent itself instead of sending it.
    Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // Idling the main looper runs posted fragment transactions, so the container holds the routed
    // fragment before the class check.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ChatMessagesFragment.class,
        activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
  }
}
