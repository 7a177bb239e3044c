package cool.f3.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cool.app.R;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs J07/J08: the welcome screen's sign-up options, VKontakte: the VK sign-in hands back the account the run
 * sets, the server knows no such user, so the VK sign-up opens; its step posts the birth date and gender entered
 * with the account's token. Without an account the sign-in is cancelled and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignUpTest {

  private static MockWebServer server;
  private static final Locale locale = Locale.getDefault();

  @BeforeClass
  public static void startServer() throws Exception {
    server = Start.server(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        if (request.getPath().startsWith("/v1/oauth/vkontakte")) {
          return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json")
              .setBody("{\"error_code\":1403,\"error_message\":\"no user\",\"status\":404,\"type\":\"error\"}");
        }
        return new MockResponse().setResponseCode(404);
      }
    });
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.shutdown();
  }

  @After
  public void clearAccount() {
    System.clearProperty("vk.token");
    Locale.setDefault(locale);
  }

  @Test
  public void vkSignUpReachesServerWithAccountAndEntries() throws Exception {
    System.setProperty("vk.token", "vk-token-7");
    FragmentActivity welcome = chooseVkSignUp();

    RecordedRequest login = Start.takeRequest(server, "/v1/oauth/vkontakte");
    assertNotNull("the VK account reached no server", login);
    assertTrue(login.getBody().readUtf8().contains("oauth_token=vk-token-7"));
    Intent started = null;
    for (int i = 0; i < 100 && started == null; i++) {
      Thread.sleep(50);
      Start.idle();
      started = shadowOf(welcome).getNextStartedActivity();
    }
    assertNotNull("no sign-up followed the server's unknown-user answer", started);
    assertEquals(VKontakteSignUpActivity.class.getName(), started.getComponent().getClassName());

    VKontakteSignUpActivity signUp = Robolectric.buildActivity(VKontakteSignUpActivity.class, started).setup().get();
    Start.idle();
    // An empty name stops the step with its hint.
    Bundle date = new Bundle();
    date.putInt("year", 1990);
    date.putInt("month", 4);
    date.putInt("day_of_month", 12);
    signUp.getSupportFragmentManager().setFragmentResult("date_picker_request_key", date);
    signUp.findViewById(R.id.btn_fab_next).performClick();
    Start.idle();
    assertEquals(View.VISIBLE, signUp.findViewById(R.id.name_hint).getVisibility());

    ((EditText) signUp.findViewById(R.id.edit_name)).setText("Vera");
    signUp.findViewById(R.id.edit_gender).performClick();
    Start.idle();
    AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
    genders.getListView().performItemClick(null, 1, 1);
    Start.idle();
    assertTrue(signUp.findViewById(R.id.btn_fab_next).isEnabled());
    signUp.findViewById(R.id.btn_fab_next).performClick();

    RecordedRequest register = Start.takeRequest(server, "/v2/users/vkontakte");
    assertNotNull("the sign-up reached no server", register);
    String body = register.getBody().readUtf8();
    assertTrue(body, body.contains("oauth_token=vk-token-7") && body.contains("birthday=1990-04-12")
        && body.contains("gender=female"));
  }

  @Test
  public void vkSignInWithoutAccountIsCancelled() throws Exception {
    FragmentActivity welcome = chooseVkSignUp();
    Thread.sleep(300);
    Start.idle();
    assertNull(shadowOf(welcome).getNextStartedActivity());
    RecordedRequest request;
    while ((request = server.takeRequest(500, TimeUnit.MILLISECONDS)) != null) {
      assertFalse("a cancelled sign-in reached the server", request.getPath().startsWith("/v1/oauth/vkontakte"));
    }
    assertTrue(welcome.findViewById(R.id.btn_signup).isShown());
  }

  private FragmentActivity chooseVkSignUp() throws Exception {
    // The sign-up options show VKontakte where VK is the preferred network.
    Locale.setDefault(new Locale("ru", "RU"));
    FragmentActivity activity = Start.launcher();
    while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) { }
    activity.findViewById(R.id.btn_signup).performClick();
    Start.idle();
    DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sign_up_options");
    assertNotNull("the sign-up button showed no options", options);
    options.requireView().findViewById(R.id.option_vk).performClick();
    Start.idle();
    return activity;
  }


}
