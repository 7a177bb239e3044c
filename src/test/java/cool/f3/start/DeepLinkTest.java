package cool.f3.start;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.snapchat.kit.sdk.SnapKitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link that MainActivity2.resolveIntentBundle routes, the OAuth callback, is taken by the activity that
 * the manifest declares for it, which hands it on, data and all, to Snap Kit's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

  static {
    // The program's requests go to this machine (nothing listens there), never to its own hosts.
    System.setProperty("f3.api.baseUrl", "http://127.0.0.1:9/");
    System.setProperty("f3.upload.baseUrl", "http://127.0.0.1:9/");
  }

  @Test
  public void oauthCallbackLinkOpensSnapKitsScreen() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    FragmentActivity activity = Start.link("https://app.example/oauth2callback?code=c-1&state=s-1");

    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertNotNull("the link opened nothing", opened);
    assertEquals(SnapKitActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(Uri.parse("https://app.example/oauth2callback?code=c-1&state=s-1"), opened.getData());
    assertNotNull("the manifest declares no such activity", context.getPackageManager().resolveActivity(opened, 0));
  }
}
