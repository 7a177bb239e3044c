/*
 * Creates an account over HTTP, writes its token and id to the default shared preferences so
 * MainActivity starts signed in, and builds that activity. It then calls FollowService's
 * onHandleWork directly with a follow intent on a separate thread, as the service's worker would.
 * Finally it polls the server's following list with the same token until the followed id appears,
 * and checks the stored follow. The preferences must be committed before the activity is built,
 * since the session is read from them at start.
 */
package cool.f3.start;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;

import cool.f3.service.FollowService;
import cool.main.ui.MainActivity;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A queue service: a follow queued for FollowService, as FollowService.startFollow queues
 * it, is sent by the running program to the stand-in server, which lists it among the user's
 * followings.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowQueueTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  @Test
  public void queuedFollowReachesTheServer() throws Exception {
    OkHttpClient http = new OkHttpClient();
    JsonNode auth;
    // The sign-up is a form POST; its JSON answer carries the auth_token and user_id used for the
    // session and later requests.
    try (Response signUp = http.newCall(new Request.Builder().url(standIn.server().getUrl() + "v1/users/email")
        .post(new FormBody.Builder().add("email", "ann@mail.example").add("password", "secret-1").build()).build())
        .execute()) {
      auth = standIn.server().getMapper().readTree(signUp.body().string());
    }
    Context context = ApplicationProvider.getApplicationContext();
    // commit() writes synchronously, so the values are in place before the activity is created;
    // marking the profile-completion alert seen keeps it from coming up.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("auth_token", auth.get("auth_token").asText()).putString("user_id", auth.get("user_id").asText())
        .putString("alert.state.complete_profile", "seen").commit();
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class,
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Intent follow = new Intent().putExtra("userId", "u2").putExtra("targetState", 1).putExtra("currentState", 0)
        .putExtra("source", "profile").putExtra("isPrivateAccount", false);
    // create() runs only onCreate and queues no work, so the protected onHandleWork is reached
    // through reflection.
    FollowService service = Robolectric.buildService(FollowService.class).create().get();
    Method onHandleWork = FollowService.class.getDeclaredMethod("onHandleWork", Intent.class);
    onHandleWork.setAccessible(true);
    // JobIntentService hands each queued intent to onHandleWork on its worker thread.
    Thread worker = new Thread(() -> {
      try {
        onHandleWork.invoke(service, follow);
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    });
    worker.start();
    // join() blocks until onHandleWork returns, so the follow has been handled before polling
    // begins.
    worker.join();

    String followings = "";
    // Polls at most 100 times, 50 ms apart; each round idles the main looper so replies posted
    // there can run, and the loop stops as soon as the answer mentions "u2".
    for (int i = 0; i < 100 && !followings.contains("u2"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      try (Response list = http.newCall(new Request.Builder().url(standIn.server().getUrl() + "v1/me/following")
          .header("X-Auth-Token", auth.get("auth_token").asText()).build()).execute()) {
        followings = list.body().string();
      }
    }
    JsonNode page = standIn.server().getMapper().readTree(followings);
    // If polling ran out, these checks fail on the last answer fetched.
    assertEquals(1, page.get("data").size());
    assertEquals("u2", page.get("data").get(0).get("id").asText());
    // The follow's source comes from the intent's "source" extra.
    Map<String, Object> stored = standIn.server().records("follows").get(0);
    assertEquals("profile", stored.get("source"));
    // The program's answers to the follow arrive on background threads: let them reach the screen before the
    // next test's application starts (a late snackbar would run in its set-up).
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
