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
import cool.f3.ui.block.BlockFragment;
import cool.f3.ui.bff.limit.BffFriendsLimitDialog;


import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Against the stand-in server: the home screen's BFF tab deals the other users; a right swipe likes
 * (the like lands in the other's likes, and uses up the user's likes of the day, so the answer blocks new
 * friends), a left swipe passes, each reaching the server through BffActionService; the next like shows the
 * daily limit dialog instead. The chats list shows the matches and the count of friend requests, which opens
 * the requests; accepting one makes the match on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduledWork.class)
public class BffTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  /** Each case deals with its own users only. */
  @Before
  public void forgetUsers() {
    standIn.server().getStore().keySet().removeAll(List.of("users", "bff_likes", "bff_rejects"));
  }

  /** The signed-in user of JobRun's session, who may like as many users a day as given. */
  private static void me(int likesPerDay) {
    standIn.server().save("users", Map.of("id", "user-1", "auth_token", "token-1", "name", "Me", "username", "meme",
        "state", "active", "bff_likes_per_day", likesPerDay));
  }

  private static String user(String name) throws Exception {
    return Start.user(standIn.server(), name.toLowerCase() + "@mail.example", name, null).get("user_id").asText();
  }

  /** The users whom the user liked, or rejected, as the server stored them. */
  private static List<Object> stored(String kind, String userId) {
    return standIn.server().records(kind).stream().filter(r -> userId.equals(r.get("user_id"))).map(r -> r.get("id"))
        .collect(Collectors.toList());
  }

  @Test
  public void deckShowsServerProfilesSwipesReachServerAndLimitShows() throws Exception {
    me(1);
    String ann = user("Ann");
    String bob = user("Bob");
    user("Cid");
    Context context = ApplicationProvider.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
        .putString("user_id", "user-1").putString("alert.state.complete_profile", "seen")
        .putString("userAvatarUrl", "http://127.0.0.1:9/me.jpg").commit();
    FragmentActivity activity = Start.launcher();
    JobRun.tap(activity.findViewById(R.id.tab_bff));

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
    JobRun.waitFor("the like did not land in Ann's likes", () -> stored("bff_likes", "user-1").equals(List.of(ann)));

    swipe(deck, Direction.Left);
    JobRun.waitFor("the pass reached no server", () -> stored("bff_rejects", "user-1").equals(List.of(bob)));
    Thread.sleep(1000); // the answers are taken in on a background thread

    // The like used up the day's likes, so its answer blocks new friends: the next like is taken back and the limit shows.
    swipe(deck, Direction.Right);
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      Start.idle();
    }
    assertNotNull("no daily limit dialog", activity.getSupportFragmentManager()
        .findFragmentByTag(BffFriendsLimitDialog.class.getSimpleName()));
    assertEquals(List.of(ann), stored("bff_likes", "user-1"));
  }

  @Test
  public void matchesAndFriendRequestsShowServerListsAndAcceptReachesServer() throws Exception {
    me(20);
    String dora = user("Dora");
    String eve = user("Eve");
    like(dora, "user-1");
    like("user-1", dora);
    like(eve, "user-1");
    // A Plus user sees who sent him a friend request and can accept it from the list.
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("user.feature.plus_state", "unlocked").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.tap(activity.findViewById(R.id.tab_chats));

    RecyclerView matched = activity.findViewById(R.id.matched_friends_recycler_view);
    JobRun.waitFor("the chats list shows no BFF match", () -> JobRun.shows(matched, "Dora"));
    // Before the matches stands the friend requests' count, which opens them.
    RecyclerView.ViewHolder requests = matched.findViewHolderForAdapterPosition(0);
    assertEquals("1", ((TextView) requests.itemView.findViewById(R.id.text_total_requests_count)).getText().toString());
    JobRun.tap(requests.itemView);
    JobRun.waitFor("the friend requests show no request", () -> JobRun.current(activity) instanceof BffFriendsFragment
        && JobRun.shows(JobRun.current(activity).requireView(), "Eve"));

    JobRun.click(activity, R.id.btn_bff_add);
    JobRun.waitFor("the accept made no match on the server", () -> stored("bff_likes", "user-1").contains(eve));
  }

  /** A right swipe on a user who liked him makes a match: the deck stays on screen, no block screen opens for her. */
  @Test
  public void likeBackMakesMatchAndOpensNoBlockScreen() throws Exception {
    me(20);
    String ann = user("Ann");
    like(ann, "user-1");
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("userAvatarUrl", "http://127.0.0.1:9/me.jpg").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    JobRun.tap(activity.findViewById(R.id.tab_bff));
    CardStackView deck = activity.findViewById(R.id.card_stack_view);
    JobRun.waitFor("the deck shows no cards", () -> deck.getAdapter() != null && deck.isShown() && deck.getAdapter().getItemCount() == 1);

    swipe(deck, Direction.Right);
    JobRun.waitFor("the like made no match on the server", () -> stored("bff_likes", "user-1").equals(List.of(ann)));
    for (int i = 0; i < 40 && !(JobRun.current(activity) instanceof BlockFragment); i++) {
      Thread.sleep(50); // the match is taken in on a background thread, then told to the screen
      Start.idle();
    }
    assertFalse("the match opened the block screen", JobRun.current(activity) instanceof BlockFragment);
  }

  /** A like sent to the server as the user who likes. */
  private static void like(String from, String to) throws Exception {
    String token = (String) standIn.server().records("users").stream().filter(u -> from.equals(u.get("id"))).findFirst().get().get("auth_token");
    Start.send(standIn.server(), "POST", "v1/me/bff/accepts", token, new FormBody.Builder().add("user_id", to).build());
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
