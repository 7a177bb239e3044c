/*
 * Injects the seventeen field dependencies of a ShareFunctions that already exists. The
 * constructor keeps one provider per field, and injectMembers asks each provider for a value and
 * passes it to that field's static setter, in the same order the factory uses. The static setters
 * are the only place these fields are written here, and ShareFunctionsFactory calls them directly
 * after construction. Adding a dependency therefore means a new provider, constructor parameter,
 * setter and call in both classes.
 */
package cool.f3.data.share;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3App;
import cool.app.F3ErrorFunctions;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFunctionsMembersInjector implements MembersInjector<ShareFunctions> {
  private final Provider<F3App> application;

  private final Provider<F3Database> f3Database;

  private final Provider<F3ErrorFunctions> f3ErrorFunctions;

  private final Provider<AnswersFunctions> answerFunctions;

  private final Provider<SnapchatBackgroundsFunctions> snapchatBackgroundsFunctions;

  private final Provider<Picasso> picasso;

  /**
   * userId, username and avatarUrl hold String preferences of identical type, so their roles are
   * told apart only by parameter position.
   */
  private final Provider<Preference<String>> userId;

  private final Provider<Preference<String>> username;

  private final Provider<Preference<String>> avatarUrl;

  /**
   * The share link and Facebook providers are all Preference<String> too, so the same positional
   * rule applies to them.
   */
  private final Provider<Preference<String>> shareAnswerUrl;

  private final Provider<Preference<String>> shareFacebookMedia;

  private final Provider<Preference<String>> shareFacebookMode;

  private final Provider<Preference<String>> shareFacebookHashtag;

  private final Provider<Preference<String>> shareUrl;

  private final Provider<Picasso> picassoForPhotos;

  private final Provider<Preference<String>> webBaseUri;

  /**
   * The only Boolean preference among the dependencies; it is provided and stored separately from
   * the Snapchat backgrounds helper.
   */
  private final Provider<Preference<Boolean>> snapchatBackgroundsEnabled;

  /**
   * Stores the providers without calling them, so building this injector creates no dependency;
   * values are resolved only in injectMembers.
   */
  public ShareFunctionsMembersInjector(Provider<F3App> application,
      Provider<F3Database> f3Database, Provider<F3ErrorFunctions> f3ErrorFunctions,
      Provider<AnswersFunctions> answerFunctions,
      Provider<SnapchatBackgroundsFunctions> snapchatBackgroundsFunctions, Provider<Picasso> picasso,
      Provider<Preference<String>> userId, Provider<Preference<String>> username,
      Provider<Preference<String>> avatarUrl, Provider<Preference<String>> shareAnswerUrl,
      Provider<Preference<String>> shareFacebookMedia,
      Provider<Preference<String>> shareFacebookMode,
      Provider<Preference<String>> shareFacebookHashtag, Provider<Preference<String>> shareUrl,
      Provider<Picasso> picassoForPhotos, Provider<Preference<String>> webBaseUri,
      Provider<Preference<Boolean>> snapchatBackgroundsEnabled) {
    this.application = application;
    this.f3Database = f3Database;
    this.f3ErrorFunctions = f3ErrorFunctions;
    this.answerFunctions = answerFunctions;
    this.snapchatBackgroundsFunctions = snapchatBackgroundsFunctions;
    this.picasso = picasso;
    this.userId = userId;
    this.username = username;
    this.avatarUrl = avatarUrl;
    this.shareAnswerUrl = shareAnswerUrl;
    this.shareFacebookMedia = shareFacebookMedia;
    this.shareFacebookMode = shareFacebookMode;
    this.shareFacebookHashtag = shareFacebookHashtag;
    this.shareUrl = shareUrl;
    this.picassoForPhotos = picassoForPhotos;
    this.webBaseUri = webBaseUri;
    this.snapchatBackgroundsEnabled = snapchatBackgroundsEnabled;
  }

  @Override
  public void injectMembers(ShareFunctions instance) {
    // If a provider throws partway through, fields assigned before it keep their new values and
    // the rest keep whatever they held before.
    injectApplication(instance, application.get());
    injectF3Database(instance, f3Database.get());
    injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    injectAnswerFunctions(instance, answerFunctions.get());
    injectSnapchatBackgroundsFunctions(instance, snapchatBackgroundsFunctions.get());
    injectPicasso(instance, picasso.get());
    injectUserId(instance, userId.get());
    injectUsername(instance, username.get());
    injectAvatarUrl(instance, avatarUrl.get());
    injectShareAnswerUrl(instance, shareAnswerUrl.get());
    injectShareFacebookMedia(instance, shareFacebookMedia.get());
    injectShareFacebookMode(instance, shareFacebookMode.get());
    injectShareFacebookHashtag(instance, shareFacebookHashtag.get());
    injectShareUrl(instance, shareUrl.get());
    injectPicassoForPhotos(instance, picassoForPhotos.get());
    injectWebBaseUri(instance, webBaseUri.get());
    injectSnapchatBackgroundsEnabled(instance, snapchatBackgroundsEnabled.get());
  }

  /**
   * Each setter writes one field directly, with no null check and no copy, so the ShareFunctions
   * fields must be reachable from this package.
   */
  public static void injectApplication(ShareFunctions instance, F3App application) {
    instance.application = application;
  }

  public static void injectF3Database(ShareFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectF3ErrorFunctions(ShareFunctions instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectAnswerFunctions(ShareFunctions instance,
      AnswersFunctions answerFunctions) {
    instance.answerFunctions = answerFunctions;
  }

  public static void injectSnapchatBackgroundsFunctions(ShareFunctions instance,
      SnapchatBackgroundsFunctions snapchatBackgroundsFunctions) {
    instance.snapchatBackgroundsFunctions = snapchatBackgroundsFunctions;
  }

  /**
   * Assigns the general Picasso; picassoForPhotos has its own setter, and neither setter writes
   * the other's field.
   */
  public static void injectPicasso(ShareFunctions instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Stores the Preference object itself, not a String read from it.
   */
  public static void injectUserId(ShareFunctions instance, Preference<String> userId) {
    instance.userId = userId;
  }

  public static void injectUsername(ShareFunctions instance, Preference<String> username) {
    instance.username = username;
  }

  public static void injectAvatarUrl(ShareFunctions instance, Preference<String> avatarUrl) {
    instance.avatarUrl = avatarUrl;
  }

  public static void injectShareAnswerUrl(ShareFunctions instance,
      Preference<String> shareAnswerUrl) {
    instance.shareAnswerUrl = shareAnswerUrl;
  }

  public static void injectShareFacebookMedia(ShareFunctions instance,
      Preference<String> shareFacebookMedia) {
    instance.shareFacebookMedia = shareFacebookMedia;
  }

  public static void injectShareFacebookMode(ShareFunctions instance,
      Preference<String> shareFacebookMode) {
    instance.shareFacebookMode = shareFacebookMode;
  }

  public static void injectShareFacebookHashtag(ShareFunctions instance,
      Preference<String> shareFacebookHashtag) {
    instance.shareFacebookHashtag = shareFacebookHashtag;
  }

  public static void injectShareUrl(ShareFunctions instance, Preference<String> shareUrl) {
    instance.shareUrl = shareUrl;
  }

  /**
   * Counterpart to injectPicasso for the second Picasso instance, held in picassoForPhotos.
   */
  public static void injectPicassoForPhotos(ShareFunctions instance, Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }

  public static void injectWebBaseUri(ShareFunctions instance, Preference<String> webBaseUri) {
    instance.webBaseUri = webBaseUri;
  }

  /**
   * Stores the Boolean Preference object itself rather than a value read from it.
   */
  public static void injectSnapchatBackgroundsEnabled(ShareFunctions instance,
      Preference<Boolean> snapchatBackgroundsEnabled) {
    instance.snapchatBackgroundsEnabled = snapchatBackgroundsEnabled;
  }
}
