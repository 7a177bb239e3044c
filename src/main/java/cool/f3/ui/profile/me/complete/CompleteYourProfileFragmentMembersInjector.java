/*
 * Fills the dependency fields of a CompleteYourProfileFragment once it exists. The constructor
 * keeps fourteen providers, and injectMembers reads them in a fixed order. Base-type fields go
 * first, through the bottom-sheet and view-model injectors, then the fragment's own fields through
 * the static setters below. Several setters write to fields whose names differ from the provider
 * that feeds them, so the pairing in injectMembers decides which value lands where. For example,
 * the BoomSnackbar provider feeds flyoutNotification and the InMemory<AtomicBoolean> provider
 * feeds alertIsShownState.
 */
package cool.f3.ui.profile.me.complete;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;
import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.spotify.SpotifyFunctions;
import cool.f3.ui.boomsnackbar.BoomSnackbar;
import cool.f3.ui.common.FragmentNavigator;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class CompleteYourProfileFragmentMembersInjector implements MembersInjector<CompleteYourProfileFragment> {
    private final Provider<ObjectWatcher> refWatcher;
    
    private final Provider<AnalyticsFunctions> analytics;
    
    private final Provider<InMemory<String>> userIdLazy;
    
    private final Provider<InMemory<String>> authTokenLazy;
    
    private final Provider<ViewModelProvider.Factory> viewModelFactory;
    
    private final Provider<F3ErrorFunctions> errorFunctions;
    
    private final Provider<FragmentNavigator> commonNavigator;
    
    private final Provider<SpotifyFunctions> spotifyFunctions;
    
    /**
     * Supplies the BoomSnackbar that injectMembers stores in the fragment's flyoutNotification
     * field.
     */
    private final Provider<BoomSnackbar> bffNavigator;
    
    /**
     * isBusyLazy shares its type, InMemory<AtomicBoolean>, with injectAlertIsShownState. An
     * AtomicBoolean taken from the relay can be flipped in place, which changes it for every
     * holder without a new emission.
     */
    private final Provider<InMemory<AtomicBoolean>> isBusyLazy;
    
    /**
     * Of the two Picasso providers, picasso goes to picassoForPhotos and avatarPicasso to
     * picassoForProfilePhotos, so constructor argument order decides which instance loads which
     * images.
     */
    private final Provider<Picasso> picasso;
    
    private final Provider<Picasso> avatarPicasso;
    
    /**
     * Feeds profilePhotoUri; the setter stores whatever Uri it is given, null included.
     */
    private final Provider<Uri> uri;
    
    /**
     * Its value is written into alertStateProfilePhotoRemoved by injectMembers; the fragment has
     * no separate field filled from it.
     */
    private final Provider<Preference<String>> userId;
    
    public CompleteYourProfileFragmentMembersInjector(Provider<ObjectWatcher> refWatcher,
                                                      Provider<AnalyticsFunctions> analytics,
                                                      Provider<InMemory<String>> userIdLazy,
                                                      Provider<InMemory<String>> authTokenLazy,
                                                      Provider<ViewModelProvider.Factory> viewModelFactory,
                                                      Provider<F3ErrorFunctions> errorFunctions,
                                                      Provider<FragmentNavigator> commonNavigator,
                                                      Provider<SpotifyFunctions> spotifyFunctions,
                                                      Provider<BoomSnackbar> bffNavigator,
                                                      Provider<InMemory<AtomicBoolean>> isBusyLazy,
                                                      Provider<Picasso> picasso,
                                                      Provider<Picasso> avatarPicasso, Provider<Uri> uri,
                                                      Provider<Preference<String>> userId) {
        this.refWatcher = refWatcher;
        this.analytics = analytics;
        this.userIdLazy = userIdLazy;
        this.authTokenLazy = authTokenLazy;
        this.viewModelFactory = viewModelFactory;
        this.errorFunctions = errorFunctions;
        this.commonNavigator = commonNavigator;
        this.spotifyFunctions = spotifyFunctions;
        this.bffNavigator = bffNavigator;
        this.isBusyLazy = isBusyLazy;
        this.picasso = picasso;
        this.avatarPicasso = avatarPicasso;
        this.uri = uri;
        this.userId = userId;
    }
    
    @Override
    public void injectMembers(CompleteYourProfileFragment instance) {
        // The first three setters belong to injectors of base types and write fields declared
        // above this fragment. The rest write this fragment's own fields through the static
        // setters below.
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
        cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
        cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        injectErrorFunctions(instance, errorFunctions.get());
        injectNavigationController(instance, commonNavigator.get());
        injectSpotifyFunctions(instance, spotifyFunctions.get());
        injectFlyoutNotification(instance, bffNavigator.get());
        // Whether this fragment shares the relay with other objects depends on the scope of the
        // binding behind isBusyLazy; an unscoped binding gives each fragment its own relay.
        injectAlertIsShownState(instance, isBusyLazy.get());
        injectPicassoForPhotos(instance, picasso.get());
        injectPicassoForProfilePhotos(instance, avatarPicasso.get());
        // The Uri is read once at injection time; a later change in what the provider would return
        // is not seen until the fragment is injected again.
        injectProfilePhotoUri(instance, uri.get());
        injectAlertStateProfilePhotoRemoved(instance, userId.get());
    }

    /**
     * Each static setter assigns one field with no check and overwrites any earlier value, so a
     * second injection replaces every field it touches.
     */
    public static void injectAlertIsShownState(CompleteYourProfileFragment instance,
                                               InMemory<AtomicBoolean> alertIsShownState) {
        instance.alertIsShownState = alertIsShownState;
    }
    
    public static void injectAlertStateProfilePhotoRemoved(CompleteYourProfileFragment instance,
                                                           Preference<String> alertStateProfilePhotoRemoved) {
        instance.alertStateProfilePhotoRemoved = alertStateProfilePhotoRemoved;
    }
    
    /**
     * The parameter is named errorFunctions but the field is f3ErrorFunctions, so search for the
     * field name when tracing its uses in the fragment.
     */
    public static void injectErrorFunctions(CompleteYourProfileFragment instance,
                                            F3ErrorFunctions errorFunctions) {
        instance.f3ErrorFunctions = errorFunctions;
    }
    
    public static void injectFlyoutNotification(CompleteYourProfileFragment instance,
                                                BoomSnackbar flyoutNotification) {
        instance.flyoutNotification = flyoutNotification;
    }
    
    /**
     * The field is typed FragmentNavigator, so the navigator passed must be that type or a
     * subtype.
     */
    public static void injectNavigationController(CompleteYourProfileFragment instance,
                                                  FragmentNavigator navigationController) {
        instance.navigationController = navigationController;
    }
    
    public static void injectPicassoForPhotos(CompleteYourProfileFragment instance,
                                              Picasso picassoForPhotos) {
        instance.picassoForPhotos = picassoForPhotos;
    }
    
    public static void injectPicassoForProfilePhotos(CompleteYourProfileFragment instance,
                                                     Picasso picassoForProfilePhotos) {
        instance.picassoForProfilePhotos = picassoForProfilePhotos;
    }
    
    public static void injectProfilePhotoUri(CompleteYourProfileFragment instance,
                                             Uri profilePhotoUri) {
        instance.profilePhotoUri = profilePhotoUri;
    }
    
    public static void injectSpotifyFunctions(CompleteYourProfileFragment instance,
                                              SpotifyFunctions spotifyFunctions) {
        instance.spotifyFunctions = spotifyFunctions;
    }
}
