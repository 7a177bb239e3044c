package cool.f3.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cool.app.R;
import cool.f3.standin.StandInServer;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity;

import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs J07/J08: the welcome screen's sign-up options, VKontakte: the VK sign-in hands back the account the run
 * sets, the stand-in server knows no such user, so the VK sign-up opens; its step (name, birth date, gender) makes
 * the user with the account's token and what was entered, sends the consents and the name, the sync follows, and
 * the welcome screen goes on to the home screen. Without an account the sign-in is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignUpTest {

  private static StandInServer server;
  private static final Locale locale = Locale.getDefault();

  @BeforeClass
  public static void startServer() {
    server = new StandInServer();
    System.setProperty("f3.api.baseUrl", server.getUrl());
    System.setProperty("f3.upload.baseUrl", server.getUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.close();
  }

  @After
  public void clearAccount() {
    System.clearProperty("vk.token");
    Locale.setDefault(locale);
  }

  @Test
  public void vkSignUpPostsEntriesAndEndsOnHome() throws Exception {
    System.setProperty("vk.token", "vk-token-7");
    ActivityController<? extends FragmentActivity> launch = chooseVkSignUp();
    FragmentActivity welcome = launch.get();
    Intent[] started = new Intent[1];
    JobRun.waitFor("no sign-up followed the server's unknown-user answer",
        () -> started[0] != null || (started[0] = shadowOf(welcome).getNextStartedActivity()) != null);
    assertEquals(VKontakteSignUpActivity.class.getName(), started[0].getComponent().getClassName());

    launch.pause();
    VKontakteSignUpActivity signUp = Robolectric.buildActivity(VKontakteSignUpActivity.class, started[0]).setup().get();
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
    JobRun.waitFor("the sign-up did not end", signUp::isFinishing);

    Map<String, Object> user = server.records("users").get(0);
    assertEquals("vk-token-7", user.get("oauth_token"));
    assertEquals("1990-04-12", user.get("birthday"));
    assertEquals("female", user.get("gender"));
    assertEquals("Vera", user.get("name"));
    assertEquals("true", user.get("agreed_to_terms_of_use"));

    shadowOf(welcome).receiveResult(started[0], shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
    launch.resume();
    JobRun.waitFor("the home screen did not open", () -> JobRun.current(welcome) instanceof MainFragment);
  }

  @Test
  public void vkSignInWithoutAccountIsCancelled() throws Exception {
    FragmentActivity welcome = chooseVkSignUp().get();
    Thread.sleep(300);
    Start.idle();
    assertNull(shadowOf(welcome).getNextStartedActivity());
    assertTrue(welcome.findViewById(R.id.btn_signup).isShown());
  }

  private ActivityController<? extends FragmentActivity> chooseVkSignUp() throws Exception {
    // The sign-up options show VKontakte where VK is the preferred network.
    Locale.setDefault(new Locale("ru", "RU"));
    ActivityController<? extends FragmentActivity> launch = Start.launch();
    FragmentActivity activity = launch.get();
    activity.findViewById(R.id.btn_signup).performClick();
    Start.idle();
    DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sign_up_options");
    options.requireView().findViewById(R.id.option_vk).performClick();
    Start.idle();
    return launch;
  }
}
