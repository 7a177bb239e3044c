package cool.f3.start;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import cool.app.R;
import cool.f3.ui.bff.friends.BffFriendsFragment;
import cool.f3.ui.bff.limit.BffFriendsLimitDialog;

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
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job J20: the home screen's BFF tab shows the profiles the server returns; a right swipe likes (the server
 * answers that new friends are blocked for a while), a left swipe passes, each reaching the server through
 * BffActionService; the next like shows the daily limit dialog instead. The chats list shows the matches and the
 * count of friend requests, which opens the requests the server returns; accepting one reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduledWork.class)
public class BffTest {

  private static MockWebServer server;
  private static volatile long blockedUntil;

  private static String profile(String id, String name) {
    return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"username\":\"" + id + "\",\"photos\":[],"
        + "\"allow_anonymous_questions\":true,\"allow_photo_video_questions\":true,\"private_account\":false,"
        + "\"verified\":false,\"featured\":false,\"highlights_count\":0,\"bff_match\":false}";
  }

  private static String basic(String id, String name) {
    return "{\"id\":\"" + id + "\",\"state\":\"active\",\"name\":\"" + name + "\",\"firstname\":\"" + name + "\",\"username\":\"" + id
        + "\",\"following\":false,\"followship\":\"none\",\"private_account\":false,\"verified\":false,\"featured\":false}";
  }

  @BeforeClass
  public static void startServer() throws Exception {
    server = Start.server(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path.startsWith("/v1/me/bff?")) {
          return json("{\"data\":[" + profile("u1", "Ann") + "," + profile("u2", "Bob") + "," + profile("u3", "Cid") + "]}");
        }
        if (path.startsWith("/v1/me/bff/matches?")) {
          return json("{\"unseen_accepted_me_count\":1,\"total_accepted_me_count\":1,\"data\":[{\"id\":\"u4\",\"seen\":true,"
              + "\"profile\":" + basic("u4", "Dora") + "}],\"paging\":{\"limit\":10,\"offset\":0},\"summary\":{\"total_count\":1}}");
        }
        if (path.startsWith("/v1/me/bff/likedme?")) {
          return json("{\"data\":[{\"id\":\"u5\",\"seen\":false,\"profile\":" + basic("u5", "Eve") + "}],"
              + "\"paging\":{\"limit\":25,\"offset\":0},\"summary\":{\"total_count\":1},\"available_unlock_count\":0,\"total_unlock_count\":0}");
        }
        if (path.startsWith("/v1/me/bff/accepts") || path.startsWith("/v1/me/bff/rejects")) {
          // A like uses up the day's likes: from then on every answer says new friends are blocked for an hour.
          if (path.startsWith("/v1/me/bff/accepts") && blockedUntil == 0L) {
            blockedUntil = System.currentTimeMillis() + 3600_000L;
          }
          return json("{\"match\":false,\"disabled_until_time\":" + blockedUntil + ",\"super_request_free_disabled_until_time\":0,"
              + "\"super_request_free_remaining_count\":0,\"super_request_consumable_remaining_count\":0,\"total_accepted_me_count\":0}");
        }
        return new MockResponse().setResponseCode(404);
      }
    });
  }

  private static MockResponse json(String body) {
    return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.shutdown();
  }

  @Test
  public void deckShowsServerProfilesSwipesReachServerAndLimitShows() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
        .putString("user_id", "user-1").putString("alert.state.complete_profile", "seen")
        .putString("userAvatarUrl", "http://127.0.0.1:9/me.jpg").commit();
    FragmentActivity activity = Start.launcher();
    activity.findViewById(R.id.tab_bff).performClick();
    Start.idle();

    CardStackView deck = activity.findViewById(R.id.card_stack_view);
    assertNotNull("the BFF tab shows no deck", deck);
    for (int i = 0; i < 100 && (deck.getAdapter() == null || deck.getAdapter().getItemCount() < 3 || !deck.isShown()); i++) {
      Thread.sleep(50);
      Start.idle();
    }
    assertTrue("the deck shows no cards", deck.isShown());
    assertEquals(3, deck.getAdapter().getItemCount());
    RecyclerView.ViewHolder top = deck.findViewHolderForAdapterPosition(0);
    assertTrue(((TextView) top.itemView.findViewById(R.id.text_user_name)).getText().toString().startsWith("Ann"));

    swipe(deck, Direction.Right);
    RecordedRequest like = Start.takeRequest(server, "/v1/me/bff/accepts");
    assertNotNull("the like reached no server", like);
    assertEquals("user_id=u1", like.getBody().readUtf8());

    swipe(deck, Direction.Left);
    RecordedRequest pass = Start.takeRequest(server, "/v1/me/bff/rejects");
    assertNotNull("the pass reached no server", pass);
    assertTrue(pass.getBody().readUtf8().startsWith("user_id=u2"));
    Thread.sleep(1000); // the answers are taken in on a background thread

    // The like's answer blocks new friends for an hour: the next like is taken back and the limit shows.
    swipe(deck, Direction.Right);
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      Start.idle();
    }
    assertNotNull("no daily limit dialog", activity.getSupportFragmentManager()
        .findFragmentByTag(BffFriendsLimitDialog.class.getSimpleName()));
  }

  @Test
  public void matchesAndFriendRequestsShowServerListsAndAcceptReachesServer() throws Exception {
    while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) { }
    // A Plus user sees who sent him a friend request and can accept it from the list.
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("user.feature.plus_state", "unlocked").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    activity.findViewById(R.id.tab_chats).performClick();
    Start.idle();

    RecyclerView matched = activity.findViewById(R.id.matched_friends_recycler_view);
    JobRun.waitFor("the chats list shows no BFF match", () -> JobRun.shows(matched, "Dora"));
    // Before the matches stands the friend requests' count, which opens them.
    RecyclerView.ViewHolder requests = matched.findViewHolderForAdapterPosition(0);
    assertEquals("1", ((TextView) requests.itemView.findViewById(R.id.text_total_requests_count)).getText().toString());
    requests.itemView.performClick();
    Start.idle();
    JobRun.waitFor("the friend requests show no request", () -> JobRun.current(activity) instanceof BffFriendsFragment
        && JobRun.shows(JobRun.current(activity).requireView(), "Eve"));

    JobRun.click(activity, R.id.btn_bff_add);
    RecordedRequest accept = JobRun.request(server, "POST", "/v1/me/bff/accepts");
    assertEquals("user_id=u5", accept.getBody().readUtf8());
  }

  /** Swipes the top card as a finger would, then runs the work that the swipe handed to the system. */
  private static void swipe(CardStackView deck, Direction direction) throws Exception {
    ((CardStackLayoutManager) deck.getLayoutManager())
        .setSwipeAnimationSetting(new SwipeAnimationSetting.Builder().setDirection(direction).build());
    deck.swipe();
    Start.idle();
    ScheduledWork.Companion.run();
  }


}
