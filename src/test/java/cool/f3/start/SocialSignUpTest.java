package cool.f3.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import cool.app.R;
import cool.f3.standin.StandInServer;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.signup.common.recommendations.FollowRecommendationsFragment;
import cool.f3.ui.signup.common.username.UsernameFragment;
import cool.f3.ui.signup.facebook.FacebookSignUpActivity;
import cool.f3.ui.signup.google.GoogleSignUpActivity;
import cool.f3.ui.signup.snapchat.SnapchatSignUpActivity;
import cool.f3.ui.signup.twitter.TwitterSignUpActivity;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity;
import cool.f3.ui.welcome.WelcomeFragment;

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
 * the welcome screen goes on to the home screen. Without an account the sign-in is cancelled. Google: the account
 * that the run hands back for Play services' sign-in has its token exchanged by the server, which knows no such
 * user, so the Google sign-up opens and makes the user with the exchanged token and what its step entered.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignUpTest {

  private static StandInServer server;
  private static final Locale locale = Locale.getDefault();

  @BeforeClass
  public static void startServer() {
    server = Start.standIn();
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
    ActivityController<? extends FragmentActivity> launch = chooseSignUp(R.id.option_vk);
    Intent started = awaitSignUp(launch.get(), VKontakteSignUpActivity.class);
    FragmentActivity signUp = openSignUp(launch, started, VKontakteSignUpActivity.class);
    // An empty name stops the step with its hint.
    signUp.findViewById(R.id.btn_fab_next).performClick();
    Start.idle();
    assertEquals(View.VISIBLE, signUp.findViewById(R.id.name_hint).getVisibility());
    finishStep(signUp, "Vera");

    Map<String, Object> user = user("vk-token-7");
    assertEquals("1990-04-12", user.get("birthday"));
    assertEquals("female", user.get("gender"));
    assertEquals("Vera", user.get("name"));
    assertEquals("true", user.get("agreed_to_terms_of_use"));
    endOnHome(launch, started, signUp);
  }

  @Test
  public void googleSignUpPostsExchangedTokenAndEntries() throws Exception {
    ActivityController<? extends FragmentActivity> launch = chooseSignUp(R.id.option_google);
    FragmentActivity welcome = launch.get();
    // Play services' sign-in screen can't run here: the run answers its intent with the account it sets.
    // (zab is the served library's own account-from-JSON builder, as it restores a stored account.)
    Intent signIn = shadowOf(welcome).getNextStartedActivity();
    GoogleSignInAccount account = GoogleSignInAccount.zab(
        "{\"tokenId\":\"google-id-token-3\",\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g3\"}");
    shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    Intent started = awaitSignUp(welcome, GoogleSignUpActivity.class);
    finishStep(openSignUp(launch, started, GoogleSignUpActivity.class), "Gina");

    // The server exchanged the account's token for its access token, and the sign-up came with that one.
    Map<String, Object> grant = server.records("google_tokens").get(0);
    assertEquals("google-id-token-3", grant.get("code"));
    Map<String, Object> user = user((String) grant.get("access_token"));
    assertEquals("1990-04-12", user.get("birthday"));
    assertEquals("female", user.get("gender"));
    assertEquals("Gina", user.get("name"));
  }

  /**
   * J07, Facebook: no sign-up option starts it, so the run starts it as the welcome screen would once the
   * Facebook log-in has put the account's token in the app's token holder; its step makes the user with that token.
   */
  @Test
  public void facebookSignUpPostsAccountTokenAndEntries() throws Exception {
    ActivityController<? extends FragmentActivity> launch = Start.launch();
    FragmentActivity welcome = launch.get();
    ((WelcomeFragment) JobRun.current(welcome)).facebookAccessToken.set("fb-token-5");
    Intent started = new Intent(welcome, FacebookSignUpActivity.class);
    finishStep(openSignUp(launch, started, FacebookSignUpActivity.class), "Fay");

    Map<String, Object> user = user("fb-token-5");
    assertEquals("1990-04-12", user.get("birthday"));
    assertEquals("female", user.get("gender"));
  }

  /** J07, Twitter: as the Facebook one, with the account's OAuth token in the app's Twitter token holder. */
  @Test
  public void twitterSignUpPostsAccountTokenAndEntries() throws Exception {
    ActivityController<? extends FragmentActivity> launch = Start.launch();
    FragmentActivity welcome = launch.get();
    ((WelcomeFragment) JobRun.current(welcome)).twitterAccessToken.set("tw-token-6");
    Intent started = new Intent(welcome, TwitterSignUpActivity.class);
    finishStep(openSignUp(launch, started, TwitterSignUpActivity.class), "Tess");

    assertEquals("1990-04-12", user("tw-token-6").get("birthday"));
  }

  /**
   * J07, Snapchat: the welcome screen holds no Snapchat token, so a first sign-up instance hands the run the app's
   * token holder; the one started after it makes the user with the account's token.
   */
  @Test
  public void snapchatSignUpPostsAccountTokenAndEntries() throws Exception {
    ActivityController<? extends FragmentActivity> launch = Start.launch();
    FragmentActivity welcome = launch.get();
    Intent started = new Intent(welcome, SnapchatSignUpActivity.class);
    Robolectric.buildActivity(SnapchatSignUpActivity.class, started).create().get().snapchatAccessToken.set("sc-token-4");
    finishStep(openSignUp(launch, started, SnapchatSignUpActivity.class), "Sam");

    assertEquals("female", user("sc-token-4").get("gender"));
  }

  /**
   * J09: the server suggests a user at sign-up; no built step opens the recommendations, so the fragment manager
   * opens the registered screen, which lists him; following him reaches the server with the suggestion's source.
   */
  @Test
  public void signUpRecommendationIsFollowed() throws Exception {
    server.save("users", Map.of("id", "bob-1", "username", "bob", "name", "Bob Suggested", "state", "active"));
    System.setProperty("vk.token", "vk-token-9");
    ActivityController<? extends FragmentActivity> launch = chooseSignUp(R.id.option_vk);
    Intent started = awaitSignUp(launch.get(), VKontakteSignUpActivity.class);
    FragmentActivity signUp = openSignUp(launch, started, VKontakteSignUpActivity.class);
    finishStep(signUp, "Rita");
    endOnHome(launch, started, signUp);

    FragmentActivity home = launch.get();
    home.getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, new FollowRecommendationsFragment()).commitNow();
    JobRun.waitFor("the recommendations did not show", () -> JobRun.shows(JobRun.current(home).requireView(), "Bob Suggested"));
    JobRun.click(home, R.id.container_checkbox_follow);
    JobRun.click(home, R.id.btn_next);
    JobRun.waitFor("the follow did not reach the server", () -> server.records("follows").stream()
        .anyMatch(follow -> "bob-1".equals(follow.get("id")) && "signup".equals(follow.get("source"))));
  }

  /** J08: the username step (registered with the VK sign-up; no step opens it) shows its error for a too short name. */
  @Test
  public void tooShortUsernameShowsItsError() throws Exception {
    System.setProperty("vk.token", "vk-token-8");
    ActivityController<? extends FragmentActivity> launch = chooseSignUp(R.id.option_vk);
    Intent started = awaitSignUp(launch.get(), VKontakteSignUpActivity.class);
    FragmentActivity signUp = openSignUp(launch, started, VKontakteSignUpActivity.class);
    signUp.getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, new UsernameFragment()).commitNow();
    ((EditText) JobRun.view(signUp, R.id.edit_username)).setText("a");
    String error = signUp.getString(R.string.username_is_too_short);
    JobRun.waitFor("the too-short error did not show",
        () -> error.contentEquals(((TextView) JobRun.view(signUp, R.id.username_hint)).getText()));
    assertTrue(!JobRun.view(signUp, R.id.btn_fab_next).isEnabled());
  }

  @Test
  public void vkSignInWithoutAccountIsCancelled() throws Exception {
    FragmentActivity welcome = chooseSignUp(R.id.option_vk).get();
    Thread.sleep(300);
    Start.idle();
    assertNull(shadowOf(welcome).getNextStartedActivity());
    assertTrue(welcome.findViewById(R.id.btn_signup).isShown());
  }

  private ActivityController<? extends FragmentActivity> chooseSignUp(int option) throws Exception {
    // The sign-up options show VKontakte where VK is the preferred network.
    Locale.setDefault(new Locale("ru", "RU"));
    ActivityController<? extends FragmentActivity> launch = Start.launch();
    FragmentActivity activity = launch.get();
    activity.findViewById(R.id.btn_signup).performClick();
    Start.idle();
    DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sign_up_options");
    options.requireView().findViewById(option).performClick();
    Start.idle();
    return launch;
  }

  /** The sign-up that the welcome screen starts once the server knows no user with the account. */
  private static Intent awaitSignUp(FragmentActivity welcome, Class<?> signUp) throws Exception {
    Intent[] started = new Intent[1];
    JobRun.waitFor("no sign-up followed the server's unknown-user answer",
        () -> started[0] != null || (started[0] = shadowOf(welcome).getNextStartedActivity()) != null);
    assertEquals(signUp.getName(), started[0].getComponent().getClassName());
    return started[0];
  }

  /** Opens the sign-up and enters the birth date as the date picker hands it back. */
  private static <T extends FragmentActivity> T openSignUp(
      ActivityController<? extends FragmentActivity> launch, Intent started, Class<T> type) {
    launch.pause();
    T signUp = Robolectric.buildActivity(type, started).setup().get();
    Start.idle();
    Bundle date = new Bundle();
    date.putInt("year", 1990);
    date.putInt("month", 4);
    date.putInt("day_of_month", 12);
    signUp.getSupportFragmentManager().setFragmentResult("date_picker_request_key", date);
    return signUp;
  }

  /** Enters the name and the second gender, goes on and waits for the sign-up to end. */
  private static void finishStep(FragmentActivity signUp, String name) throws Exception {
    ((EditText) signUp.findViewById(R.id.edit_name)).setText(name);
    signUp.findViewById(R.id.edit_gender).performClick();
    Start.idle();
    AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
    genders.getListView().performItemClick(null, 1, 1);
    Start.idle();
    assertTrue(signUp.findViewById(R.id.btn_fab_next).isEnabled());
    signUp.findViewById(R.id.btn_fab_next).performClick();
    JobRun.waitFor("the sign-up did not end", signUp::isFinishing);
  }

  /** The welcome screen, given the sign-up's result, opens home. */
  private static void endOnHome(ActivityController<? extends FragmentActivity> launch, Intent started,
      FragmentActivity signUp) throws Exception {
    FragmentActivity welcome = launch.get();
    shadowOf(welcome).receiveResult(started, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
    launch.resume();
    JobRun.waitFor("the home screen did not open", () -> JobRun.current(welcome) instanceof MainFragment);
  }

  private static Map<String, Object> user(String token) {
    return server.records("users").stream().filter(user -> token.equals(user.get("oauth_token"))).findFirst().get();
  }
}
