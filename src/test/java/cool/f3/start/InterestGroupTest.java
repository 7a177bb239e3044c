/*
 * Seeds two users and an interest group created by one of them, then starts the launcher signed in
 * as the other user. It opens the creator's profile through the activity's navigator, taps the
 * listed group, and joins and leaves it, checking the server's membership records after each step.
 * The class runs with the ScheduledWork shadow. textView locates controls by shown text, and
 * member checks whether a user id appears in the "interest_members" records.
 */
package cool.f3.start;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;

import cool.app.R;

import interestgroupdetails.InterestGroupDetailsFragment;

import okhttp3.FormBody;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static cool.f3.start.JobRun.click;
import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A user's profile lists the interest groups the server holds for him; tapping one opens the group's
 * screen with its name, and joining and leaving it reach the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduledWork.class)
public class InterestGroupTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  /**
   * These helpers pass the class's server to the shared Start helpers.
   */
  private static String send(String method, String path, String token, FormBody form) throws Exception {
    return Start.send(standIn.server(), method, path, token, form);
  }

  private static JsonNode user(String email, String username) throws Exception {
    return Start.user(standIn.server(), email, username, null);
  }

  /** The shown text view under the root whose text is holds this. */
  private static TextView textView(View view, String text) {
    // Depth-first, pre-order search that returns the first shown TextView whose text contains the
    // given text, or null when none matches.
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = textView(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * True when any membership record's "user" equals the id; calling equals on the id also
   * tolerates records without a user.
   */
  private static boolean member(String userId) {
    return standIn.server().records("interest_members").stream().anyMatch(m -> userId.equals(m.get("user")));
  }

  @Test
  public void profileInterestOpensTheGroupAndJoinAndLeaveReachTheServer() throws Exception {
    JsonNode eve = user("eve@mail.example", "evegray");
    JsonNode bob = user("bo@mail.example", "bobhill");
    // The group is created with bob's token, so it belongs to his profile.
    send("POST", "v1/me/interestGroups", bob.get("auth_token").asText(),
        new FormBody.Builder().add("name", "hiking").build());
    String eveId = eve.get("user_id").asText();

    Context context = ApplicationProvider.getApplicationContext();
    // Eve's session is committed before the launcher starts, so the app opens signed in as her.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("auth_token", eve.get("auth_token").asText()).putString("user_id", eveId)
        .putString("alert.state.complete_profile", "seen").commit();
    FragmentActivity activity = Start.launcher();

    // navigator casts the activity to MainActivity2 and returns its navigationController.
    JobRun.navigator(activity).openProfile(bob.get("user_id").asText(), null);
    JobRun.idle();
    // The profile's groups come from the server, so the test waits for "#hiking" to appear instead
    // of asserting at once.
    JobRun.waitFor("his profile lists the server's group", () -> textView(current(activity).getView(), "#hiking") != null);
    JobRun.tap(textView(current(activity).getView(), "#hiking"));
    assertEquals(InterestGroupDetailsFragment.class, current(activity).getClass());
    // The match is a substring test, so any shown text containing "hiking" satisfies this check.
    assertNotNull(textView(current(activity).getView(), "hiking"));

    click(activity, R.id.btn_join);
    JobRun.waitFor("the join reaches the server", () -> member(eveId));
    click(activity, R.id.btn_leave);
    JobRun.waitFor("the leave reaches the server", () -> !member(eveId));
    // After eve leaves, exactly one membership record remains, so the leave removed her record
    // alone.
    assertEquals(1, standIn.server().records("interest_members").size());
    assertEquals(InterestGroupDetailsFragment.class, current(activity).getClass());
    assertEquals(true, shows(current(activity).getView(), "hiking"));
  }
}
