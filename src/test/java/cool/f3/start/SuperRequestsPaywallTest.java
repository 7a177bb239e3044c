package cool.f3.start;

import androidx.fragment.app.FragmentActivity;

import cool.app.R;
import cool.f3.ui.plus.requests.SuperRequestsFragment;
import cool.main.ui.MainActivity2;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cool.f3.start.JobRun.click;
import static cool.f3.start.JobRun.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The super requests paywall: no route of this version opens it, so it is opened through the fragment manager
 * of the launched program. It prices its three packs from the store's SKU details; with no store to bill through,
 * buying ends unpaid and the paywall stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperRequestsPaywallTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  @Test
  public void superRequestsPurchaseEndsUnpaid() throws Exception {
    FragmentActivity activity = JobRun.launchSignedIn();
    activity.getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, SuperRequestsFragment.Companion.newInstance(false, false, null))
        .addToBackStack(null).commit();
    JobRun.idle();
    assertEquals(SuperRequestsFragment.class, current(activity).getClass());
    assertTrue("the 10 pack's store price is not shown", JobRun.shows(current(activity).requireView(), "3.78"));
    click(activity, R.id.requests_option_start);
    click(activity, R.id.btn_continue);
    Thread.sleep(500);
    JobRun.idle();
    assertFalse("a purchase flow started", ((MainActivity2) activity).isPurchaseFlowInitiated.get());
    assertEquals(SuperRequestsFragment.class, current(activity).getClass());
  }
}
