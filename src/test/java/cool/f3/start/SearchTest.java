/*
 * Checks the username, VK-friends and code search screens against a per-class server from
 * StandInRule. Each case creates users through Start.user and, through open, writes one user's
 * session into the default preferences, launches the app and swaps the screen into the fragment
 * container. It then polls with JobRun.waitFor until the expected text or row count shows. The
 * code cases draw a QR code into a PNG in the cache directory and serve it through
 * GalleryProvider, whose static fields pass the path and the extra-row switch to the instance that
 * Robolectric creates.
 */
package cool.f3.start;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cool.app.R;
import cool.f3.ui.profile.profile.ProfileFragment;
import cool.f3.ui.search.code.SearchCodeFragment;
import cool.f3.ui.search.username.SearchUsernameFragment;
import cool.f3.ui.search.vkontakte.friends.VKontakteFriendsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.FormBody;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static cool.f3.start.JobRun.current;
import static cool.f3.start.JobRun.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search by username and by code. No route of this version opens the two screens, so each test opens the
 * registered screen through the fragment manager of the launched program.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  @ClassRule
  public static final StandInRule standIn = new StandInRule();

  /** Signs up through the server's endpoint and sets the username and bio. */
  private static JsonNode user(String email, String username, String bio) throws Exception {
    // Returns the server's answer, from which the cases read auth_token and user_id.
    return Start.user(standIn.server(), email, username, bio);
  }

  private static String send(String method, String path, String token, FormBody form) throws Exception {
    return Start.send(standIn.server(), method, path, token, form);
  }

  /**
   * Stores the session that auth carries and launches the app. It then puts screen in the
   * container on the back stack, and JobRun.idle runs that commit so the class check sees the new
   * fragment. auth must hold auth_token and user_id, or get returns null and the call throws.
   */
  private static FragmentActivity open(JsonNode auth, Fragment screen) throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("auth_token", auth.get("auth_token").asText()).putString("user_id", auth.get("user_id").asText())
        .putString("alert.state.complete_profile", "seen").commit();
    FragmentActivity activity = Start.launcher();
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen)
        .addToBackStack(null).commit();
    JobRun.idle();
    assertEquals(screen.getClass(), current(activity).getClass());
    return activity;
  }

  @Test
  public void usernameSearchListsTheServersMatches() throws Exception {
    JsonNode ann = user("ann@mail.example", "annlee", "");
    user("bob@mail.example", "bobstone", "");
    user("cid@mail.example", "cidmoor", "");
    FragmentActivity activity = open(ann, new SearchUsernameFragment());

    ((EditText) JobRun.view(activity, R.id.edit_search_query)).setText("bobs");
    JobRun.waitFor("the server's match shows", () -> shows(current(activity).getView(), "bobstone"));
    // The absence check runs once, after the match has shown, so it looks at a list that already
    // holds the server's answer.
    assertEquals(false, shows(current(activity).getView(), "cidmoor"));
  }

  /**
   * The VK friends list (registered; no route opens it): the VK sign-in connects the account, and the list shows its
   * friends as the server has them.
   */
  @Test
  public void vkFriendsListShowsTheServersFriends() throws Exception {
    JsonNode fay = user("fay@mail.example", "faylund", "");
    String gusId = user("gus@mail.example", "gusberg", "").get("user_id").asText();
    // Ties the token that the VK sign-in hands over to gus's id, so the friends list can show
    // gusberg.
    standIn.server().save("vk_friends", Map.of("oauth_token", "vk-token-15", "user_id", gusId));
    FragmentActivity activity = open(fay, new VKontakteFriendsFragment());
    // Set only around the click and cleared in finally, so no other case sees a VK token. The
    // click must therefore read it before it returns.
    System.setProperty("vk.token", "vk-token-15");
    try {
      JobRun.click(activity, R.id.btn_vkontakte_connect);
    } finally {
      System.clearProperty("vk.token");
    }
    JobRun.waitFor("the server's VK friend shows", () -> shows(current(activity).getView(), "gusberg"));
  }

  /** The gallery's photo holds a code that links to a profile; picking it opens that profile as the server has it. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void codeInAPhotoOpensItsProfile() throws Exception {
    JsonNode ann = user("dee@mail.example", "deewong", "");
    String bobId = user("eve@mail.example", "evestone", "Climbs hills").get("user_id").asText();
    Application app = ApplicationProvider.getApplicationContext();
    // The code's link ends in evestone's id, so the profile that opens must be hers, and her bio
    // is checked last.
    GalleryProvider.path = qrCode(app, "https://app.example/" + bobId);
    // Registered under the authority media, so gallery queries to that authority reach
    // GalleryProvider.
    Robolectric.setupContentProvider(GalleryProvider.class, "media");
    // Granted before open, because open already starts the screen that reads the gallery.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    FragmentActivity activity = open(ann, new SearchCodeFragment());

    RecyclerView photos = (RecyclerView) JobRun.view(activity, R.id.recycler_view);
    // Exactly one child: the single photo row that the provider returns.
    JobRun.waitFor("the gallery shows the photo", () -> photos.getChildCount() == 1);
    JobRun.tap(photos.getChildAt(0));
    JobRun.waitFor("the code's profile opens", () -> current(activity) instanceof ProfileFragment);
    JobRun.waitFor("it shows the server's bio", () -> shows(current(activity).getView(), "Climbs hills"));
  }

  /** A gallery row without a file (a photo the device is still saving) is left out; the gallery's photo shows. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void galleryRowWithoutAFileIsLeftOut() throws Exception {
    JsonNode gil = user("gil@mail.example", "gilroy", "");
    Application app = ApplicationProvider.getApplicationContext();
    GalleryProvider.path = qrCode(app, "https://app.example/" + gil.get("user_id").asText());
    // With this flag the provider returns two rows, the first with a null path. A count of 1
    // therefore means that row was dropped and the code photo kept. The flag is reset in finally.
    GalleryProvider.rowWithoutFile = true;
    try {
      Robolectric.setupContentProvider(GalleryProvider.class, "media");
      shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
      FragmentActivity activity = open(gil, new SearchCodeFragment());

      RecyclerView photos = (RecyclerView) JobRun.view(activity, R.id.recycler_view);
      JobRun.waitFor("the gallery shows the photo", () -> photos.getChildCount() == 1);
    } finally {
      GalleryProvider.rowWithoutFile = false;
    }
  }

  /**
   * Encodes text as a 300 by 300 QR matrix, paints each set module black and every other pixel
   * white, and writes a lossless PNG to code.png in the cache directory. Each call overwrites that
   * same file. setPixel and compress need real pixels, which the calling cases get from NATIVE
   * graphics mode.
   */
  private static String qrCode(Context context, String text) throws Exception {
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 300; x++) {
      for (int y = 0; y < 300; y++) {
        bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
      }
    }
    File file = new File(context.getCacheDir(), "code.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }

  /** The device's gallery: one photo at [path], after a row without a file when [rowWithoutFile]. */
  public static class GalleryProvider extends ContentProvider {
    /**
     * Static because Robolectric builds the provider itself, so the test can reach it only through
     * class fields. It is not reset between cases.
     */
    static String path;
    static boolean rowWithoutFile;

    /**
     * Returning true marks the provider as loaded.
     */
    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Ignores uri, selection and order. The columns are taken from projection as given and each
     * row holds four values, so projection must name four columns. The row with id 2 and no path
     * comes before the photo row when rowWithoutFile is set.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      if (rowWithoutFile) cursor.addRow(new Object[] {2L, null, 2L, 0});
      cursor.addRow(new Object[] {1L, path, 1L, 0});
      return cursor;
    }

    /**
     * Every uri reports as image/png.
     */
    @Override public String getType(Uri uri) {
      return "image/png";
    }

    /**
     * The gallery is read only here: insert stores nothing, and delete and update report 0 rows.
     */
    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
