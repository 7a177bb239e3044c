package cool.f3.start;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import cool.app.R;
import cool.f3.ui.main.MainFragment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-mail log-in to its end: an account that the stand-in server holds (made through its sign-up endpoint)
 * logs in with e-mail and password from the welcome screen; the sync that follows is answered and
 * the home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLogInHomeTest {

  /**
   * JUnit requires a class rule to be a public static field.
   */
  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  @Test
  public void emailLogInOpensHome() throws Exception {
    // A separate OkHttpClient sends this request, and try-with-resources closes the response.
    try (Response signUp = new OkHttpClient().newCall(new Request.Builder().url(standIn.server().getUrl() + "v1/users/email")
        .post(new FormBody.Builder().add("email", "ann@mail.example").add("password", "secret-1")
            .add("username", "ann").add("birthday", "2000-01-01").build()).build()).execute()) {
      assertEquals(200, signUp.code());
    }
    Context context = ApplicationProvider.getApplicationContext();
    FragmentActivity activity = Start.launcher();
    idle();
    JobRun.tap(activity.findViewById(R.id.btn_log_in));
    // The dialog is found by its tag. A missing dialog yields null and fails at requireView.
    DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login_options");
    JobRun.tap(options.requireView().findViewById(R.id.option_email));
    ((EditText) activity.findViewById(R.id.edit_email)).setText("ann@mail.example");
    ((EditText) activity.findViewById(R.id.edit_password)).setText("secret-1");
    JobRun.tap(activity.findViewById(R.id.btn_fab_login));

    // The loop runs at most 200 rounds of 50 ms, about ten seconds. Each round drains the main
    // looper so that posted results are handled.
    for (int i = 0; i < 200 && !(current(activity) instanceof MainFragment); i++) {
      Thread.sleep(50);
      idle();
    }
    assertEquals(MainFragment.class, current(activity).getClass());
  }

  /**
   * Returns null when the container holds no fragment.
   */
  private static Fragment current(FragmentActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  private static void idle() {
    // Runs the tasks now queued on the paused main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
