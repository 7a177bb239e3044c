package cool.f3.start;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.main.dialog.PersonalizedAdsDialog;
import cool.f3.ui.main.dialog.ThirdPartyAnalyticsDialog;
import cool.f3.ui.settings.SettingsFragment;
import cool.f3.ui.settings.accounts.LinkedAccountsFragment;
import cool.f3.ui.settings.edit.email.EditEmailFragment;
import cool.f3.ui.settings.edit.name.EditNameFragment;
import cool.f3.ui.settings.edit.password.ChangePasswordFragment;
import cool.f3.ui.settings.edit.username.EditUsernameFragment;
import cool.f3.ui.welcome.WelcomeFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cool.f3.start.JobRun.click;
import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.request;
import static cool.f3.start.JobRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs J31 (account settings: name, username, e-mail, password, linked accounts, log out), J32 (an EU
 * user's consents: the personalised-ads screen and the third-party analytics dialog that the home screen opens) and J35's feedback, each from the settings screen that the Me tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

  private static MockWebServer server;
  private static volatile boolean euBased;

  @BeforeClass
  public static void startServer() throws Exception {
    server = Start.server(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        String call = request.getMethod() + " " + request.getPath();
        if (call.startsWith("GET /v1/system/versions")) {
          return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"eu_based\":" + euBased + ","
              + "\"signup_with_email_enabled\":true,\"android\":{},\"ios\":{},\"server\":{\"latest\":\"1.0.0\"}}");
        }
        if (call.startsWith("PUT /v1/me/password")) {
          return new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
              .setBody("{\"error_code\":1006,\"error_message\":\"invalid password\",\"status\":400,\"type\":\"error\"}");
        }
        if (call.startsWith("PUT /v1/me/profile/") || call.startsWith("PATCH /v1/me/") || call.startsWith("DELETE /v1/me")) {
          return new MockResponse().setResponseCode(204);
        }
        return new MockResponse().setResponseCode(404);
      }
    });
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.shutdown();
  }

  private static FragmentActivity openSettings() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    click(activity, R.id.tab_profile);
    click(activity, R.id.btn_settings);
    assertEquals(SettingsFragment.class, current(activity).getClass());
    return activity;
  }

  private static void type(FragmentActivity activity, int id, String text) {
    ((EditText) JobRun.view(activity, id)).setText(text);
  }

  @Test
  public void editsReachTheServer() throws Exception {
    FragmentActivity activity = openSettings();
    click(activity, R.id.username);
    assertEquals(EditUsernameFragment.class, current(activity).getClass());
    type(activity, R.id.edit_username, "ann_new");
    click(activity, R.id.btn_done);
    assertEquals("username=ann_new", request(server, "PUT", "/v1/me/profile/username").getBody().readUtf8());

    JobRun.navigator(activity).openEditEmail();
    JobRun.idle();
    assertEquals(EditEmailFragment.class, current(activity).getClass());
    type(activity, R.id.edit_email, "ann@mail.example");
    click(activity, R.id.btn_done);
    assertEquals("email=ann%40mail.example", request(server, "PATCH", "/v1/me/connections/email").getBody().readUtf8());
    waitFor("the saved e-mail did not close its screen", () -> !(current(activity) instanceof EditEmailFragment));

    JobRun.navigator(activity).openEditName("Ann");
    JobRun.idle();
    assertEquals(EditNameFragment.class, current(activity).getClass());
    type(activity, R.id.edit_name, "Anna");
    click(activity, R.id.btn_done);
    assertEquals("name=Anna", request(server, "PUT", "/v1/me/profile/name").getBody().readUtf8());
  }

  @Test
  public void wrongOldPasswordShowsTheCodesError() throws Exception {
    FragmentActivity activity = openSettings();
    click(activity, R.id.btn_change_password);
    assertEquals(ChangePasswordFragment.class, current(activity).getClass());
    type(activity, R.id.edit_text_old_password, "old-secret");
    type(activity, R.id.edit_text_new_password, "new-secret-1");
    click(activity, R.id.btn_done);
    String body = request(server, "PUT", "/v1/me/password").getBody().readUtf8();
    assertTrue(body, body.contains("old_password=old-secret") && body.contains("new_password=new-secret-1"));
    String error = activity.getString(R.string.error_existing_password_is_incorrect);
    waitFor("the wrong password was not shown", () -> JobRun.shows(activity.getWindow().getDecorView(), error));
  }

  @Test
  public void linkedAccountsConnectVKontakte() throws Exception {
    System.setProperty("vk.token", "vk-token");
    System.setProperty("vk.userId", "42");
    try {
      FragmentActivity activity = openSettings();
      click(activity, R.id.btn_linked_accounts);
      assertEquals(LinkedAccountsFragment.class, current(activity).getClass());
      click(activity, R.id.btn_connect_vk);
      String body = request(server, "POST", "/v1/me/connections/vkontakte").getBody().readUtf8();
      assertTrue(body, body.contains("vk-token"));
    } finally {
      System.clearProperty("vk.token");
      System.clearProperty("vk.userId");
    }
  }

  @Test
  public void logOutReturnsToWelcomeWithoutSession() throws Exception {
    FragmentActivity activity = openSettings();
    click(activity, R.id.btn_logout);
    waitFor("log-out did not open the welcome screen", () -> current(activity) instanceof WelcomeFragment);
    assertFalse(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        .getString("auth_token", "").length() > 0);
  }

  @Test
  public void euConsentsReachTheServer() throws Exception {
    euBased = true;
    try {
      FragmentActivity activity = JobRun.launchSignedIn();
      waitFor("no personalised-ads consent was asked", () -> current(activity) instanceof PersonalizedAdsDialog);
      click(activity, R.id.btn_agree);
      String body = request(server, "PATCH", "/v1/me/settings").getBody().readUtf8();
      assertEquals("agreed_to_personalized_ads=true", body);
      waitFor("no third-party analytics consent was asked", () -> activity.getSupportFragmentManager()
          .findFragmentByTag(ThirdPartyAnalyticsDialog.class.getSimpleName()) != null);
      ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ThirdPartyAnalyticsDialog.class
          .getSimpleName())).requireView().findViewById(R.id.btn_agree).performClick();
      JobRun.idle();
      assertEquals("agreed_to_third_party_analytics=true", request(server, "PATCH", "/v1/me/settings").getBody().readUtf8());
    } finally {
      euBased = false;
    }
  }

  @Test
  public void feedbackSendsAnEmailIntent() throws Exception {
    FragmentActivity activity = openSettings();
    click(activity, R.id.btn_feedback);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, email.getAction());
    assertEquals("mailto:", email.getDataString());
  }
}
