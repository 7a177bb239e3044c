/*
 * Fills a BaseCaptureFragment with thirty-one dependencies taken from Dagger providers.
 * injectMembers resolves each provider once and hands five values to the shared common-UI
 * injectors for inherited fields. The other twenty-six go to this class's public static setters,
 * each a plain write to one field. AnswerCaptureFragmentMembersInjector2 reuses those setters with
 * an AnswerCaptureFragment2, so their names and signatures serve both classes. Provider names
 * describe bound types, not targets; the field a value lands in is fixed only by the pairing
 * inside injectMembers.
 */
package cool.app.ui.capture;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.ui.common.FullscreenHelper;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * The type parameters are only carried through to the instance type. No code here depends on T or
 * ResultType, so one injector class covers every pairing of controller and result type.
 */
public final class AnswerCaptureResultMembersInjector<T extends CaptureController, ResultType>
        implements MembersInjector<BaseCaptureFragment<T, ResultType>> {
    /**
     * Held unresolved; each provider is used by exactly one line of injectMembers.
     */
    private final Provider<ObjectWatcher> refWatcher;
    private final Provider<AnalyticsFunctions> analyticsFunctions;
    private final Provider<InMemory<String>> draftTagSubject;
    private final Provider<InMemory<String>> draftCaptionSubject;
    private final Provider<ViewModelProvider.Factory> lifecycleViewModelFactory;
    private final Provider<FullscreenHelper> commonCallbacks;
    private final Provider<F3ErrorFunctions> f3ErrorFunctions;
    private final Provider<ConnectionsFunctions> connectionsFunctions;
    private final Provider<TwitterAuthClient> twitterSession;
    private final Provider<ShareFunctions> shareFunctions;
    private final Provider<GiphyFunctions> giphyFunctions;
    private final Provider<MainNavigator> commonHelpers;
    private final Provider<Picasso> picasso;
    /**
     * Worked pairing: stringPreferenceA, the fourteenth constructor argument, reaches
     * lastCaptureId, and stringPreferenceB reaches lastShareTarget.
     */
    private final Provider<Preference<String>> stringPreferenceA;
    private final Provider<Preference<String>> stringPreferenceB;
    private final Provider<File> cacheDir;
    private final Provider<InMemory<FilterPreset>> filterTypeOptional;
    /**
     * The Boolean preferences map in order: A to instagramAutoShare, B to facebookAutoShare, C to
     * snapchatAutoShare, D to twitterAutoShare and E to vKontakteAutoShare. With five of one type,
     * a swap at construction still compiles and crosses the share settings.
     */
    private final Provider<Preference<Boolean>> booleanPreferenceA;
    /**
     * The Integer preferences map as follows: A to intPreference, B to maxHashtags, C to
     * extraIntPreference and D to selectedTypefaceId.
     */
    private final Provider<Preference<Integer>> integerPreferenceA;
    private final Provider<Preference<Boolean>> booleanPreferenceB;
    private final Provider<Preference<Boolean>> booleanPreferenceC;
    private final Provider<Preference<Boolean>> booleanPreferenceD;
    /**
     * stringOptionalC, D and E, the twenty-third to twenty-fifth arguments, fill draftTag,
     * defaultCaption and draftCaption. draftTagSubject and draftCaptionSubject do not feed these
     * fields.
     */
    private final Provider<InMemory<String>> stringOptionalC;
    private final Provider<InMemory<String>> stringOptionalD;
    private final Provider<InMemory<String>> stringOptionalE;
    private final Provider<Preference<Boolean>> booleanPreferenceE;
    private final Provider<Preference<Integer>> integerPreferenceB;
    /**
     * stringPreferenceC and stringPreferenceD fill userId and username respectively.
     */
    private final Provider<Preference<String>> stringPreferenceC;
    private final Provider<Preference<String>> stringPreferenceD;
    private final Provider<Preference<Integer>> integerPreferenceC;
    private final Provider<Preference<Integer>> integerPreferenceD;

    /**
     * Stores the thirty-one providers as given, without null checks and without calling get. A
     * null provider fails with NullPointerException only when injectMembers reaches it.
     */
    public AnswerCaptureResultMembersInjector(Provider<ObjectWatcher> refWatcher,
                                              Provider<AnalyticsFunctions> analyticsFunctions,
                                              Provider<InMemory<String>> draftTagSubject,
                                              Provider<InMemory<String>> draftCaptionSubject,
                                              Provider<ViewModelProvider.Factory> lifecycleViewModelFactory,
                                              Provider<FullscreenHelper> commonCallbacks,
                                              Provider<F3ErrorFunctions> f3ErrorFunctions,
                                              Provider<ConnectionsFunctions> connectionsFunctions,
                                              Provider<TwitterAuthClient> twitterSession,
                                              Provider<ShareFunctions> shareFunctions,
                                              Provider<GiphyFunctions> giphyFunctions,
                                              Provider<MainNavigator> commonHelpers,
                                              Provider<Picasso> picasso,
                                              Provider<Preference<String>> stringPreferenceA,
                                              Provider<Preference<String>> stringPreferenceB,
                                              Provider<File> cacheDir,
                                              Provider<InMemory<FilterPreset>> filterTypeOptional,
                                              Provider<Preference<Boolean>> booleanPreferenceA,
                                              Provider<Preference<Integer>> integerPreferenceA,
                                              Provider<Preference<Boolean>> booleanPreferenceB,
                                              Provider<Preference<Boolean>> booleanPreferenceC,
                                              Provider<Preference<Boolean>> booleanPreferenceD,
                                              Provider<InMemory<String>> stringOptionalC,
                                              Provider<InMemory<String>> stringOptionalD,
                                              Provider<InMemory<String>> stringOptionalE,
                                              Provider<Preference<Boolean>> booleanPreferenceE,
                                              Provider<Preference<Integer>> integerPreferenceB,
                                              Provider<Preference<String>> stringPreferenceC,
                                              Provider<Preference<String>> stringPreferenceD,
                                              Provider<Preference<Integer>> integerPreferenceC,
                                              Provider<Preference<Integer>> integerPreferenceD) {
        this.refWatcher = refWatcher;
        this.analyticsFunctions = analyticsFunctions;
        this.draftTagSubject = draftTagSubject;
        this.draftCaptionSubject = draftCaptionSubject;
        this.lifecycleViewModelFactory = lifecycleViewModelFactory;
        this.commonCallbacks = commonCallbacks;
        this.f3ErrorFunctions = f3ErrorFunctions;
        this.connectionsFunctions = connectionsFunctions;
        this.twitterSession = twitterSession;
        this.shareFunctions = shareFunctions;
        this.giphyFunctions = giphyFunctions;
        this.commonHelpers = commonHelpers;
        this.picasso = picasso;
        this.stringPreferenceA = stringPreferenceA;
        this.stringPreferenceB = stringPreferenceB;
        this.cacheDir = cacheDir;
        this.filterTypeOptional = filterTypeOptional;
        this.booleanPreferenceA = booleanPreferenceA;
        this.integerPreferenceA = integerPreferenceA;
        this.booleanPreferenceB = booleanPreferenceB;
        this.booleanPreferenceC = booleanPreferenceC;
        this.booleanPreferenceD = booleanPreferenceD;
        this.stringOptionalC = stringOptionalC;
        this.stringOptionalD = stringOptionalD;
        this.stringOptionalE = stringOptionalE;
        this.booleanPreferenceE = booleanPreferenceE;
        this.integerPreferenceB = integerPreferenceB;
        this.stringPreferenceC = stringPreferenceC;
        this.stringPreferenceD = stringPreferenceD;
        this.integerPreferenceC = integerPreferenceC;
        this.integerPreferenceD = integerPreferenceD;
    }

    @Override
    public void injectMembers(BaseCaptureFragment<T, ResultType> instance) {
        // Inherited fields come first, through common injectors that take the instance under their
        // own parameter types. Here the two subject providers go to the class-name and screen-name
        // fields, not to the draft fields set further down.
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, draftTagSubject.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, draftCaptionSubject.get());
        // setViewModelFactory comes from the activity-side common injector yet receives this
        // fragment, so BaseCaptureFragment must be accepted by its parameter type.
        cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, lifecycleViewModelFactory.get());
        // From here on only this class's setters are used. commonCallbacks supplies
        // fullscreenHelper, twitterSession supplies twitterAuthClient, and commonHelpers supplies
        // the MainNavigator stored in navigationController.
        injectFullscreenHelper(instance, commonCallbacks.get());
        injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
        injectConnectionsFunctions(instance, connectionsFunctions.get());
        injectTwitterAuthClient(instance, twitterSession.get());
        injectShareFunctions(instance, shareFunctions.get());
        injectGiphyFunctions(instance, giphyFunctions.get());
        injectNavigationController(instance, commonHelpers.get());
        injectPicassoForPhotos(instance, picasso.get());
        injectLastCaptureId(instance, stringPreferenceA.get());
        injectLastShareTarget(instance, stringPreferenceB.get());
        // If cacheDir.get throws, the first fifteen fields are already written and this one and
        // the fifteen after it are left as they were.
        injectSessionsFolder(instance, cacheDir.get());
        // filterTypeOptional carries an InMemory<FilterPreset>, the same holder type the
        // capture-controller injectors use for their filterType field. Whether both receive one
        // shared holder depends on the bindings.
        injectFilterType(instance, filterTypeOptional.get());
        injectInstagramAutoShare(instance, booleanPreferenceA.get());
        injectIntPreference(instance, integerPreferenceA.get());
        injectFacebookAutoShare(instance, booleanPreferenceB.get());
        injectSnapchatAutoShare(instance, booleanPreferenceC.get());
        injectTwitterAutoShare(instance, booleanPreferenceD.get());
        injectDraftTag(instance, stringOptionalC.get());
        injectDefaultCaption(instance, stringOptionalD.get());
        injectDraftCaption(instance, stringOptionalE.get());
        injectVKontakteAutoShare(instance, booleanPreferenceE.get());
        injectMaxHashtags(instance, integerPreferenceB.get());
        injectUserId(instance, stringPreferenceC.get());
        injectUsername(instance, stringPreferenceD.get());
        injectExtraIntPreference(instance, integerPreferenceC.get());
        injectSelectedTypefaceId(instance, integerPreferenceD.get());
    }

    /**
     * Public static so AnswerCaptureFragmentMembersInjector2 can call it for an
     * AnswerCaptureFragment2. Every setter below writes one field directly, so each field must
     * stay visible to this package and keep its declared type.
     */
    public static <T extends CaptureController, ResultType> void injectLastCaptureId(BaseCaptureFragment<T, ResultType> instance, Preference<String> lastCaptureId) {
        instance.lastCaptureId = lastCaptureId;
    }

    public static <T extends CaptureController, ResultType> void injectLastShareTarget(BaseCaptureFragment<T, ResultType> instance, Preference<String> lastShareTarget) {
        instance.lastShareTarget = lastShareTarget;
    }

    public static <T extends CaptureController, ResultType> void injectConnectionsFunctions(BaseCaptureFragment<T, ResultType> instance, ConnectionsFunctions connectionsFunctions) {
        instance.connectionsFunctions = connectionsFunctions;
    }

    public static <T extends CaptureController, ResultType> void injectF3ErrorFunctions(BaseCaptureFragment<T, ResultType> instance, F3ErrorFunctions f3ErrorFunctions) {
        instance.f3ErrorFunctions = f3ErrorFunctions;
    }

    /**
     * Stores the InMemory holder reference, not a value read from it.
     */
    public static <T extends CaptureController, ResultType> void injectFilterType(BaseCaptureFragment<T, ResultType> instance, InMemory<FilterPreset> filterType) {
        instance.filterType = filterType;
    }

    public static <T extends CaptureController, ResultType> void injectFullscreenHelper(BaseCaptureFragment<T, ResultType> instance, FullscreenHelper fullscreenHelper) {
        instance.fullscreenHelper = fullscreenHelper;
    }

    public static <T extends CaptureController, ResultType> void injectGiphyFunctions(BaseCaptureFragment<T, ResultType> instance, GiphyFunctions giphyFunctions) {
        instance.giphyFunctions = giphyFunctions;
    }

    public static <T extends CaptureController, ResultType> void injectInstagramAutoShare(BaseCaptureFragment<T, ResultType> instance, Preference<Boolean> instagramAutoShare) {
        instance.instagramAutoShare = instagramAutoShare;
    }

    /**
     * intPreference and extraIntPreference are both Preference<Integer>. They are told apart only
     * by which provider injectMembers pairs with each setter.
     */
    public static <T extends CaptureController, ResultType> void injectIntPreference(BaseCaptureFragment<T, ResultType> instance, Preference<Integer> intPreference) {
        instance.intPreference = intPreference;
    }

    public static <T extends CaptureController, ResultType> void injectTwitterAuthClient(BaseCaptureFragment<T, ResultType> instance, TwitterAuthClient twitterAuthClient) {
        instance.twitterAuthClient = twitterAuthClient;
    }

    public static <T extends CaptureController, ResultType> void injectShareFunctions(BaseCaptureFragment<T, ResultType> instance, ShareFunctions shareFunctions) {
        instance.shareFunctions = shareFunctions;
    }

    /**
     * maxHashtags is stored as the Preference object itself; no limit is read or checked at
     * injection time.
     */
    public static <T extends CaptureController, ResultType> void injectMaxHashtags(BaseCaptureFragment<T, ResultType> instance, Preference<Integer> maxHashtags) {
        instance.maxHashtags = maxHashtags;
    }

    public static <T extends CaptureController, ResultType> void injectExtraIntPreference(BaseCaptureFragment<T, ResultType> instance, Preference<Integer> extraIntPreference) {
        instance.extraIntPreference = extraIntPreference;
    }

    public static <T extends CaptureController, ResultType> void injectNavigationController(BaseCaptureFragment<T, ResultType> instance, MainNavigator navigationController) {
        instance.navigationController = navigationController;
    }

    /**
     * picassoForPhotos gets the picasso provider's instance. AnswerCaptureFragment2 also gets a
     * second Picasso in picassoForAvatars from its own injector.
     */
    public static <T extends CaptureController, ResultType> void injectPicassoForPhotos(BaseCaptureFragment<T, ResultType> instance, Picasso picassoForPhotos) {
        instance.picassoForPhotos = picassoForPhotos;
    }

    public static <T extends CaptureController, ResultType> void injectSelectedTypefaceId(BaseCaptureFragment<T, ResultType> instance, Preference<Integer> selectedTypefaceId) {
        instance.selectedTypefaceId = selectedTypefaceId;
    }

    /**
     * The File from cacheDir is stored as given; nothing here creates or checks the directory.
     */
    public static <T extends CaptureController, ResultType> void injectSessionsFolder(BaseCaptureFragment<T, ResultType> instance, File sessionsFolder) {
        instance.sessionsFolder = sessionsFolder;
    }

    public static <T extends CaptureController, ResultType> void injectFacebookAutoShare(BaseCaptureFragment<T, ResultType> instance, Preference<Boolean> facebookAutoShare) {
        instance.facebookAutoShare = facebookAutoShare;
    }

    public static <T extends CaptureController, ResultType> void injectSnapchatAutoShare(BaseCaptureFragment<T, ResultType> instance, Preference<Boolean> snapchatAutoShare) {
        instance.snapchatAutoShare = snapchatAutoShare;
    }

    public static <T extends CaptureController, ResultType> void injectTwitterAutoShare(BaseCaptureFragment<T, ResultType> instance, Preference<Boolean> twitterAutoShare) {
        instance.twitterAutoShare = twitterAutoShare;
    }

    /**
     * draftTag, defaultCaption and draftCaption each receive their own provider's holder. Only
     * references are copied, so if two of those bindings return one shared holder, the fields
     * point at the same object.
     */
    public static <T extends CaptureController, ResultType> void injectDraftTag(BaseCaptureFragment<T, ResultType> instance, InMemory<String> draftTag) {
        instance.draftTag = draftTag;
    }

    public static <T extends CaptureController, ResultType> void injectDefaultCaption(BaseCaptureFragment<T, ResultType> instance, InMemory<String> defaultCaption) {
        instance.defaultCaption = defaultCaption;
    }

    public static <T extends CaptureController, ResultType> void injectUserId(BaseCaptureFragment<T, ResultType> instance, Preference<String> userId) {
        instance.userId = userId;
    }

    public static <T extends CaptureController, ResultType> void injectUsername(BaseCaptureFragment<T, ResultType> instance, Preference<String> username) {
        instance.username = username;
    }

    public static <T extends CaptureController, ResultType> void injectDraftCaption(BaseCaptureFragment<T, ResultType> instance, InMemory<String> draftCaption) {
        instance.draftCaption = draftCaption;
    }

    /**
     * Written last in injectMembers, by the line that reads booleanPreferenceE.
     */
    public static <T extends CaptureController, ResultType> void injectVKontakteAutoShare(BaseCaptureFragment<T, ResultType> instance, Preference<Boolean> vKontakteAutoShare) {
        instance.vKontakteAutoShare = vKontakteAutoShare;
    }
}
