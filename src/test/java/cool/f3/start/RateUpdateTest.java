package cool.f3.start;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.api.rest.model.v1.SystemVersions;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.rate.RateAppDialogFragment;
import cool.f3.ui.rate.RateUsDialogFragment;
import cool.f3.ui.update.UpdateRequiredFragment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rating (the home screen asks for a rating once the server marks it unseen; thumbs up leads to the
 * store) and updating (a server minimum above this version leaves only the update screen), against the stand-in server,
 * whose answer of the versions the test overrides with the minimum that a case needs.
 */
@RunWith(RobolectricTestRunner.class)
public class RateUpdateTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();
  private static volatile String minimalVersion = "0.0.1";
  /** Whether the program asked for the versions. */
  private static final AtomicBoolean asked = new AtomicBoolean();

  /** The stand-in holds no minimum: its versions answer the one that a case needs. */
  @BeforeClass
  public static void setUpServer() {
    standIn.server().save("users", Map.of("id", "user-1", "auth_token", "token-1", "name", "Me", "username", "meme", "state", "active"));
    standIn.server().route("GET /v1/system/versions", call -> {
      asked.set(true);
      return standIn.server().model(JvmClassMappingKt.getKotlinClass(SystemVersions.class), Map.of("android", Map.of("minimal", minimalVersion)));
    });
  }

  @Test
  public void tooOldVersionOpensUpdateScreen() throws Exception {
    minimalVersion = "1.5.0";
    try {
      FragmentActivity activity = JobRun.launchSignedIn();
      waitFor("the update screen did not open", () -> current(activity) instanceof UpdateRequiredFragment);
      JobRun.click(activity, R.id.btn_open_play_store);
      Intent store = shadowOf(activity).getNextStartedActivity();
      assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    } finally {
      minimalVersion = "0.0.1";
    }
  }

  /** A minimum of two parts (major.minor) is read too: 1.5 is above this version. */
  @Test
  public void twoPartMinimumAboveThisVersionOpensUpdateScreen() throws Exception {
    minimalVersion = "1.5";
    try {
      FragmentActivity activity = JobRun.launchSignedIn();
      waitFor("the update screen did not open", () -> current(activity) instanceof UpdateRequiredFragment);
    } finally {
      minimalVersion = "0.0.1";
    }
  }

  @Test
  public void versionAboveTheMinimumKeepsHome() throws Exception {
    asked.set(false);
    FragmentActivity activity = JobRun.launchSignedIn();
    waitFor("the program did not ask for the versions", asked::get);
    Thread.sleep(300);
    JobRun.idle();
    assertEquals(MainFragment.class, current(activity).getClass());
  }

  /** The home screen's rating dialog, whose thumbs up opens the store rating dialog, which this returns. */
  private static DialogFragment openRateUs(FragmentActivity activity) throws Exception {
    waitFor("no rating dialog", () -> activity.getSupportFragmentManager()
        .findFragmentByTag(RateAppDialogFragment.class.getSimpleName()) != null);
    DialogFragment rate = (DialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag(RateAppDialogFragment.class.getSimpleName());
    JobRun.tap(rate.requireView().findViewById(R.id.btn_rate_up));
    DialogFragment rateUs = (DialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag(RateUsDialogFragment.class.getSimpleName());
    assertNotNull("thumbs up did not ask for a store rating", rateUs);
    return rateUs;
  }

  @Test
  public void unseenRateAlertLeadsToTheStore() throws Exception {
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("rateAppAlertState", "unseen").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    DialogFragment rateUs = openRateUs(activity);
    JobRun.tap(rateUs.requireView().findViewById(R.id.btn_open_play_store));
    assertEquals("market://details?id=" + activity.getPackageName(),
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  /** On a device without a store app, the store button closes the dialog instead of crashing. */
  @Test
  public void storeButtonWithoutAStoreAppClosesTheDialog() throws Exception {
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        .putString("rateAppAlertState", "unseen").commit();
    FragmentActivity activity = JobRun.launchSignedIn();
    DialogFragment rateUs = openRateUs(activity);
    shadowOf(activity.getApplication()).checkActivities(true);
    JobRun.tap(rateUs.requireView().findViewById(R.id.btn_open_play_store));
    waitFor("the store rating dialog stays open", () -> activity.getSupportFragmentManager()
        .findFragmentByTag(RateUsDialogFragment.class.getSimpleName()) == null);
  }
}
