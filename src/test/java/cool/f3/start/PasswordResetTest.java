package cool.f3.start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.password.PasswordResetFragment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job J04: a password-recovery link (the launcher activity's "openResetPassword" command and token)
 * opens the reset screen on the welcome screen; the new password goes to the server with the token
 * and the program tells the user that it was reset.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

  private static final MockWebServer server = new MockWebServer();

  @BeforeClass
  public static void startServer() throws Exception {
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        return new MockResponse().setResponseCode(request.getPath().equals("/v1/me/password/recovery") ? 200 : 404);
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
  public void recoveryLinkResetsThePassword() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // The link reaches the launcher activity as extras (a plain MAIN start carries none).
    Intent launch = new Intent().setComponent(context.getPackageManager()
        .getLaunchIntentForPackage(context.getPackageName()).getComponent())
        .putExtra("command", "openResetPassword").putExtra("passwordRecoveryToken", "tok-7");
    FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch)
        .setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PasswordResetFragment.class, activity.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container).getClass());

    ((EditText) activity.findViewById(R.id.edit_password)).setText("Secret-Pass-9");
    Dialog before = ShadowDialog.getLatestDialog(); // the start's own notice (no Play services here)
    activity.findViewById(R.id.btn_reset_password).performClick();

    RecordedRequest reset = null;
    while ((reset = server.takeRequest(10, TimeUnit.SECONDS)) != null
        && !reset.getPath().equals("/v1/me/password/recovery")) { }
    assertNotNull("no password reset reached the server", reset);
    assertEquals("PUT", reset.getMethod());
    assertEquals("password_recovery_token=tok-7&new_password=Secret-Pass-9", reset.getBody().readUtf8());

    Dialog done = null;
    for (int i = 0; i < 100 && (done = ShadowDialog.getLatestDialog()) == before; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotSame("the program did not say that the password was reset", before, done);
    assertEquals(context.getString(R.string.you_have_successfully_reset_your_password),
        ((TextView) done.findViewById(android.R.id.message)).getText().toString());
  }
}
