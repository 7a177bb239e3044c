package cool.f3.start;

import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cool.app.R;
import cool.f3.ui.login.email.LoginWithEmailFragment;
import cool.f3.ui.main.MainFragment;
import cool.f3.ui.reactivate.ReactivateAccountFragment;
import cool.f3.ui.welcome.WelcomeFragment;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.idle;
import static cool.f3.start.JobRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the welcome screen, log in with e-mail and password to an account that the stand-in
 * server holds deactivated; the program opens the reactivation screen. Declining goes back to welcome;
 * activating logs in again with activate set (the server makes the account active), the sync that follows
 * is answered and the home screen opens. A wrong password shows the code's own text.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLogInTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  @BeforeClass
  public static void setUpServer() throws Exception {
    try (Response signUp = new OkHttpClient().newCall(new Request.Builder().url(standIn.server().getUrl() + "v1/users/email")
        .post(new FormBody.Builder().add("email", "ann@mail.example").add("password", "secret-1")
            .add("username", "ann").add("birthday", "2000-01-01").build()).build()).execute()) {
      assertEquals(200, signUp.code());
    }
    standIn.server().records("users").get(0).put("state", "deactivated");
  }

  /** Welcome -> log in -> e-mail: the e-mail log-in screen. */
  static void openEmailLogIn(FragmentActivity activity) {
    JobRun.tap(activity.findViewById(R.id.btn_log_in));
    JobRun.tap(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login_options"))
        .requireView().findViewById(R.id.option_email));
    idle();
    assertEquals(LoginWithEmailFragment.class, current(activity).getClass());
  }

  private static void logIn(FragmentActivity activity, String password) {
    openEmailLogIn(activity);
    ((EditText) JobRun.view(activity, R.id.edit_email)).setText("ann@mail.example");
    ((EditText) JobRun.view(activity, R.id.edit_password)).setText(password);
    JobRun.click(activity, R.id.btn_fab_login);
  }

  private static void logIn(FragmentActivity activity) throws Exception {
    logIn(activity, "secret-1");
    waitFor("the deactivated account did not open reactivation", () -> current(activity) instanceof ReactivateAccountFragment);
  }

  /** A wrong password is refused with the code that F3ErrorFunctions reads, so its own text shows. */
  @Test
  public void wrongPasswordShowsTheCodesText() throws Exception {
    FragmentActivity activity = Start.launcher();
    logIn(activity, "wrong-1");
    String error = activity.getString(R.string.error_incorrect_email_or_password);
    waitFor("the wrong password's text did not show", () -> JobRun.shows(activity.getWindow().getDecorView(), error));
  }

  @Test
  public void deactivatedAccountIsReactivatedAndOpensHome() throws Exception {
    FragmentActivity activity = Start.launcher();
    Map<String, Object> user = standIn.server().records("users").get(0);

    logIn(activity);
    JobRun.click(activity, R.id.btn_cancel);
    waitFor("declining did not go back to welcome", () -> current(activity) instanceof WelcomeFragment);
    assertEquals("deactivated", user.get("state"));

    logIn(activity);
    JobRun.click(activity, R.id.btn_activate_account);
    waitFor("activating did not open home", () -> current(activity) instanceof MainFragment);
    assertEquals("active", user.get("state"));
    assertEquals(user.get("auth_token"), PreferenceManager.getDefaultSharedPreferences(activity).getString("auth_token", ""));
  }
}
