/*
 * Drives a whole e-mail sign-up under Robolectric, starting from the manifest's launcher activity,
 * then checks the user record the server stored and the return to the home screen. The welcome
 * activity's controller is paused and stopped while EmailSignUpActivity runs from the intent the
 * welcome screen started. It is later restarted and handed that activity's result code and intent,
 * in the order the platform uses. Taps go through JobRun.tap, which sends real touch events, so
 * each control must be shown and enabled. Waits use JobRun.waitFor, because server answers arrive
 * on background threads while the main looper is idled.
 */
package cool.f3.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment;
import cool.f3.ui.signup.common.age.AgeAndGenderFragment;
import cool.f3.ui.signup.email.EmailSignUpActivity;
import cool.f3.ui.signup.email.email.EmailSignUpFragment;

import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up with e-mail against the stand-in server: from the welcome screen's sign-up options, the
 * e-mail sign-up's steps (name, birth date and gender; e-mail and password; the profile completion, skipped)
 * create the account; the sign-up ends, the welcome screen takes the new session, and the home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSignUpTest {

  /**
   * JUnit applies a ClassRule around the whole class, so every test here shares the one server
   * this rule holds.
   */
  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  @Test
  public void emailSignUpEndsOnHome() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // The launcher is resolved from the manifest's MAIN/LAUNCHER entry and loaded by reflection;
    // asSubclass throws if that class is not a FragmentActivity.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    ActivityController<? extends FragmentActivity> welcome = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch).setup();
    FragmentActivity activity = welcome.get();
    // Runs work posted during setup, so the welcome screen's sign-up button exists before it is
    // tapped.
    JobRun.idle();
    JobRun.click(activity, R.id.btn_signup);
    // The options dialog is found by its fragment tag; if nothing carries that tag, requireView
    // below fails on null.
    DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sign_up_options");
    JobRun.tap(options.requireView().findViewById(R.id.option_email));
    // Robolectric records startActivity calls instead of launching; the recorded intent is built
    // by hand below, so its extras reach the sign-up.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(EmailSignUpActivity.class.getName(), started.getComponent().getClassName());
    // Stopping the welcome activity mirrors it going behind the sign-up; restart() further down
    // needs it in the stopped state.
    welcome.pause().stop();

    ActivityController<EmailSignUpActivity> signUp = Robolectric.buildActivity(EmailSignUpActivity.class, started).setup();
    EmailSignUpActivity steps = signUp.get();
    JobRun.idle();
    assertEquals(AgeAndGenderFragment.class, JobRun.current(steps).getClass());
    // The step's "next" stays off until a name, a birth date and a gender are given.
    assertFalse(steps.findViewById(R.id.btn_fab_next).isEnabled());
    ((EditText) steps.findViewById(R.id.edit_name)).setText("Vera");
    // The date picker's answer is delivered through the fragment result API under its request key,
    // instead of operating the picker; the birthday check further down expects year 1990, month 4,
    // day 12 to come back as "1990-04-12".
    Bundle date = new Bundle();
    date.putInt("year", 1990);
    date.putInt("month", 4);
    date.putInt("day_of_month", 12);
    steps.getSupportFragmentManager().setFragmentResult("date_picker_request_key", date);
    JobRun.click(steps, R.id.edit_gender);
    // Picks row 1 of the gender dialog's list; the stored-record check expects "female" for that
    // row.
    JobRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1));
    JobRun.click(steps, R.id.btn_fab_next);

    // waitFor polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each round,
    // then asserts with this message.
    JobRun.waitFor("the e-mail step did not open", () -> JobRun.current(steps) instanceof EmailSignUpFragment);
    ((EditText) JobRun.view(steps, R.id.edit_email)).setText("vera@mail.example");
    ((EditText) JobRun.view(steps, R.id.edit_password)).setText("secret-12");
    // The button is awaited rather than asserted, since it may switch on only after work the text
    // changes trigger has run.
    JobRun.waitFor("the e-mail step's next stayed off", () -> JobRun.view(steps, R.id.btn_fab_next).isEnabled());
    JobRun.click(steps, R.id.btn_fab_next);

    JobRun.waitFor("the sign-up did not reach the profile completion",
        () -> JobRun.current(steps) instanceof CompleteYourProfileFragment);
    // Reads the first stored user, so the checks below assume no other user was saved before this
    // sign-up.
    Map<String, Object> user = standIn.server().records("users").get(0);
    assertEquals("vera@mail.example", user.get("email"));
    assertEquals("1990-04-12", user.get("birthday"));
    assertEquals("female", user.get("gender"));
    assertEquals("Vera", user.get("name"));
    // The server keeps this field as the text "true", so it is compared as a String.
    assertEquals("true", user.get("agreed_to_terms_of_use"));
    JobRun.click(steps, R.id.btn_done);
    // The Done button on the profile-completion step must call finish() on the sign-up activity.
    assertTrue("the sign-up did not end", steps.isFinishing());
    signUp.pause().stop().destroy();

    // The host hands the sign-up's result to the welcome screen and brings it back.
    welcome.restart();
    // receiveResult matches the result to the intent the welcome screen started and calls its
    // onActivityResult with what the sign-up passed to setResult; this happens after restart and
    // before resume, as on a device.
    shadowOf(activity).receiveResult(started, shadowOf(steps).getResultCode(), shadowOf(steps).getResultIntent());
    welcome.resume();
    // The home screen replaces the welcome screen in the activity's fragment container.
    JobRun.waitFor("the home screen did not open", () -> JobRun.current(activity) instanceof MainFragment);
  }
}
