package cool.f3.start;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.chat.list.ChatsListFragment;
import cool.f3.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    Context context = ApplicationProvider.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("auth_token", "token-1")
        .putString("user_id", "user-1").putString("alert.state.complete_profile", "seen").commit();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch)
        .setup().get();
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
