package cool.f3.start;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.boomsnackbar.BffFragment;
import cool.f3.ui.chat.list.ChatsListFragment;
import cool.f3.ui.main.MainFragment;

import java.time.Duration;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Against the stand-in server: with a stored session (its profile-completion alert seen) the launcher
 * goes past the welcome screen to the home screen, which takes the server's daily topic and shows no error, and
 * whose bottom bar switches its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  @BeforeClass
  public static void setUpServer() {
    standIn.server().save("users", Map.of("id", "user-1", "auth_token", "token-1", "name", "Me", "username", "meme", "state", "active"));
  }

  @Test
  public void storedSessionOpensHomeAndItsTabs() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertEquals(MainFragment.class, home.getClass());
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
    JobRun.waitFor("the home screen took no daily topic", () -> standIn.server().getDailyTopics().stream()
        .anyMatch(topic -> topic.get("text").equals(preferences.getString("daily_topic.text", ""))));
    assertFalse(JobRun.shows(activity.getWindow().getDecorView(), activity.getString(R.string.error_something_went_wrong)));
    JobRun.tap(activity.findViewById(R.id.tab_chats));
    Fragment tab = home.getChildFragmentManager().findFragmentById(R.id.main_fragment_container);
    assertNotNull("the chats tab opened nothing", tab);
    assertEquals(ChatsListFragment.class, tab.getClass());
  }

  /** A tap on the first tab while the bar still moves to the chats tab (both in one frame) selects the first tab. */
  @Test
  public void tapOnThePreviousTabWhileTheBarMovesSelectsIt() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    activity.findViewById(R.id.tab_chats).performClick();
    activity.findViewById(R.id.tab_bff).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Fragment tab = home.getChildFragmentManager().findFragmentById(R.id.main_fragment_container);
    assertEquals(BffFragment.class, tab.getClass());
  }
}
