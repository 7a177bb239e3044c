/*
 * Builds a ShareFunctions by calling its no-argument constructor, then assigning seventeen
 * dependencies through ShareFunctionsMembersInjector's static setters. They are the application,
 * database, error and answer helpers, the Snapchat backgrounds helper, two Picasso instances, one
 * Boolean preference, and nine String preferences for user details, share links, Facebook settings
 * and a web base URI. Every get() call creates a new instance and queries all seventeen providers
 * again.
 */
package cool.f3.data.share;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3App;
import cool.app.F3ErrorFunctions;
import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFunctionsFactory implements Factory<ShareFunctions> {
  private final Provider<F3App> application;

  private final Provider<F3Database> f3Database;

  private final Provider<F3ErrorFunctions> f3ErrorFunctions;

  private final Provider<AnswersFunctions> answerFunctions;

  private final Provider<SnapchatBackgroundsFunctions> snapchatBackgroundsFunctions;

  /**
   * Two separate Picasso providers are held. This one feeds the picasso field and picassoForPhotos
   * feeds its own field, so they may yield distinct instances.
   */
  private final Provider<Picasso> picasso;

  /**
   * The nine String preference providers share one type, so only argument position tells them
   * apart. Swapping two of them in the constructor call still compiles but wires each value into
   * the other's field.
   */
  private final Provider<Preference<String>> userId;

  private final Provider<Preference<String>> username;

  private final Provider<Preference<String>> avatarUrl;

  private final Provider<Preference<String>> shareAnswerUrl;

  private final Provider<Preference<String>> shareFacebookMedia;

  private final Provider<Preference<String>> shareFacebookMode;

  private final Provider<Preference<String>> shareFacebookHashtag;

  private final Provider<Preference<String>> shareUrl;

  private final Provider<Picasso> picassoForPhotos;

  private final Provider<Preference<String>> webBaseUri;

  private final Provider<Preference<Boolean>> snapchatBackgroundsEnabled;

  /**
   * Each provider is stored unchanged and not resolved until get(), so building the factory
   * creates no dependencies. Argument order must match the code that calls this constructor.
   */
  public ShareFunctionsFactory(Provider<F3App> application, Provider<F3Database> f3Database,
      Provider<F3ErrorFunctions> f3ErrorFunctions, Provider<AnswersFunctions> answerFunctions,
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
  public ShareFunctions get() {
    // Injection follows the same field order as ShareFunctionsMembersInjector.injectMembers. If
    // any provider throws, the fields after it stay unassigned and no instance is returned.
    ShareFunctions instance = newInstance();
    ShareFunctionsMembersInjector.injectApplication(instance, application.get());
    ShareFunctionsMembersInjector.injectF3Database(instance, f3Database.get());
    ShareFunctionsMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
    ShareFunctionsMembersInjector.injectAnswerFunctions(instance, answerFunctions.get());
    ShareFunctionsMembersInjector.injectSnapchatBackgroundsFunctions(instance, snapchatBackgroundsFunctions.get());
    // picasso and picassoForPhotos come from separate providers and go to separate fields, so
    // keeping them apart here matters when either binding changes.
    ShareFunctionsMembersInjector.injectPicasso(instance, picasso.get());
    ShareFunctionsMembersInjector.injectUserId(instance, userId.get());
    ShareFunctionsMembersInjector.injectUsername(instance, username.get());
    ShareFunctionsMembersInjector.injectAvatarUrl(instance, avatarUrl.get());
    ShareFunctionsMembersInjector.injectShareAnswerUrl(instance, shareAnswerUrl.get());
    ShareFunctionsMembersInjector.injectShareFacebookMedia(instance, shareFacebookMedia.get());
    ShareFunctionsMembersInjector.injectShareFacebookMode(instance, shareFacebookMode.get());
    ShareFunctionsMembersInjector.injectShareFacebookHashtag(instance, shareFacebookHashtag.get());
    ShareFunctionsMembersInjector.injectShareUrl(instance, shareUrl.get());
    ShareFunctionsMembersInjector.injectPicassoForPhotos(instance, picassoForPhotos.get());
    ShareFunctionsMembersInjector.injectWebBaseUri(instance, webBaseUri.get());
    ShareFunctionsMembersInjector.injectSnapchatBackgroundsEnabled(instance, snapchatBackgroundsEnabled.get());
    return instance;
  }

  /**
   * Returns a bare ShareFunctions whose injected fields this factory has not yet set.
   */
  public static ShareFunctions newInstance() {
    return new ShareFunctions();
  }
}
