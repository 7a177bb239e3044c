/*
 * Drives the profile, follow, share, zodiac and bio screens under Robolectric against a local
 * server held by a JUnit class rule, so one server instance serves the whole class and each test
 * signs up users under its own addresses. Each test creates accounts with user(), stores one
 * user's session with signedIn() and starts the launcher. It then opens screens through the app's
 * navigator, the bottom tabs or direct fragment transactions. Taps either reach the server or
 * queue work, which the tests run through the ScheduledWork shadow before polling the server's
 * records with waitFor. followsBy and requestRow read back the server's follow records and the
 * visible request rows.
 */
package cool.f3.start;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;

import cool.app.R;
import cool.app.ui.zodiac.AstrologicalCompatibilityDialog;
import cool.f3.api.rest.model.v1.FollowersPage;
import cool.f3.ui.instagram.share.ShareToInstagramMotivatorFragment;
import cool.f3.ui.profile.followers.FollowersFragment;
import cool.f3.ui.profile.followers.me.MyFollowersFragment;
import cool.f3.ui.profile.followers.requests.FollowRequestsFragment;
import cool.f3.ui.profile.edit.bio.EditBioFragment;
import cool.f3.ui.profile.following.FollowingFragment;
import cool.f3.ui.profile.profile.ProfileFragment;
import cool.f3.ui.profile.share.ShareProfileFragment;
import cool.f3.ui.settings.SettingsFragment;

import editzodiac.EditZodiacFragment;

import kotlin.jvm.JvmClassMappingKt;

import okhttp3.FormBody;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cool.f3.start.JobRun.click;
import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's profile, opened through the navigator as the follower lists open it, shows the
 * stand-in server's profile; follow and unfollow each reach the server through FollowService; the user's
 * followers and my followings list the other side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduledWork.class)
public class ProfileTest {

  /**
   * Because this is a class rule, one instance wraps every test in the class, and each helper
   * below reaches the server through it.
   */
  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  /** Signs up through the server's endpoint and sets the name, username and bio as the app's edits do. */
  private static JsonNode user(String email, String username, String bio) throws Exception {
    // Returns the server's JSON for the new account, and the tests read its auth_token and user_id
    // fields.
    return Start.user(standIn.server(), email, username, bio);
  }

  /**
   * Calls a server endpoint directly with a given user's token, which sets up state that the app
   * later loads.
   */
  private static String send(String method, String path, String token, FormBody form) throws Exception {
    return Start.send(standIn.server(), method, path, token, form);
  }

  /** Starts the launcher with the user's stored session. */
  private static FragmentActivity signedIn(JsonNode auth) throws Exception {
    // Only the token, the user id and the seen flag for the complete-profile alert are written.
    // commit() is synchronous, so the launcher started below finds the session.
    Context context = ApplicationProvider.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("auth_token", auth.get("auth_token").asText()).putString("user_id", auth.get("user_id").asText())
        .putString("alert.state.complete_profile", "seen").commit();
    return Start.launcher();
  }

  @Test
  public void profileFollowListsAndUnfollowReachTheServer() throws Exception {
    JsonNode ann = user("ann@mail.example", "annlee", "Paints walls");
    String bobId = user("bob@mail.example", "bobstone", "Climbs hills").get("user_id").asText();
    FragmentActivity activity = signedIn(ann);

    // The profile is opened through the navigator instead of a tap, and idle() lets the fragment
    // transaction finish before current() is read.
    JobRun.navigator(activity).openProfile(bobId, null);
    JobRun.idle();
    assertEquals(ProfileFragment.class, current(activity).getClass());
    JobRun.waitFor("the profile shows the server's bio", () -> shows(current(activity).getView(), "Climbs hills"));
    ImageView followship = (ImageView) JobRun.view(activity, R.id.btn_followship);
    // The drawable is kept from before the tap, so the later wait checks only that the drawable
    // changed, not for one particular image.
    Drawable notFollowing = followship.getDrawable();
    JobRun.tap(followship);
    // Runs any work the tap queued through the ScheduledWork shadow before the server's records
    // are polled.
    ScheduledWork.Companion.run();
    String annId = ann.get("user_id").asText();
    // Exactly one follow by Ann is expected. A follow record's id is the followed user, here Bob,
    // and its source is the screen that sent it.
    JobRun.waitFor("the follow reaches the server", () -> followsBy(annId).size() == 1);
    assertEquals(bobId, followsBy(annId).get(0).get("id"));
    assertEquals("profile", followsBy(annId).get(0).get("source"));
    JobRun.waitFor("the profile shows the follow", () -> followship.getDrawable() != notFollowing);

    JobRun.navigator(activity).openFollowers(bobId, false);
    JobRun.idle();
    assertEquals(FollowersFragment.class, current(activity).getClass());
    JobRun.waitFor("his followers list me", () -> shows(current(activity).getView(), "annlee"));
    JobRun.navigator(activity).openFollowing(ann.get("user_id").asText());
    JobRun.idle();
    assertEquals(FollowingFragment.class, current(activity).getClass());
    JobRun.waitFor("my followings list him", () -> shows(current(activity).getView(), "bobstone"));
    // His row shows that I follow him, and offers no follow.
    View row = ((RecyclerView) JobRun.view(activity, R.id.recycler_view)).getChildAt(0);
    assertTrue(row.findViewById(R.id.btn_unfollow).isShown());
    assertFalse(shows(row, activity.getString(R.string.btn_follow)));
    // The two pops remove the following screen and then the followers screen, which leaves Bob's
    // profile on top.
    activity.getSupportFragmentManager().popBackStackImmediate();
    activity.getSupportFragmentManager().popBackStackImmediate();
    JobRun.idle();
    assertEquals(ProfileFragment.class, current(activity).getClass());

    // While Ann follows Bob, the same button opens a confirmation dialog instead of unfollowing at
    // once.
    JobRun.tap(JobRun.view(activity, R.id.btn_followship));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue("the unfollow dialog shows", dialog instanceof AlertDialog && dialog.isShowing());
    // The positive button confirms the unfollow. The queued work is then run, and Ann's follows on
    // the server must become empty.
    JobRun.tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    ScheduledWork.Companion.run();
    JobRun.waitFor("the unfollow reaches the server", () -> followsBy(annId).isEmpty());
  }

  /** Another user's followers list loads its next page as it is scrolled to its end. */
  @Test
  public void otherUsersFollowersLoadTheirNextPage() throws Exception {
    JsonNode lea = user("lea@mail.example", "leaholt", "Draws maps");
    String noaId = user("noa@mail.example", "noavale", "Grows herbs").get("user_id").asText();
    // Thirty followers, fan-100 to fan-129, are saved straight into the server with increasing
    // create_time. The test expects fan100 on the first page and fan129 only after paging.
    for (int i = 100; i < 130; i++) {
      standIn.server().save("users", Map.of("id", "fan-" + i, "username", "fan" + i, "name", "Fan " + i, "state", "active"));
      standIn.server().save("follows", Map.of("follower", "fan-" + i, "id", noaId, "create_time", (long) i));
    }
    FragmentActivity activity = signedIn(lea);

    JobRun.navigator(activity).openFollowers(noaId, false);
    JobRun.idle();
    RecyclerView list = (RecyclerView) JobRun.view(activity, R.id.recycler_view);
    JobRun.waitFor("her followers' first page lists", () -> shows(list, "fan100"));
    JobRun.waitFor("her followers' next page lists", () -> {
      // Each poll scrolls to the current last item, so reaching the end can load the next page,
      // and polling repeats until fan129 shows.
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      return shows(list, "fan129");
    });
  }

  private static List<Map<String, Object>> followsBy(String userId) {
    // Keeps the follow records whose follower field equals userId. In those records, id holds the
    // followed user.
    return standIn.server().records("follows").stream().filter(f -> userId.equals(f.get("follower"))).collect(Collectors.toList());
  }

  /**
   * A private user's follow requests list shows the server's requests; a confirmed decline reaches the server,
   * which drops that request and makes no follow; accepting the other reaches the server, and her followers list then
   * shows the follower.
   */
  @Test
  public void acceptedFollowRequestJoinsMyFollowers() throws Exception {
    JsonNode eve = user("eve@mail.example", "evegrey", "Keeps bees");
    String eveId = eve.get("user_id").asText();
    // Eve's account is made private, and the test then expects the two follows sent below to
    // appear as followRequests records, not follows.
    send("PATCH", "v1/me/profile", eve.get("auth_token").asText(), new FormBody.Builder().add("private_account", "true").build());
    JsonNode finn = user("finn@mail.example", "finnmoor", "Reads maps");
    JsonNode gus = user("gus@mail.example", "gusvale", "Flies kites");
    for (JsonNode follower : List.of(finn, gus)) {
      send("POST", "v1/me/following/" + eveId, follower.get("auth_token").asText(), new FormBody.Builder().add("source", "profile").build());
    }
    FragmentActivity activity = signedIn(eve);

    JobRun.navigator(activity).openFollowerRequests();
    JobRun.idle();
    assertEquals(FollowRequestsFragment.class, current(activity).getClass());
    JobRun.waitFor("the requests list shows the server's requests", () -> shows(current(activity).getView(), "gusvale"));
    // The first decline tap only opens the confirmation dialog.
    JobRun.tap(requestRow(activity, "gusvale").findViewById(R.id.btn_decline));
    Dialog decline = ShadowDialog.getLatestDialog();
    assertTrue("the decline dialog shows its question", decline.isShowing()
        && shows(decline.getWindow().getDecorView(), "Decline follow request from gusvale"));
    // button3 is the dialog's neutral button, used here as Cancel. Pressing it must close the
    // dialog without declining the request.
    JobRun.tap(decline.findViewById(android.R.id.button3));
    assertFalse("its Cancel left it open", decline.isShowing());
    JobRun.tap(requestRow(activity, "gusvale").findViewById(R.id.btn_decline));
    // button2, the negative button, is the one that confirms the decline in this dialog.
    JobRun.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
    String gusId = gus.get("user_id").asText();
    JobRun.waitFor("the decline reaches the server", () -> standIn.server().records("followRequests").stream()
        .noneMatch(r -> gusId.equals(r.get("follower"))));
    // The request is gone, and gus also has no follow record, so a decline does not turn into a
    // follow.
    assertTrue("a declined request makes no follow", followsBy(gusId).isEmpty());
    // Accepting needs no confirmation, and Finn's follows on the server must then include Eve's
    // id.
    JobRun.tap(requestRow(activity, "finnmoor").findViewById(R.id.btn_accept));
    JobRun.waitFor("the accept reaches the server", () -> followsBy(finn.get("user_id").asText()).stream()
        .anyMatch(f -> eveId.equals(f.get("id"))));

    // The followers screen is put straight into fragment_container and added to the back stack,
    // without any navigator route.
    MyFollowersFragment followers = new MyFollowersFragment();
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, followers)
        .addToBackStack(null).commit();
    JobRun.idle();
    JobRun.waitFor("my followers list him", () -> shows(followers.getView(), "finnmoor"));
  }

  /** My followers list loads when the server's page names no follow requester (follower_request_user_name null). */
  @Test
  public void myFollowersLoadWithoutARequesterName() throws Exception {
    JsonNode ida = user("ida@mail.example", "idawolf", "Knits socks");
    JsonNode jon = user("jon@mail.example", "jonreed", "Rows boats");
    send("POST", "v1/me/following/" + ida.get("user_id").asText(), jon.get("auth_token").asText(),
        new FormBody.Builder().add("source", "profile").build());
    // The server's page of my followers, each with his profile, and a null requester's name.
    standIn.server().route("GET /v1/me/followers", call -> {
      // Builds the followers of the calling user from the follow records. Each follower is paired
      // with the first user record that has that id, and orElseThrow fails the request if no such
      // user exists.
      List<Map<String, Object>> data = standIn.server().records("follows").stream()
          .filter(f -> f.get("id").equals(call.getUser().get("id")))
          .map(f -> Map.<String, Object>of("id", f.get("follower"), "profile", standIn.server().records("users").stream()
              .filter(u -> u.get("id").equals(f.get("follower"))).findFirst().orElseThrow()))
          .collect(Collectors.toList());
      // The map goes through the FollowersPage model so that the JSON uses the model's field
      // names. The requester name is then set to an explicit JSON null, which is the case under
      // test.
      ObjectNode page = standIn.server().getMapper().valueToTree(
          standIn.server().model(JvmClassMappingKt.getKotlinClass(FollowersPage.class), Map.of("data", data)));
      return page.putNull("follower_request_user_name");
    });
    FragmentActivity activity = signedIn(ida);

    MyFollowersFragment followers = new MyFollowersFragment();
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, followers)
        .addToBackStack(null).commit();
    JobRun.idle();
    JobRun.waitFor("my followers list him", () -> shows(followers.getView(), "jonreed"));
  }

  /** The follow requests list's row that shows [username]. */
  private static View requestRow(FragmentActivity activity, String username) {
    RecyclerView list = (RecyclerView) JobRun.view(activity, R.id.recycler_view);
    // Only laid-out children are scanned, so a row scrolled out of view is never found and the
    // method throws instead.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (shows(list.getChildAt(i), username)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row shows " + username);
  }

  /** The profile screen's share item hands Android a share Intent with the profile's link. */
  @Test
  public void sharedProfileCarriesItsLink() throws Exception {
    JsonNode gil = user("gil@mail.example", "gilbarr", "Bakes bread");
    String hanId = user("han@mail.example", "hanlow", "Sails").get("user_id").asText();
    FragmentActivity activity = signedIn(gil);
    JobRun.navigator(activity).openProfile(hanId, null);
    JobRun.idle();
    JobRun.waitFor("the profile shows the server's bio", () -> shows(current(activity).getView(), "Sails"));

    // The share item is clicked through the shadow's menu, and idle() lets its handler run before
    // the started activity is read.
    shadowOf(activity).clickMenuItem(R.id.menu_item_share_profile);
    JobRun.idle();
    // The share arrives wrapped in a chooser, so the SEND intent is read from the chooser's
    // EXTRA_INTENT.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("https://app.example/u/hanlow", share.getStringExtra(Intent.EXTRA_TEXT));
  }

  /**
   * The profile share screen (registered, opened through the fragment manager: no route opens it) shows the topic
   * that the server holds and offers WhatsApp when it is installed; its button hands WhatsApp a share Intent with my
   * profile's link. No request on the screen's path goes unrouted.
   */
  @Test
  public void profileSharedToWhatsAppCarriesMyLink() throws Exception {
    JsonNode ivy = user("ivy@mail.example", "ivyfern", "Grows figs");
    Context context = ApplicationProvider.getApplicationContext();
    // A launchable activity is registered under the share target's package with the shadow package
    // manager, so the app finds that target installed.
    ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(whatsApp);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
    // The username is stored under userUsername, and it is the value the share link is expected to
    // end with.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userUsername", "ivyfern").commit();
    send("POST", "v1/me/userShareTopics", ivy.get("auth_token").asText(), new FormBody.Builder().add("text", "Ask me about figs").build());
    FragmentActivity activity = signedIn(ivy);

    // Clearing the list here limits the final empty-list check to the requests this screen makes.
    standIn.server().getUnrouted().clear();
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ShareProfileFragment())
        .addToBackStack(null).commit();
    JobRun.idle();
    JobRun.waitFor("the screen shows the server's topic", () -> shows(current(activity).getView(), "Ask me about figs"));
    click(activity, R.id.btn_share);
    assertTrue("WhatsApp is offered", JobRun.view(activity, R.id.btn_share_to_whatsapp).isShown());
    click(activity, R.id.btn_share_to_whatsapp);
    Intent share = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("com.whatsapp", share.getPackage());
    // startsWith allows text after the link. The full text is passed as the assertion message, so
    // a failure shows it.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://app.example/u/ivyfern"));
    assertEquals(List.of(), standIn.server().getUnrouted());
  }

  /** The Instagram share motivator, which no route opens, shows my link and hands it to Instagram. */
  @Test
  public void instagramMotivatorSharesMyLink() throws Exception {
    JsonNode kim = user("kim@mail.example", "kimoak", "Bakes rye");
    Context context = ApplicationProvider.getApplicationContext();
    ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(context.getPackageManager()).addActivityIfNotPresent(instagram);
    shadowOf(context.getPackageManager()).addIntentFilterForActivity(instagram, launcher);
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userUsername", "kimoak").commit();
    FragmentActivity activity = signedIn(kim);

    // The motivator screen is pushed directly into fragment_container, because no navigator route
    // opens it.
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ShareToInstagramMotivatorFragment())
        .addToBackStack(null).commit();
    JobRun.idle();
    assertTrue("the motivator shows my link", shows(current(activity).getView(), "https://app.example/u/kimoak"));
    assertTrue("Instagram is offered", JobRun.view(activity, R.id.btn_share_to_instagram).isShown());
    click(activity, R.id.btn_share_to_instagram);
    Intent share = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("com.instagram.android", share.getPackage());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://app.example/u/kimoak"));
  }

  /** The Me tab shows my profile and my song as the server holds them. */
  @Test
  public void meTabShowsMyProfile() throws Exception {
    JsonNode carla = user("carla@mail.example", "Carla", "Loves maps");
    // The track is saved straight into the server with a cover under the server's own URL, and it
    // is then set as Carla's song through the profile endpoint's form field spofity_track_id.
    standIn.server().save("spotify_tracks", Map.of("spotify_track_id", "t1", "name", "Harbour Lights", "artist", "The Gulls",
        "album", "Tides", "uri", "spotify:track:t1",
        "album_images", List.of(Map.of("url", standIn.server().getUrl() + "covers/t1.jpg", "width", 300, "height", 300))));
    send("PUT", "v1/me/profile/spotifyTrack", carla.get("auth_token").asText(),
        new FormBody.Builder().add("spofity_track_id", "t1").build());
    FragmentActivity activity = signedIn(carla);
    click(activity, R.id.tab_profile);
    JobRun.waitFor("the Me tab shows my bio", () -> shows(current(activity).getView(), "Loves maps"));
    assertTrue(shows(current(activity).getView(), "Carla"));
    JobRun.waitFor("the Me tab shows my song", () -> shows(current(activity).getView(), "Harbour Lights"));
    assertTrue(shows(current(activity).getView(), "The Gulls"));
  }

  /**
   * The settings' zodiac row (Me tab, settings) opens the zodiac screen, which lists the server's signs; the sign
   * picked reaches the server and shows on the row, and another user's profile then shows the compatibility
   * that the server returns for our two signs, whose tap shows it in full.
   */
  @Test
  public void pickedZodiacSignShowsTheServersCompatibility() throws Exception {
    // save() returns the stored record. It is reused as one side of the compatibility below and
    // compared with the zodiac_sign that is later stored for Lia.
    Map<String, Object> leo = standIn.server().save("zodiac_signs", Map.of("zodiac", "LEO", "zodiac_translation", "Leo", "zodiac_dates", "Jul 23 - Aug 22"));
    Map<String, Object> aries = standIn.server().save("zodiac_signs", Map.of("zodiac", "ARIES", "zodiac_translation", "Aries", "zodiac_dates", "Mar 21 - Apr 19"));
    standIn.server().save("astrological_compatibilities", Map.of("zodiac_sign_1", leo, "zodiac_sign_2", aries, "score", 87, "description", "Two fires"));
    JsonNode lia = user("lia@mail.example", "liasun", "Reads stars");
    JsonNode max = user("max@mail.example", "maxram", "Runs far");
    // Max picks ARIES through the API, so Lia's later pick of Leo matches the saved Leo and Aries
    // compatibility with score 87.
    send("PUT", "v1/me/profile/zodiac", max.get("auth_token").asText(), new FormBody.Builder().add("zodiac", "ARIES").build());
    FragmentActivity activity = signedIn(lia);

    JobRun.tap(activity.findViewById(R.id.tab_profile));
    JobRun.tap(JobRun.view(activity, R.id.btn_settings));
    JobRun.waitFor("the settings show my profile", () -> shows(JobRun.view(activity, R.id.username), "liasun"));
    JobRun.tap(JobRun.view(activity, R.id.zodiac));
    assertEquals(EditZodiacFragment.class, current(activity).getClass());
    ListView signs = (ListView) JobRun.view(activity, R.id.list_zodiac_signs);
    JobRun.waitFor("the zodiac screen lists the server's signs", () -> signs.getChildCount() == 2);
    // Nothing relies on the list's order: the row for Leo is chosen by checking whether item 0 is
    // Leo.
    JobRun.tap(signs.getChildAt("Leo".equals(signs.getItemAtPosition(0)) ? 0 : 1));
    String liaId = lia.get("user_id").asText();
    JobRun.waitFor("the sign reaches the server", () -> standIn.server().records("users").stream()
        .anyMatch(u -> liaId.equals(u.get("id")) && leo.equals(u.get("zodiac_sign"))));
    // The condition also requires that the screen has returned to SettingsFragment after the pick.
    JobRun.waitFor("the settings' row shows the sign", () -> current(activity) instanceof SettingsFragment
        && shows(JobRun.view(activity, R.id.zodiac), "Leo"));

    JobRun.navigator(activity).openProfile(max.get("user_id").asText(), null);
    JobRun.idle();
    // The saved score of 87 is expected to show as 87%.
    JobRun.waitFor("his profile shows our compatibility", () -> shows(current(activity).getView(), "87%"));
    click(activity, R.id.container_astrological_compatibility);
    // The dialog is a fragment, so it is looked up among the fragment manager's fragments instead
    // of through ShadowDialog.
    AstrologicalCompatibilityDialog dialog = (AstrologicalCompatibilityDialog) activity.getSupportFragmentManager()
        .getFragments().stream().filter(f -> f instanceof AstrologicalCompatibilityDialog).findFirst().orElse(null);
    assertTrue("the compatibility opens", dialog != null);
    assertEquals("Two fires", ((TextView) dialog.requireView().findViewById(R.id.text_description)).getText().toString());
  }

  /** The settings' photos no longer feed the settings' list once the zodiac screen has replaced its view. */
  @Test
  public void settingsPhotosLetGoOfTheirLeftList() throws Exception {
    FragmentActivity activity = signedIn(user("uma@mail.example", "umaray", "Hums tunes"));
    JobRun.tap(activity.findViewById(R.id.tab_profile));
    JobRun.tap(JobRun.view(activity, R.id.btn_settings));
    RecyclerView list = (RecyclerView) JobRun.view(activity, R.id.recycler_view_photos);
    // The inner adapter is kept past the wrapper, so it can still be checked after the settings'
    // view has been replaced.
    RecyclerView.Adapter<?> photos = ((SimpleWrapperAdapter<?>) list.getAdapter()).getWrappedAdapter();
    JobRun.tap(JobRun.view(activity, R.id.zodiac));
    assertEquals(EditZodiacFragment.class, current(activity).getClass());
    // hasObservers() returning false means no list still observes the photos adapter after the
    // zodiac screen replaced the settings.
    assertFalse("the left list is still fed", photos.hasObservers());
  }

  /** A bio typed on the edit screen that the Me tab opens reaches the server and shows on the Me tab. */
  @Test
  public void editedBioReachesTheServer() throws Exception {
    // Dan starts with an empty bio, and the test then waits for the Me tab's add-bio button.
    JsonNode dan = user("dan@mail.example", "Dan", "");
    FragmentActivity activity = signedIn(dan);
    click(activity, R.id.tab_profile);
    JobRun.waitFor("the Me tab offers to add a bio", () -> JobRun.view(activity, R.id.btn_add_bio).isShown());
    click(activity, R.id.btn_add_bio);
    assertEquals(EditBioFragment.class, current(activity).getClass());
    ((EditText) JobRun.view(activity, R.id.edit_text_bio)).setText("Rows boats");
    click(activity, R.id.btn_done);
    // The match checks both the bio and the user id, because another user in this class, jonreed,
    // also has the bio "Rows boats".
    JobRun.waitFor("the bio reaches the server", () -> standIn.server().records("users").stream()
        .anyMatch(u -> "Rows boats".equals(u.get("bio")) && dan.get("user_id").asText().equals(u.get("id"))));
    JobRun.waitFor("the Me tab shows the new bio", () -> shows(current(activity).getView(), "Rows boats"));
  }
}
