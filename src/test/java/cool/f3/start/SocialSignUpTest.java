package cool.f3.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.permissions.FacebookPermissions;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import cool.app.R;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment;
import cool.f3.ui.signup.common.age.AgeFragment;
import cool.f3.ui.signup.common.connect.facebook.ConnectFacebookFragment;
import cool.f3.ui.signup.common.connect.vkontakte.ConnectVKontakteFragment;
import cool.f3.ui.signup.common.profile.CompleteProfileFragment;
import cool.f3.ui.signup.common.profile.pictures.ProfilePicturesFragment;
import cool.f3.ui.signup.common.recommendations.FollowRecommendationsFragment;
import cool.f3.ui.signup.common.username.UsernameFragment;
import cool.f3.ui.signup.facebook.FacebookSignUpActivity;
import cool.f3.ui.signup.google.GoogleSignUpActivity;
import cool.f3.ui.signup.snapchat.SnapchatSignUpActivity;
import cool.f3.ui.signup.twitter.TwitterSignUpActivity;
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity;
import cool.f3.ui.welcome.WelcomeFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The welcome screen's sign-up options, VKontakte: the VK sign-in hands back the account the run
 * sets, the stand-in server knows no such user, so the VK sign-up opens; its step (name, birth date, gender) makes
 * the user with the account's token and what was entered, sends the consents and the name, the sync follows, and
 * the welcome screen goes on to the home screen. Without an account the sign-in is cancelled. Google: the account
 * that the run hands back for Play services' sign-in has its token exchanged by the server, which knows no such
 * user, so the Google sign-up opens and makes the user with the exchanged token and what its step entered.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignUpTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();
  private static final Locale locale = Locale.getDefault();

  @After
  public void clearAccount() {
    System.clearProperty("vk.token");
    Locale.setDefault(locale);
    AccessToken.setCurrentAccessToken(null);
  }

  @Test
  public void vkSignUpPostsEntriesAndEndsOnHome() throws Exception {
    System.setProperty("vk.token", "vk-token-7");
    ActivityController<? extends FragmentActivity> launch = chooseSignUp(R.id.option_vk);
    Intent started = awaitSignUp(launch.get(), VKontakteSignUpActivity.class);
    FragmentActivity signUp = openSignUp(launch, started, VKontakteSignUpActivity.class);
    // An empty name keeps the step from going on.
    assertFalse(signUp.findViewById(R.id.btn_fab_next).isEnabled());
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
    Intent started = googleSignIn(launch.get(), "google-id-token-3");
    finishStep(openSignUp(launch, started, GoogleSignUpActivity.class), "Gina");

    // The server exchanged the account's token for its access token, and the sign-up came with that one.
    Map<String, Object> user = googleUser("google-id-token-3");
    assertEquals("1990-04-12", user.get("birthday"));
    assertEquals("female", user.get("gender"));
    assertEquals("Gina", user.get("name"));
  }

  /**
   * Facebook: no sign-up option starts it, so the run starts it as the welcome screen would once the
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

  /** Twitter: as the Facebook one, with the account's OAuth token in the app's Twitter token holder. */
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
   * Snapchat: the welcome screen holds no Snapchat token, so a first sign-up instance hands the run the app's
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
   * The server suggests a user at sign-up; no built step opens the recommendations, so the fragment manager
   * opens the registered screen, which lists him; following him reaches the server with the suggestion's source.
   */
  @Test
  public void signUpRecommendationIsFollowed() throws Exception {
    standIn.server().save("users", Map.of("id", "bob-1", "username", "bob", "name", "Bob Suggested", "state", "active"));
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
    JobRun.waitFor("the follow did not reach the server", () -> standIn.server().records("follows").stream()
        .anyMatch(follow -> "bob-1".equals(follow.get("id")) && "signup".equals(follow.get("source"))));
  }

  /** The username step (registered with the VK sign-up; no step opens it) shows its error for a too short name. */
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

  /**
   * The birth date step of the older sign-up base (registered with the sign-ups; no step opens it): a date under
   * 18 shows the too-young dialog and makes no user; a valid date goes on, and the sign-up makes the user with it.
   */
  @Test
  public void ageStepRefusesTooYoungAndSignsUpWithValidDate() throws Exception {
    System.setProperty("vk.token", "vk-token-10");
    ActivityController<? extends FragmentActivity> launch = chooseSignUp(R.id.option_vk);
    Intent started = awaitSignUp(launch.get(), VKontakteSignUpActivity.class);
    FragmentActivity signUp = openSignUp(launch, started, VKontakteSignUpActivity.class);
    ((EditText) signUp.findViewById(R.id.edit_name)).setText("Ada");
    chooseSecondGender(signUp);
    signUp.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AgeFragment()).commitNow();
    pickDate(signUp, LocalDate.now().minusYears(15));
    JobRun.click(signUp, R.id.btn_fab_next);
    AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(JobRun.shows(refused.getWindow().getDecorView(), signUp.getString(R.string.you_are_too_young)));
    assertTrue(standIn.server().records("users").stream().noneMatch(user -> "vk-token-10".equals(user.get("oauth_token"))));
    refused.dismiss();

    pickDate(signUp, LocalDate.of(1991, 5, 20));
    JobRun.click(signUp, R.id.btn_fab_next);
    JobRun.waitFor("the sign-up did not end", signUp::isFinishing);
    assertEquals("1991-05-20", user("vk-token-10").get("birthday"));
  }

  /** The name step of the older sign-up base (registered; no step opens it) sends the typed name. */
  @Test
  public void completeProfileStepSendsName() throws Exception {
    FragmentActivity signUp = afterSignUp(VKontakteSignUpActivity.class, "vk-token-11", CompleteProfileFragment.Factory.create(false));
    EditText name = (EditText) JobRun.view(signUp, R.id.edit_name);
    // The step fills its fields from the stored profile when it arrives (no first name here); a user types after.
    name.setText("-");
    JobRun.waitFor("the step did not fill its fields from the stored profile", () -> name.getText().length() == 0);
    name.setText("Nora");
    ((EditText) JobRun.view(signUp, R.id.edit_last_name)).setText("Lind");
    JobRun.click(signUp, R.id.btn_fab_next);
    JobRun.waitFor("the name did not reach the server",
        () -> "Nora".equals(user("vk-token-11").get("name")) && "Lind".equals(user("vk-token-11").get("lastname")));
    JobRun.waitFor("the profile completion did not open", () -> JobRun.current(signUp) instanceof CompleteYourProfileFragment);
  }

  /**
   * The Facebook connect step of the older sign-up base (registered with the Google, Huawei and e-mail sign-ups;
   * no step opens it) hands the Facebook account's token to the server, which links it to the signed-in user; the
   * profile completion follows.
   */
  @Test
  public void connectFacebookStepHandsTokenToServer() throws Exception {
    FragmentActivity signUp = afterSignUp(GoogleSignUpActivity.class, "google-id-token-12", new ConnectFacebookFragment());
    Object userId = googleUser("google-id-token-12").get("id");
    // The Facebook log-in can't run here: the run sets the token that a log-in with every permission leaves.
    AccessToken.setCurrentAccessToken(new AccessToken("fb-token-12", "fb-app", "fb-user-12",
        FacebookPermissions.Companion.getAllPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
        null, null, null));
    JobRun.click(signUp, R.id.btn_facebook_connect);
    JobRun.waitFor("the token did not reach the server", () -> standIn.server().records("connections").stream()
        .anyMatch(link -> "fb-token-12".equals(link.get("oauth_token")) && userId.equals(link.get("user_id"))));
    JobRun.waitFor("the profile completion did not open", () -> JobRun.current(signUp) instanceof CompleteYourProfileFragment);
  }

  /**
   * The VK connect step of the older sign-up base (registered with the Google, e-mail, Twitter and Snapchat
   * sign-ups; no step opens it): the VK sign-in hands back the account the run sets, its token reaches the server,
   * which links it to the signed-in user; the profile completion follows.
   */
  @Test
  public void connectVKontakteStepHandsTokenToServer() throws Exception {
    FragmentActivity signUp = afterSignUp(GoogleSignUpActivity.class, "google-id-token-13", new ConnectVKontakteFragment());
    Object userId = googleUser("google-id-token-13").get("id");
    System.setProperty("vk.token", "vk-token-13");
    JobRun.click(signUp, R.id.btn_vkontakte_connect);
    JobRun.waitFor("the token did not reach the server", () -> standIn.server().records("connections").stream()
        .anyMatch(link -> "vk-token-13".equals(link.get("oauth_token")) && userId.equals(link.get("user_id"))));
    JobRun.waitFor("the profile completion did not open", () -> JobRun.current(signUp) instanceof CompleteYourProfileFragment);
  }

  /**
   * The photo step of the older sign-up base (registered with the VK sign-up; no step opens it): the cropped
   * picture, as the crop screen hands it back, is uploaded and becomes the user's profile photo.
   */
  @Test
  public void profilePicturesStepUploadsThePicture() throws Exception {
    FragmentActivity signUp = afterSignUp(VKontakteSignUpActivity.class, "vk-token-14", ProfilePicturesFragment.Factory.create(false));
    Object userId = user("vk-token-14").get("id");
    File picture = new File(signUp.getCacheDir(), "cropped.jpg");
    Files.write(picture.toPath(), "picture-bytes-14".getBytes());
    JobRun.current(signUp).onActivityResult(203, Activity.RESULT_OK,
        new Intent().putExtra("crop_image_result_uri", Uri.fromFile(picture)));
    JobRun.waitFor("the picture was not uploaded", () -> standIn.server().records("profile_photos").stream()
        .anyMatch(photo -> userId.equals(photo.get("user_id")) && ((String) photo.get("body")).contains("picture-bytes-14")));
    Object photoId = standIn.server().records("profile_photos").stream().filter(photo -> userId.equals(photo.get("user_id")))
        .findFirst().get().get("id");
    JobRun.waitFor("the photo was not set", () -> photoId.equals(user("vk-token-14").get("profile_photo_ids")));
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
    JobRun.tap(activity.findViewById(R.id.btn_signup));
    DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sign_up_options");
    JobRun.tap(options.requireView().findViewById(option));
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
    pickDate(signUp, LocalDate.of(1990, 4, 12));
    return signUp;
  }

  /** Enters the name and the second gender, goes on and waits for the sign-up to end. */
  private static void finishStep(FragmentActivity signUp, String name) throws Exception {
    ((EditText) signUp.findViewById(R.id.edit_name)).setText(name);
    chooseSecondGender(signUp);
    assertTrue(signUp.findViewById(R.id.btn_fab_next).isEnabled());
    JobRun.tap(signUp.findViewById(R.id.btn_fab_next));
    JobRun.waitFor("the sign-up did not end", signUp::isFinishing);
  }

  private static void chooseSecondGender(FragmentActivity signUp) {
    JobRun.tap(signUp.findViewById(R.id.edit_gender));
    AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
    JobRun.tap(genders.getListView().getChildAt(1));
  }

  /** The date as the date picker hands it back. */
  private static void pickDate(FragmentActivity signUp, LocalDate day) {
    Bundle date = new Bundle();
    date.putInt("year", day.getYear());
    date.putInt("month", day.getMonthValue());
    date.putInt("day_of_month", day.getDayOfMonth());
    signUp.getSupportFragmentManager().setFragmentResult("date_picker_request_key", date);
    Start.idle();
  }

  /** A VK or Google sign-up makes the account; a second sign-up activity of the signed-in user then shows the step. */
  private FragmentActivity afterSignUp(Class<? extends FragmentActivity> type, String token, Fragment step)
      throws Exception {
    ActivityController<? extends FragmentActivity> launch;
    Intent started;
    if (type == GoogleSignUpActivity.class) {
      launch = chooseSignUp(R.id.option_google);
      started = googleSignIn(launch.get(), token);
    } else {
      System.setProperty("vk.token", token);
      launch = chooseSignUp(R.id.option_vk);
      started = awaitSignUp(launch.get(), VKontakteSignUpActivity.class);
    }
    finishStep(openSignUp(launch, started, type), "Rita");
    FragmentActivity signUp = Robolectric.buildActivity(type, started).setup().get();
    signUp.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, step).commitNow();
    return signUp;
  }

  /** The welcome screen, given the sign-up's result, opens home. */
  private static void endOnHome(ActivityController<? extends FragmentActivity> launch, Intent started,
      FragmentActivity signUp) throws Exception {
    FragmentActivity welcome = launch.get();
    shadowOf(welcome).receiveResult(started, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
    launch.resume();
    JobRun.waitFor("the home screen did not open", () -> JobRun.current(welcome) instanceof MainFragment);
  }

  /**
   * Play services' sign-in screen can't run here: the run answers its intent with the account it sets, and the
   * Google sign-up follows. (zab is the served library's own account-from-JSON builder, as it restores a stored account.)
   */
  private static Intent googleSignIn(FragmentActivity welcome, String idToken) throws Exception {
    Intent signIn = shadowOf(welcome).getNextStartedActivity();
    GoogleSignInAccount account = GoogleSignInAccount.zab("{\"tokenId\":\"" + idToken
        + "\",\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"" + idToken + "\"}");
    shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    return awaitSignUp(welcome, GoogleSignUpActivity.class);
  }

  /** The user made with the access token that the server exchanged for the account's token. */
  private static Map<String, Object> googleUser(String idToken) {
    return user((String) standIn.server().records("google_tokens").stream()
        .filter(grant -> idToken.equals(grant.get("code"))).findFirst().get().get("access_token"));
  }

  private static Map<String, Object> user(String token) {
    return standIn.server().records("users").stream().filter(user -> token.equals(user.get("oauth_token"))).findFirst().get();
  }
}
