/*
 * Fills an AnswerCaptureFragment2 with thirty-six dependencies in three layers. injectMembers
 * first routes five values into fields set by the shared common-UI injectors. It then routes
 * twenty-six into the BaseCaptureFragment fields through the public static setters of
 * AnswerCaptureResultMembersInjector, and last five into fields owned by AnswerCaptureFragment2
 * through the setters below. This reuse compiles only because AnswerCaptureFragment2<T> is
 * accepted where those setters expect their own instance types, so changing a setter's signature
 * in any of those classes breaks this file. The type parameter T only has to extend
 * BaseCaptureFragment2 and plays no part in the injection.
 */
package cool.app.ui.capture;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.app.opengl.filters.FilterPreset;
import cool.app.utils.PreferenceHolder;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.background.BackgroundFunctions;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.ui.common.FullscreenHelper;
import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Generic over T so one injector class serves every AnswerCaptureFragment2<T>. The static setters
 * repeat the bound because they are called without an injector instance.
 */
public final class AnswerCaptureFragmentMembersInjector2<T extends BaseCaptureFragment2> implements MembersInjector<AnswerCaptureFragment2<T>> {
    /**
     * Providers are kept in the order injectMembers uses them. Their names follow the bound types
     * rather than the fields they fill: draftTagSubject goes to injectCurrentFragmentClassName and
     * stringPreferenceA goes to injectLastCaptureId.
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
     * There are five Preference<String>, five Preference<Boolean>, four Preference<Integer> and
     * five InMemory<String> providers. Two of one type passed in swapped order compile and
     * silently cross their values; only the argument position keeps each on its field.
     */
    private final Provider<Preference<String>> stringPreferenceA;
    private final Provider<Preference<String>> stringPreferenceB;
    private final Provider<File> cacheDir;
    private final Provider<InMemory<FilterPreset>> filterTypeOptional;
    private final Provider<Preference<Boolean>> booleanPreferenceA;
    private final Provider<Preference<Integer>> integerPreferenceA;
    private final Provider<Preference<Boolean>> booleanPreferenceB;
    private final Provider<Preference<Boolean>> booleanPreferenceC;
    private final Provider<Preference<Boolean>> booleanPreferenceD;
    private final Provider<InMemory<String>> stringOptionalC;
    private final Provider<InMemory<String>> stringOptionalD;
    private final Provider<InMemory<String>> stringOptionalE;
    private final Provider<Preference<Boolean>> booleanPreferenceE;
    private final Provider<Preference<Integer>> integerPreferenceB;
    private final Provider<Preference<String>> stringPreferenceC;
    private final Provider<Preference<String>> stringPreferenceD;
    private final Provider<Preference<Integer>> integerPreferenceC;
    private final Provider<Preference<Integer>> integerPreferenceD;
    private final Provider<BackgroundFunctions> backgroundFunctions;
    private final Provider<QuestionsFunctions> questionsFunctions;
    /**
     * A second Picasso provider, separate from picasso above. picasso fills picassoForPhotos and
     * this one fills picassoForAvatars, so the two fields can hold different instances if their
     * bindings differ.
     */
    private final Provider<Picasso> pictureUtilsPicasso;
    private final Provider<PreferenceHolder> pictureUtils;
    private final Provider<Preference<String>> stringPreferenceE;

    /**
     * Keeps all thirty-six providers unresolved and unchecked. A null provider only shows up as a
     * NullPointerException when injectMembers calls get on it.
     */
    public AnswerCaptureFragmentMembersInjector2(Provider<ObjectWatcher> refWatcher, Provider<AnalyticsFunctions> analyticsFunctions, Provider<InMemory<String>> draftTagSubject, Provider<InMemory<String>> draftCaptionSubject, Provider<ViewModelProvider.Factory> lifecycleViewModelFactory, Provider<FullscreenHelper> commonCallbacks, Provider<F3ErrorFunctions> f3ErrorFunctions, Provider<ConnectionsFunctions> connectionsFunctions, Provider<TwitterAuthClient> twitterSession, Provider<ShareFunctions> shareFunctions, Provider<GiphyFunctions> giphyFunctions, Provider<MainNavigator> commonHelpers, Provider<Picasso> picasso, Provider<Preference<String>> stringPreferenceA, Provider<Preference<String>> stringPreferenceB, Provider<File> cacheDir, Provider<InMemory<FilterPreset>> filterTypeOptional, Provider<Preference<Boolean>> booleanPreferenceA, Provider<Preference<Integer>> integerPreferenceA, Provider<Preference<Boolean>> booleanPreferenceB, Provider<Preference<Boolean>> booleanPreferenceC, Provider<Preference<Boolean>> booleanPreferenceD, Provider<InMemory<String>> stringOptionalC, Provider<InMemory<String>> stringOptionalD, Provider<InMemory<String>> stringOptionalE, Provider<Preference<Boolean>> booleanPreferenceE, Provider<Preference<Integer>> integerPreferenceB, Provider<Preference<String>> stringPreferenceC, Provider<Preference<String>> stringPreferenceD, Provider<Preference<Integer>> integerPreferenceC, Provider<Preference<Integer>> integerPreferenceD, Provider<BackgroundFunctions> backgroundFunctions, Provider<QuestionsFunctions> questionsFunctions, Provider<Picasso> pictureUtilsPicasso, Provider<PreferenceHolder> pictureUtils, Provider<Preference<String>> stringPreferenceE) {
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
        this.backgroundFunctions = backgroundFunctions;
        this.questionsFunctions = questionsFunctions;
        this.pictureUtilsPicasso = pictureUtilsPicasso;
        this.pictureUtils = pictureUtils;
        this.stringPreferenceE = stringPreferenceE;
    }

    @Override
    public void injectMembers(AnswerCaptureFragment2<T> instance) {
        // Base fields come first. These four setters belong to a common injector and take the
        // instance as their own parameter type. Here draftTagSubject and draftCaptionSubject feed
        // the class-name and screen-name fields, not the draft fields further down.
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentFragmentClassName(instance, draftTagSubject.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectCurrentScreenName(instance, draftCaptionSubject.get());
        // setViewModelFactory is the one setter taken from the activity-side common injector, yet
        // it receives this fragment, so AnswerCaptureFragment2<T> must be accepted by its
        // parameter type.
        cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, lifecycleViewModelFactory.get());
        // Next come the twenty-six BaseCaptureFragment fields, in the same order and from the same
        // providers that AnswerCaptureResultMembersInjector.injectMembers uses. A setter added to
        // that class is not called here unless a matching provider and line are added as well.
        AnswerCaptureResultMembersInjector.injectFullscreenHelper(instance, commonCallbacks.get());
        AnswerCaptureResultMembersInjector.injectF3ErrorFunctions(instance, f3ErrorFunctions.get());
        AnswerCaptureResultMembersInjector.injectConnectionsFunctions(instance, connectionsFunctions.get());
        AnswerCaptureResultMembersInjector.injectTwitterAuthClient(instance, twitterSession.get());
        AnswerCaptureResultMembersInjector.injectShareFunctions(instance, shareFunctions.get());
        AnswerCaptureResultMembersInjector.injectGiphyFunctions(instance, giphyFunctions.get());
        AnswerCaptureResultMembersInjector.injectNavigationController(instance, commonHelpers.get());
        AnswerCaptureResultMembersInjector.injectPicassoForPhotos(instance, picasso.get());
        AnswerCaptureResultMembersInjector.injectLastCaptureId(instance, stringPreferenceA.get());
        AnswerCaptureResultMembersInjector.injectLastShareTarget(instance, stringPreferenceB.get());
        AnswerCaptureResultMembersInjector.injectSessionsFolder(instance, cacheDir.get());
        AnswerCaptureResultMembersInjector.injectFilterType(instance, filterTypeOptional.get());
        AnswerCaptureResultMembersInjector.injectInstagramAutoShare(instance, booleanPreferenceA.get());
        AnswerCaptureResultMembersInjector.injectIntPreference(instance, integerPreferenceA.get());
        AnswerCaptureResultMembersInjector.injectFacebookAutoShare(instance, booleanPreferenceB.get());
        AnswerCaptureResultMembersInjector.injectSnapchatAutoShare(instance, booleanPreferenceC.get());
        AnswerCaptureResultMembersInjector.injectTwitterAutoShare(instance, booleanPreferenceD.get());
        // The three draft and caption holders come from stringOptionalC, D and E. These are
        // distinct from the draftTagSubject and draftCaptionSubject providers used at the top.
        AnswerCaptureResultMembersInjector.injectDraftTag(instance, stringOptionalC.get());
        AnswerCaptureResultMembersInjector.injectDefaultCaption(instance, stringOptionalD.get());
        AnswerCaptureResultMembersInjector.injectDraftCaption(instance, stringOptionalE.get());
        AnswerCaptureResultMembersInjector.injectVKontakteAutoShare(instance, booleanPreferenceE.get());
        AnswerCaptureResultMembersInjector.injectMaxHashtags(instance, integerPreferenceB.get());
        AnswerCaptureResultMembersInjector.injectUserId(instance, stringPreferenceC.get());
        AnswerCaptureResultMembersInjector.injectUsername(instance, stringPreferenceD.get());
        AnswerCaptureResultMembersInjector.injectExtraIntPreference(instance, integerPreferenceC.get());
        AnswerCaptureResultMembersInjector.injectSelectedTypefaceId(instance, integerPreferenceD.get());
        // Each get runs once per call. If one throws, every field set above keeps its value and
        // the rest stay unset; for example, a failure at backgroundFunctions leaves thirty-one
        // fields set and five unset.
        injectBackgroundFunctions(instance, backgroundFunctions.get());
        injectQuestionsFunctions(instance, questionsFunctions.get());
        injectPicassoForAvatars(instance, pictureUtilsPicasso.get());
        injectPictureUtils(instance, pictureUtils.get());
        injectStringPreference(instance, stringPreferenceE.get());
    }

    /**
     * These five setters take AnswerCaptureFragment2<T> and write its fields directly, so those
     * fields must stay visible to this package.
     */
    public static <T extends BaseCaptureFragment2> void injectBackgroundFunctions(AnswerCaptureFragment2<T> instance, BackgroundFunctions backgroundFunctions) {
        instance.backgroundFunctions = backgroundFunctions;
    }

    public static <T extends BaseCaptureFragment2> void injectPicassoForAvatars(AnswerCaptureFragment2<T> instance, Picasso picassoForAvatars) {
        instance.picassoForAvatars = picassoForAvatars;
    }

    public static <T extends BaseCaptureFragment2> void injectQuestionsFunctions(AnswerCaptureFragment2<T> instance, QuestionsFunctions questionsFunctions) {
        instance.questionsFunctions = questionsFunctions;
    }

    /**
     * The method name and parameter name differ from the field: the PreferenceHolder from the
     * pictureUtils provider ends up in questionsRateLimiter.
     */
    public static <T extends BaseCaptureFragment2> void injectPictureUtils(AnswerCaptureFragment2<T> instance, PreferenceHolder questionsRateLimiter) {
        instance.questionsRateLimiter = questionsRateLimiter;
    }

    /**
     * Writes the Preference<String> from stringPreferenceE, the fifth String preference, into the
     * field named preferences.
     */
    public static <T extends BaseCaptureFragment2> void injectStringPreference(AnswerCaptureFragment2<T> instance, Preference<String> preferences) {
        instance.preferences = preferences;
    }
}
