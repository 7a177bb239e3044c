package cool.f3.start;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.login.email.LoginWithEmailFragment;
import cool.f3.ui.reactivate.ReactivateAccountFragment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs J03/J05: from the welcome screen, log in with e-mail and password; the server answers that
 * the account is deactivated, and the program opens the reactivation screen with those credentials (J05), whose
 * activate button logs in again with activate set.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLogInTest {

  private static final MockWebServer server = new MockWebServer();

  @BeforeClass
  public static void startServer() throws Exception {
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        if (request.getPath().startsWith("/v1/login") && request.getBody().clone().readUtf8().contains("activate=true")) {
          return new MockResponse().setHeader("Content-Type", "application/json")
              .setBody("{\"user_id\":\"user-7\",\"auth_token\":\"token-7\",\"expire_at\":0,\"mqtt_client_id\":\"m7\"}");
        }
        if (request.getPath().startsWith("/v1/login")) {
          return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json")
              .setBody("{\"error_code\":1404,\"error_message\":\"deactivated\",\"status\":403,\"type\":\"error\"}");
        }
        return new MockResponse().setResponseCode(404);
      }
    });
    server.start();
    System.setProperty("f3.api.baseUrl", server.url("/").toString());
    System.setProperty("f3.upload.baseUrl", server.url("/").toString());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.shutdown();
  }

  @Test
  public void deactivatedAccountLogInOpensReactivation() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    FragmentActivity activity = Start.launcher();
    idle();

    activity.findViewById(R.id.btn_log_in).performClick();
    idle();
    DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login_options");
    assertNotNull("the log-in button showed no options", options);
    options.requireView().findViewById(R.id.option_email).performClick();
    idle();
    assertEquals(LoginWithEmailFragment.class, current(activity).getClass());

    ((EditText) activity.findViewById(R.id.edit_email)).setText("ann@mail.example");
    ((EditText) activity.findViewById(R.id.edit_password)).setText("secret-1");
    activity.findViewById(R.id.btn_fab_login).performClick();

    RecordedRequest login = null;
    while ((login = server.takeRequest(10, TimeUnit.SECONDS)) != null && !login.getPath().startsWith("/v1/login")) { }
    assertNotNull("no POST /v1/login reached the server", login);
    assertEquals("POST", login.getMethod());
    String body = login.getBody().readUtf8();
    assertTrue(body, body.contains("email=ann%40mail.example") && body.contains("password=secret-1"));

    for (int i = 0; i < 100 && !(current(activity) instanceof ReactivateAccountFragment); i++) {
      Thread.sleep(50);
      idle();
    }
    assertEquals(ReactivateAccountFragment.class, current(activity).getClass());
    assertTrue(activity.findViewById(R.id.btn_activate_account).isShown());

    // J05: activating logs in again with the same credentials and activate set; the session is stored.
    activity.findViewById(R.id.btn_activate_account).performClick();
    while ((login = server.takeRequest(10, TimeUnit.SECONDS)) != null && !login.getPath().startsWith("/v1/login")) { }
    assertNotNull("activating sent no log-in", login);
    body = login.getBody().readUtf8();
    assertTrue(body, body.contains("email=ann%40mail.example") && body.contains("activate=true"));
    for (int i = 0; i < 100 && !"token-7".equals(PreferenceManager.getDefaultSharedPreferences(activity).getString("auth_token", "")); i++) {
      Thread.sleep(50);
      idle();
    }
    assertEquals("token-7", PreferenceManager.getDefaultSharedPreferences(activity).getString("auth_token", ""));
  }

  private static Fragment current(FragmentActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
