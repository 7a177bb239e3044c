package cool.f3.start;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cool.app.R;
import cool.f3.ui.chat.list.ChatsListFragment;
import cool.f3.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job J10: with a stored session (its profile-completion alert seen) the launcher goes past the
 * welcome screen to the home screen,
 * whose bottom bar switches its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  static {
    // The program's requests go to this machine (nothing listens there), never to its own hosts.
    System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/");
    System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/");
  }

  @Test
  public void storedSessionOpensHomeAndItsTabs() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertEquals(MainFragment.class, home.getClass());
    activity.findViewById(R.id.tab_chats).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Fragment tab = home.getChildFragmentManager().findFragmentById(R.id.main_fragment_container);
    assertNotNull("the chats tab opened nothing", tab);
    assertEquals(ChatsListFragment.class, tab.getClass());
  }
}
