/*
 * Connects the views of an edit-profile layout to the fields and handler methods of a
 * BaseEditProfileFragment, and later undoes that link. The constructor looks up each view by id
 * under the given root view and casts it where the fragment expects a specific widget type. It
 * stores the view on the fragment and, for many views, attaches a listener that forwards taps or
 * switch changes to the matching fragment method. Views that carry a listener are also kept in
 * this object's own fields, so unbind can detach those listeners after clearing the fragment's
 * view fields. The constructor must finish before unbind, and unbind may run only once.
 */
package cool.f3.ui.common.edit;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SettingsNameValueView;
import cool.f3.ui.widget.SocialLinkUsernameWidget;
import cool.f3.ui.widget.Switch;

/**
 * Implements butterknife's Unbinder, so a caller holding only that interface can release every
 * binding made here.
 */
public class BaseEditProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; set in the constructor and nulled by unbind, which
     * uses that null to detect a second call.
     */
    private BaseEditProfileFragment target;

    /**
     * Each view field from here down holds a view that received a listener, so unbind can remove
     * that listener; views bound without a listener are not kept in this class.
     */
    private View viewName;

    private View viewLastName;

    private View viewUsername;

    private View viewEmail;

    private View viewDistance;

    private View viewZodiac;

    private View viewSocialInstagram;

    private View viewSocialSnapchat;

    private View viewSocialTiktok;

    private View viewSocialTwitter;

    private View viewTextBio;

    private View viewSwitchPrivateAccount;

    private View viewClearNotificationsHistory;

    private View viewLinkedAccounts;

    private View viewClearSearchHistory;

    private View viewBlockedUsers;

    private View viewSpotifyChooseSong;

    private View viewSpotifyConnect;

    private View viewSwitchSaveMyAnswersToGallery;

    private View viewChangePassword;

    /**
     * Every lookup searches under source, which should be the inflated layout of target. If a
     * required id is missing or has the wrong type, butterknife throws and binding stops partway:
     * fields already set on target stay set, and no Unbinder exists to release them.
     */
    public BaseEditProfileFragment_ViewBinding(final BaseEditProfileFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, and overwritten by every
        // such lookup.
        View view;
        // Bound as a plain View, so no type check happens; the quoted string names the field in
        // the error butterknife raises when the id is absent.
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        // For views with a handler, the lookup and the cast are separate steps so that the uncast
        // view can also be kept for unbind; the description names both the field and the method it
        // feeds.
        view = Utils.findRequiredView(source, R.id.first_name, "field 'name' and method 'onNameClick'");
        target.name = Utils.castView(view, R.id.first_name, "field 'name'", SettingsNameValueView.class);
        viewName = view;
        // Butterknife's debouncing listener drops a click that arrives before the next main-thread
        // frame after an earlier debounced click on any view, so a quick double tap calls
        // onNameClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured constructor parameter, not this.target, so nulling
                // this.target in unbind does not stop this callback; only removing the listener
                // does.
                target.onNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.last_name, "field 'lastName' and method 'onLastNameClick'");
        target.lastName = Utils.castView(view, R.id.last_name, "field 'lastName'", SettingsNameValueView.class);
        viewLastName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLastNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onUsernameClick'");
        target.username = Utils.castView(view, R.id.username, "field 'username'", SettingsNameValueView.class);
        viewUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUsernameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onEmailClick'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", SettingsNameValueView.class);
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.distance, "field 'distance' and method 'onDistanceClick'");
        target.distance = Utils.castView(view, R.id.distance, "field 'distance'", SettingsNameValueView.class);
        viewDistance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDistanceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.zodiac, "field 'zodiac' and method 'onZodiacClick'");
        target.zodiac = Utils.castView(view, R.id.zodiac, "field 'zodiac'", SettingsNameValueView.class);
        viewZodiac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZodiacClick();
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call and is used where no
        // listener is attached.
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarLayout'", Toolbar.class);
        // The four social rows follow the name-row pattern but are cast to
        // SocialLinkUsernameWidget, each forwarding its tap to its own handler.
        view = Utils.findRequiredView(source, R.id.edit_social_instagram, "field 'socialUsernameInstagram' and method 'onInstagramUsernameClick'");
        target.socialUsernameInstagram = Utils.castView(view, R.id.edit_social_instagram, "field 'socialUsernameInstagram'", SocialLinkUsernameWidget.class);
        viewSocialInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInstagramUsernameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_social_snapchat, "field 'socialUsernameSnapchat' and method 'onSnapchatUsernameClick'");
        target.socialUsernameSnapchat = Utils.castView(view, R.id.edit_social_snapchat, "field 'socialUsernameSnapchat'", SocialLinkUsernameWidget.class);
        viewSocialSnapchat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSnapchatUsernameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_social_tiktok, "field 'socialUsernameTiktok' and method 'onTiktokUsernameClick'");
        target.socialUsernameTiktok = Utils.castView(view, R.id.edit_social_tiktok, "field 'socialUsernameTiktok'", SocialLinkUsernameWidget.class);
        viewSocialTiktok = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTiktokUsernameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_social_twitter, "field 'socialUsernameTwitter' and method 'onTwitterUsernameClick'");
        target.socialUsernameTwitter = Utils.castView(view, R.id.edit_social_twitter, "field 'socialUsernameTwitter'", SocialLinkUsernameWidget.class);
        viewSocialTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTwitterUsernameClick();
            }
        });
        // The bio text view itself is the tap target, cast to a plain TextView rather than a
        // settings row widget.
        view = Utils.findRequiredView(source, R.id.text_bio, "field 'textBio' and method 'onBioClick'");
        target.textBio = Utils.castView(view, R.id.text_bio, "field 'textBio'", TextView.class);
        viewTextBio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBioClick();
            }
        });
        // These two switches get no listener here, so any reaction to toggling them is up to the
        // fragment; unbind only nulls their fields.
        target.switchDoNotAllowAnonymousQuestions = Utils.findRequiredViewAsType(source, R.id.switch_do_not_allow_anonymous_questions, "field 'switchDoNotAllowAnonymousQuestions'", SwitchCompat.class);
        target.switchDoNotAllowMediaQuestions = Utils.findRequiredViewAsType(source, R.id.switch_do_not_allow_media_questions, "field 'switchDoNotAllowMediaQuestions'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.switch_private_account, "field 'switchPrivateAccount' and method 'onPrivateAccountClick'");
        // Cast to the app's own Switch type for the field, while the listener below treats the
        // same view as a CompoundButton.
        target.switchPrivateAccount = Utils.castView(view, R.id.switch_private_account, "field 'switchPrivateAccount'", Switch.class);
        viewSwitchPrivateAccount = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onPrivateAccountClick(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_save_my_answers_to_gallery, "field 'switchSaveMyAnswersToGallery' and method 'onSaveMyAnswerToGallerySwitchClick'");
        target.switchSaveMyAnswersToGallery = Utils.castView(view, R.id.switch_save_my_answers_to_gallery, "field 'switchSaveMyAnswersToGallery'", SwitchCompat.class);
        viewSwitchSaveMyAnswersToGallery = view;
        // This switch uses a debounced click listener instead, so
        // onSaveMyAnswerToGallerySwitchClick runs on user taps but not when the checked state is
        // set in code, and it gets no state argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveMyAnswerToGallerySwitchClick();
            }
        });
        // Bound as a plain View without a listener; the fragment must cast it to use anything
        // beyond View methods.
        target.connectionVkontakteView = Utils.findRequiredView(source, R.id.connection_vkontakte, "field 'connectionVkontakteView'");
        target.switchShowVkConnection = Utils.findRequiredViewAsType(source, R.id.switch_show_vk_connection, "field 'switchShowVkConnection'", Switch.class);
        target.layoutPrivateAccount = Utils.findRequiredView(source, R.id.layout_private_account, "field 'layoutPrivateAccount'");
        view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'changePasswordBtn' and method 'onChangePasswordClick'");
        // Stored on target uncast, since the lookup already returns the View it needs.
        target.changePasswordBtn = view;
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePasswordClick();
            }
        });
        // Further switches and Spotify icon and text views are bound with type checks but no
        // listeners; their handling lies with the fragment.
        target.switchHideMeInNearby = Utils.findRequiredViewAsType(source, R.id.switch_hide_me_nearby, "field 'switchHideMeInNearby'", SwitchCompat.class);
        target.switchDoNotShowMeInBffGame = Utils.findRequiredViewAsType(source, R.id.switch_do_not_show_me_in_bff_game, "field 'switchDoNotShowMeInBffGame'", SwitchCompat.class);
        target.spotifyIcon = Utils.findRequiredViewAsType(source, R.id.img_spotify_choose_song, "field 'spotifyIcon'", AppCompatImageView.class);
        target.chooseSongText = Utils.findRequiredViewAsType(source, R.id.text_spotify_choose_song, "field 'chooseSongText'", TextView.class);
        target.connectSpotifyText = Utils.findRequiredViewAsType(source, R.id.text_spotify_connect, "field 'connectSpotifyText'", TextView.class);
        target.switchSpotifyAutoplay = Utils.findRequiredViewAsType(source, R.id.switch_spotify_autoplay, "field 'switchSpotifyAutoplay'", SwitchCompat.class);
        target.switchHideMyCity = Utils.findRequiredViewAsType(source, R.id.switch_hide_my_city, "field 'switchHideMyCity'", SwitchCompat.class);
        target.switchAllowOnlyDirectQuestionInPersonal = Utils.findRequiredViewAsType(source, R.id.switch_allow_only_direct_in_personal, "field 'switchAllowOnlyDirectQuestionInPersonal'", SwitchCompat.class);
        // From here on, views are looked up only for their handlers. The descriptions name no
        // field and target never receives them, so the fields in this class are their only
        // references here.
        view = Utils.findRequiredView(source, R.id.btn_clear_notifications_history, "method 'onClearNotificationsClick'");
        viewClearNotificationsHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearNotificationsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_linked_accounts, "method 'onLinkedAccountsClick'");
        viewLinkedAccounts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinkedAccountsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_search_history, "method 'onClearSearchHistoryClick'");
        viewClearSearchHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearSearchHistoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_blocked_users, "method 'onBlockedUsersClick'");
        viewBlockedUsers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBlockedUsersClick();
            }
        });
        // The clickable Spotify rows use ids distinct from the icon and text views bound above, so
        // a tap is handled by the row, not by those child views.
        view = Utils.findRequiredView(source, R.id.option_spotify_choose_song, "method 'onChooseSongClick'");
        viewSpotifyChooseSong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseSongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.option_spotify_connect, "method 'onSpotifyConnectClick'");
        viewSpotifyConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSpotifyConnectClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        BaseEditProfileFragment target = this.target;
        // A second call finds null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree; the fragment
        // reading any of them afterwards gets null.
        target.loadingView = null;
        target.name = null;
        target.lastName = null;
        target.username = null;
        target.email = null;
        target.distance = null;
        target.zodiac = null;
        target.toolbarLayout = null;
        target.socialUsernameInstagram = null;
        target.socialUsernameSnapchat = null;
        target.socialUsernameTiktok = null;
        target.socialUsernameTwitter = null;
        target.textBio = null;
        target.switchDoNotAllowAnonymousQuestions = null;
        target.switchDoNotAllowMediaQuestions = null;
        target.switchPrivateAccount = null;
        target.switchSaveMyAnswersToGallery = null;
        target.connectionVkontakteView = null;
        target.switchShowVkConnection = null;
        target.layoutPrivateAccount = null;
        target.changePasswordBtn = null;
        target.switchHideMeInNearby = null;
        target.switchDoNotShowMeInBffGame = null;
        target.spotifyIcon = null;
        target.chooseSongText = null;
        target.connectSpotifyText = null;
        target.switchSpotifyAutoplay = null;
        target.switchHideMyCity = null;
        target.switchAllowOnlyDirectQuestionInPersonal = null;

        // Each removal relies on the constructor having assigned the field, which holds because a
        // constructor that throws yields no instance to unbind.
        viewName.setOnClickListener(null);
        viewName = null;
        viewLastName.setOnClickListener(null);
        viewLastName = null;
        viewUsername.setOnClickListener(null);
        viewUsername = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewDistance.setOnClickListener(null);
        viewDistance = null;
        viewZodiac.setOnClickListener(null);
        viewZodiac = null;
        viewSocialInstagram.setOnClickListener(null);
        viewSocialInstagram = null;
        viewSocialSnapchat.setOnClickListener(null);
        viewSocialSnapchat = null;
        viewSocialTiktok.setOnClickListener(null);
        viewSocialTiktok = null;
        viewSocialTwitter.setOnClickListener(null);
        viewSocialTwitter = null;
        viewTextBio.setOnClickListener(null);
        viewTextBio = null;
        ((CompoundButton) viewSwitchPrivateAccount).setOnCheckedChangeListener(null);
        viewSwitchPrivateAccount = null;
        viewSwitchSaveMyAnswersToGallery.setOnClickListener(null);
        viewSwitchSaveMyAnswersToGallery = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewClearNotificationsHistory.setOnClickListener(null);
        viewClearNotificationsHistory = null;
        viewLinkedAccounts.setOnClickListener(null);
        viewLinkedAccounts = null;
        viewClearSearchHistory.setOnClickListener(null);
        viewClearSearchHistory = null;
        viewBlockedUsers.setOnClickListener(null);
        viewBlockedUsers = null;
        viewSpotifyChooseSong.setOnClickListener(null);
        viewSpotifyChooseSong = null;
        // With this last removal, no listener set by this class can call into the fragment any
        // more.
        viewSpotifyConnect.setOnClickListener(null);
        viewSpotifyConnect = null;
    }
}
