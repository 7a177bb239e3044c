/*
 * Drives account jobs through the settings UI, then reads the StandInRule server's records to see
 * what reached it. storeUser clears the store before every case, saves user-1 and keeps the
 * returned map in user. The assertions read fields of that map, so they expect the server to
 * update the saved record in place. openSettings marks the device online, launches the signed-in
 * app, keeps its controller in app, and taps through the Me tab to settings. Cases that change
 * global state (VK properties, the EU flag) restore it in finally.
 */
package cool.f3.start;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.main.dialog.PersonalizedAdsDialog;
import cool.f3.ui.main.dialog.ThirdPartyAnalyticsDialog;
import cool.f3.ui.reactivate.ReactivateAccountFragment;
import cool.f3.ui.settings.SettingsFragment;
import cool.f3.ui.settings.accounts.LinkedAccountsFragment;
import cool.f3.ui.settings.edit.email.EditEmailFragment;
import cool.f3.ui.settings.edit.name.EditNameFragment;
import cool.f3.ui.settings.edit.password.ChangePasswordFragment;
import cool.f3.ui.settings.edit.username.EditUsernameFragment;
import cool.f3.ui.welcome.WelcomeFragment;

import java.util.Map;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static cool.f3.start.JobRun.click;
import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.tap;
import static cool.f3.start.JobRun.view;
import static cool.f3.start.JobRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account settings (name, username, e-mail, password, linked accounts, log out), deactivation (deactivate, then
 * reactivate at the next log-in), consents (an EU
 * user's consents: the personalised-ads screen and the third-party analytics dialog that the home screen opens) and feedback, each from the settings screen that the Me tab opens.
 * Against the stand-in server, which holds the signed-in user; each case checks what it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();
  /**
   * The record map that the server returned for user-1, which the polls read to see edits arrive.
   * It is replaced in each storeUser.
   */
  private Map<String, Object> user;

  /** Each case starts from a server that holds only the signed-in user. */
  @Before
  public void storeUser() {
    // Clearing first drops records that earlier cases saved (a second user, devices, connections),
    // so each case's checks see only its own writes.
    standIn.server().getStore().clear();
    user = standIn.server().save("users", Map.of("id", "user-1", "auth_token", "token-1", "email", "ann@mail.example",
        "password", "secret-1", "name", "Ann", "username", "ann", "state", "active"));
  }

  /** The controller of the activity that openSettings started. */
  private static ActivityController<? extends FragmentActivity> app;

  private static FragmentActivity openSettings() throws Exception {
    // Online, as Android tells the app's connectivity receiver at once, so the start syncs.
    ApplicationProvider.getApplicationContext().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // The controller is kept so that a case can drive the lifecycle, as
    // editEmailKeepsTheAddressOnReturn does.
    app = JobRun.launchSignedInApp();
    FragmentActivity activity = app.get();
    click(activity, R.id.tab_profile);
    click(activity, R.id.btn_settings);
    // Checked at once, without waitFor, so the two clicks must already have opened settings when
    // click returns.
    assertEquals(SettingsFragment.class, current(activity).getClass());
    return activity;
  }

  /**
   * Throws ClassCastException if the view with that id is not an EditText.
   */
  private static void type(FragmentActivity activity, int id, String text) {
    ((EditText) JobRun.view(activity, id)).setText(text);
  }

  @Test
  public void editsReachTheServer() throws Exception {
    FragmentActivity activity = openSettings();
    // The start's sync carries the account's e-mail connection, which shows the e-mail row.
    waitFor("the e-mail row did not show", () -> JobRun.shows(view(activity, R.id.email), "ann@mail.example"));
    tap(view(activity, R.id.username));
    assertEquals(EditUsernameFragment.class, current(activity).getClass());
    // A second record holding bob makes that username taken, so typing bob must disable Done. No
    // record holds ann_new, so typing it enables Done.
    standIn.server().save("users", Map.of("id", "user-2", "username", "bob"));
    type(activity, R.id.edit_username, "bob");
    waitFor("the server's taken username was not refused", () -> !JobRun.view(activity, R.id.btn_done).isEnabled());
    type(activity, R.id.edit_username, "ann_new");
    waitFor("a free username was not accepted", () -> JobRun.view(activity, R.id.btn_done).isEnabled());
    click(activity, R.id.btn_done);
    // Polls the map that storeUser kept until the server writes the new username into it.
    waitFor("the username did not reach the server", () -> "ann_new".equals(user.get("username")));
    waitFor("settings did not show the new username", () -> current(activity) instanceof SettingsFragment
        && JobRun.shows(view(activity, R.id.username), "ann_new"));

    tap(view(activity, R.id.email));
    assertEquals(EditEmailFragment.class, current(activity).getClass());
    type(activity, R.id.edit_email, "ann.new@mail.example");
    waitFor("a valid e-mail was not accepted", () -> JobRun.view(activity, R.id.btn_done).isEnabled());
    click(activity, R.id.btn_done);
    waitFor("the e-mail did not reach the server", () -> "ann.new@mail.example".equals(user.get("email")));
    waitFor("the saved e-mail did not close its screen", () -> !(current(activity) instanceof EditEmailFragment));

    // The name screen is opened through the navigator rather than a row tap. JobRun.idle runs the
    // transaction before the class check.
    JobRun.navigator(activity).openEditName("Ann");
    JobRun.idle();
    assertEquals(EditNameFragment.class, current(activity).getClass());
    type(activity, R.id.edit_name, "Anna");
    click(activity, R.id.btn_done);
    waitFor("the name did not reach the server", () -> "Anna".equals(user.get("name")));
  }

  /** The e-mail screen, left for another app and come back to, still holds the stored address once. */
  @Test
  public void editEmailKeepsTheAddressOnReturn() throws Exception {
    FragmentActivity activity = openSettings();
    waitFor("the e-mail row did not show", () -> JobRun.shows(view(activity, R.id.email), "ann@mail.example"));
    tap(view(activity, R.id.email));
    assertEquals(EditEmailFragment.class, current(activity).getClass());
    app.pause().stop().restart().resume();
    JobRun.idle();
    assertEquals("ann@mail.example", ((EditText) view(activity, R.id.edit_email)).getText().toString());
  }

  /** The server refuses a wrong old password with the code that the screen reads; the right one changes it. */
  @Test
  public void wrongOldPasswordShowsTheCodesError() throws Exception {
    FragmentActivity activity = openSettings();
    waitFor("an e-mail user's settings did not show Change password", () -> view(activity, R.id.btn_change_password).isShown());
    tap(view(activity, R.id.btn_change_password));
    assertEquals(ChangePasswordFragment.class, current(activity).getClass());
    // old-secret differs from the stored secret-1, so the server refuses the change and the stored
    // password stays secret-1.
    type(activity, R.id.edit_text_old_password, "old-secret");
    type(activity, R.id.edit_text_new_password, "new-secret-1");
    waitFor("the typed passwords were not accepted", () -> JobRun.view(activity, R.id.btn_done).isEnabled());
    click(activity, R.id.btn_done);
    // The expected text comes from the same string resource that the screen shows, and it is
    // searched in the whole decor view, wherever the error is drawn.
    String error = activity.getString(R.string.error_existing_password_is_incorrect);
    waitFor("the wrong password was not shown", () -> JobRun.shows(activity.getWindow().getDecorView(), error));
    assertEquals("secret-1", user.get("password"));

    // Retyping the stored secret-1, with new-secret-1 still in its field, lets the change through.
    type(activity, R.id.edit_text_old_password, "secret-1");
    click(activity, R.id.btn_done);
    waitFor("the right old password did not change it", () -> "new-secret-1".equals(user.get("password")));
  }

  @Test
  public void linkedAccountsConnectVKontakte() throws Exception {
    // Both VK properties are set before openSettings and cleared in finally. The server check
    // wants a connections record with network vkontakte, user_id user-1 and oauth_token vk-token.
    System.setProperty("vk.token", "vk-token");
    System.setProperty("vk.userId", "42");
    try {
      FragmentActivity activity = openSettings();
      click(activity, R.id.btn_linked_accounts);
      assertEquals(LinkedAccountsFragment.class, current(activity).getClass());
      click(activity, R.id.btn_connect_vk);
      waitFor("the VK account was not linked on the server", () -> standIn.server().records("connections").stream().anyMatch(link ->
          "vkontakte".equals(link.get("network")) && "user-1".equals(link.get("user_id")) && "vk-token".equals(link.get("oauth_token"))));
    } finally {
      System.clearProperty("vk.token");
      System.clearProperty("vk.userId");
    }
  }

  @Test
  public void logOutReturnsToWelcomeWithoutSession() throws Exception {
    FragmentActivity activity = openSettings();
    // The device record and the same device_id in preferences are set after launch, so log-out has
    // a device to remove. The last assertion wants the devices list empty.
    standIn.server().save("devices", Map.of("id", "device-1", "user_id", "user-1"));
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("device_id", "device-1").commit();
    click(activity, R.id.btn_logout);
    waitFor("log-out did not open the welcome screen", () -> current(activity) instanceof WelcomeFragment);
    // The default empty string makes a missing token count as signed out, just as a cleared one
    // does.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        .getString("auth_token", "").length() > 0);
    // The session has ended once the server has removed auth_token from the user's record.
    assertFalse("the server's session did not end", user.containsKey("auth_token"));
    assertTrue("the device was not removed from the server", standIn.server().records("devices").isEmpty());
  }

  /** Deactivating ends the session and the account's activity: the next e-mail log-in goes through reactivation. */
  @Test
  public void deactivatedAccountIsReactivatedAtTheNextLogIn() throws Exception {
    FragmentActivity activity = openSettings();
    click(activity, R.id.btn_deactivate);
    // button1 is the platform's positive dialog button, which confirms the deactivation.
    tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    waitFor("deactivating did not open the welcome screen", () -> current(activity) instanceof WelcomeFragment);
    assertEquals("deactivated", user.get("state"));

    // The log-in starts from the welcome screen that deactivation left open, so the same activity
    // is reused.
    EmailLogInTest.openEmailLogIn(activity);
    type(activity, R.id.edit_email, "ann@mail.example");
    type(activity, R.id.edit_password, "secret-1");
    click(activity, R.id.btn_fab_login);
    waitFor("the deactivated account did not open reactivation", () -> current(activity) instanceof ReactivateAccountFragment);
    click(activity, R.id.btn_activate_account);
    waitFor("activating did not open home", () -> current(activity) instanceof MainFragment);
    assertEquals("active", user.get("state"));
  }

  @Test
  public void euConsentsReachTheServer() throws Exception {
    // Marks the signed-in user as EU-based, so the home screen asks for consents. The flag is
    // restored in finally for the other cases.
    standIn.server().setEuBased(true);
    try {
      // Launched straight to home rather than through openSettings, since the home screen opens
      // both consent steps.
      FragmentActivity activity = JobRun.launchSignedIn();
      waitFor("no personalised-ads consent was asked", () -> current(activity) instanceof PersonalizedAdsDialog);
      click(activity, R.id.btn_agree);
      // Compared with the text true, so the server must store the answer as that string; a Boolean
      // value would not equal it.
      waitFor("the ads consent did not reach the server", () -> "true".equals(user.get("agreed_to_personalized_ads")));
      waitFor("no third-party analytics consent was asked", () -> activity.getSupportFragmentManager()
          .findFragmentByTag(ThirdPartyAnalyticsDialog.class.getSimpleName()) != null);
      JobRun.tap(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ThirdPartyAnalyticsDialog.class
          .getSimpleName())).requireView().findViewById(R.id.btn_agree));
      waitFor("the analytics consent did not reach the server", () -> "true".equals(user.get("agreed_to_third_party_analytics")));
    } finally {
      standIn.server().setEuBased(false);
    }
  }

  @Test
  public void feedbackSendsAnEmailIntent() throws Exception {
    FragmentActivity activity = openSettings();
    click(activity, R.id.btn_feedback);
    // The first started activity is the chooser, and the e-mail intent it wraps is read from
    // EXTRA_INTENT. That intent must be SENDTO with a bare mailto: URI.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, email.getAction());
    assertEquals("mailto:", email.getDataString());
  }
}
