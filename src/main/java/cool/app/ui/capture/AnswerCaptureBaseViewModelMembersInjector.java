/*
 * Copies sixteen dependencies from Dagger providers into the fields of a CaptureController. The
 * constructor only keeps the providers, and nothing is resolved until injectMembers runs. That
 * method calls get on each provider once and passes the result to a matching public static setter,
 * which does a plain field write. AnswerCaptureFragmentViewModelMembersInjector calls all sixteen
 * setters with its own view-model instance before it sets its extra fields, so their names and
 * parameter types are part of that class's contract too.
 */
package cool.app.ui.capture;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3App;
import cool.app.InMemory;
import cool.app.opengl.filters.FilterPreset;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.share.ShareFunctions;
import cool.f3.data.user.connections.ConnectionsFunctions;
import cool.f3.db.F3Database;
import cool.f3.repo.InterestGroupsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the final provider fields, so one injector can fill any number of
 * CaptureController instances. Each call asks the providers again, and whether that yields the
 * same object or a new one depends on the bindings behind them.
 */
public final class AnswerCaptureBaseViewModelMembersInjector implements MembersInjector<CaptureController> {
    private final Provider<F3App> f3App;
    private final Provider<F3Database> f3Database;
    private final Provider<ContentResolver> contentResolver;
    private final Provider<ShareFunctions> shareFunctions;
    private final Provider<ApiFunctions> apiFunctions;
    private final Provider<ConnectionsFunctions> connectionsFunctions;
    private final Provider<Resources> resources;
    private final Provider<AssetManager> assets;
    private final Provider<InterestGroupsRepo> interestGroupsRepo;
    /**
     * Two pairs here share a type: the two Preference<String> providers and the two
     * Preference<Boolean> providers. Arguments passed in swapped order still compile and would
     * land on each other's fields.
     */
    private final Provider<Preference<String>> currentUserId;
    private final Provider<InMemory<FilterPreset>> filterType;
    private final Provider<Preference<String>> currentUsername;
    private final Provider<Preference<Boolean>> twitterAutoShare;
    private final Provider<Preference<Boolean>> vkontakteAutoShare;
    private final Provider<Uri> uploadDir;
    private final Provider<InMemory<Integer>> pictureHeight;

    /**
     * Stores the providers without calling them or checking for null. A null provider is only
     * noticed when injectMembers calls get on it and throws NullPointerException.
     */
    public AnswerCaptureBaseViewModelMembersInjector(Provider<F3App> f3App, Provider<F3Database> f3Database, Provider<ContentResolver> contentResolver, Provider<ShareFunctions> shareFunctions, Provider<ApiFunctions> apiFunctions, Provider<ConnectionsFunctions> connectionsFunctions, Provider<Resources> resources, Provider<AssetManager> assets, Provider<InterestGroupsRepo> interestGroupsRepo, Provider<Preference<String>> currentUserId, Provider<InMemory<FilterPreset>> filterType, Provider<Preference<String>> currentUsername, Provider<Preference<Boolean>> twitterAutoShare, Provider<Preference<Boolean>> vkontakteAutoShare, Provider<Uri> uploadDir, Provider<InMemory<Integer>> pictureHeight) {
        this.f3App = f3App;
        this.f3Database = f3Database;
        this.contentResolver = contentResolver;
        this.shareFunctions = shareFunctions;
        this.apiFunctions = apiFunctions;
        this.connectionsFunctions = connectionsFunctions;
        this.resources = resources;
        this.assets = assets;
        this.interestGroupsRepo = interestGroupsRepo;
        this.currentUserId = currentUserId;
        this.filterType = filterType;
        this.currentUsername = currentUsername;
        this.twitterAutoShare = twitterAutoShare;
        this.vkontakteAutoShare = vkontakteAutoShare;
        this.uploadDir = uploadDir;
        this.pictureHeight = pictureHeight;
    }

    @Override
    public void injectMembers(CaptureController instance) {
        injectF3App(instance, f3App.get());
        injectF3Database(instance, f3Database.get());
        injectContentResolver(instance, contentResolver.get());
        injectShareFunctions(instance, shareFunctions.get());
        injectApiFunctions(instance, apiFunctions.get());
        injectConnectionsFunctions(instance, connectionsFunctions.get());
        injectResources(instance, resources.get());
        injectAssets(instance, assets.get());
        injectInterestGroupsRepo(instance, interestGroupsRepo.get());
        injectCurrentUserId(instance, currentUserId.get());
        injectFilterType(instance, filterType.get());
        injectCurrentUsername(instance, currentUsername.get());
        injectTwitterAutoShare(instance, twitterAutoShare.get());
        injectVkontakteAutoShare(instance, vkontakteAutoShare.get());
        injectUploadDir(instance, uploadDir.get());
        injectPictureHeight(instance, pictureHeight.get());
    }

    /**
     * Each setter writes the field directly, so the target field must stay visible to this package
     * and keep its declared type. Otherwise both this class and the view-model injector that
     * reuses these setters stop compiling.
     */
    public static void injectApiFunctions(CaptureController instance, ApiFunctions apiFunctions) {
        instance.apiFunctions = apiFunctions;
    }

    public static void injectAssets(CaptureController instance, AssetManager assets) {
        instance.assets = assets;
    }

    public static void injectConnectionsFunctions(CaptureController instance, ConnectionsFunctions connectionsFunctions) {
        instance.connectionsFunctions = connectionsFunctions;
    }

    public static void injectContentResolver(CaptureController instance, ContentResolver contentResolver) {
        instance.contentResolver = contentResolver;
    }

    public static void injectCurrentUserId(CaptureController instance, Preference<String> currentUserId) {
        instance.currentUserId = currentUserId;
    }

    public static void injectCurrentUsername(CaptureController instance, Preference<String> currentUsername) {
        instance.currentUsername = currentUsername;
    }

    public static void injectF3App(CaptureController instance, F3App f3App) {
        instance.f3App = f3App;
    }

    public static void injectF3Database(CaptureController instance, F3Database f3Database) {
        instance.f3Database = f3Database;
    }

    /**
     * Stores the InMemory holder reference itself rather than a value taken from it. pictureHeight
     * below is handled the same way.
     */
    public static void injectFilterType(CaptureController instance, InMemory<FilterPreset> filterType) {
        instance.filterType = filterType;
    }

    public static void injectInterestGroupsRepo(CaptureController instance, InterestGroupsRepo interestGroupsRepo) {
        instance.interestGroupsRepo = interestGroupsRepo;
    }

    public static void injectPictureHeight(CaptureController instance, InMemory<Integer> pictureHeight) {
        instance.pictureHeight = pictureHeight;
    }

    public static void injectResources(CaptureController instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectShareFunctions(CaptureController instance, ShareFunctions shareFunctions) {
        instance.shareFunctions = shareFunctions;
    }

    public static void injectTwitterAutoShare(CaptureController instance, Preference<Boolean> twitterAutoShare) {
        instance.twitterAutoShare = twitterAutoShare;
    }

    /**
     * The Uri is stored exactly as the provider returns it; nothing here resolves or checks the
     * location.
     */
    public static void injectUploadDir(CaptureController instance, Uri uploadDir) {
        instance.uploadDir = uploadDir;
    }

    public static void injectVkontakteAutoShare(CaptureController instance,
            Preference<Boolean> vkontakteAutoShare) {
        instance.vkontakteAutoShare = vkontakteAutoShare;
    }
}
