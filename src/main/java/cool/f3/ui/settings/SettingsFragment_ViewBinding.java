/*
 * Binds a SettingsFragment's scroll view, the bff game layout, fifteen switches and seven action
 * buttons, on top of what its parent binder binds. The parent constructor runs first, then each
 * lookup here. Every switch is stored on the fragment as a SwitchCompat and wired to the shared
 * onSwitchClick. The data privacy, restore purchases, terms, privacy policy, feedback, deactivate
 * and logout buttons each call their own handler. Each wired view is also kept privately so unbind
 * can remove its listener. unbind runs once: it clears the fragment fields, detaches the
 * listeners, then calls the parent's unbind.
 */
package cool.f3.ui.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.common.edit.BaseEditProfileFragment_ViewBinding;

public final class SettingsFragment_ViewBinding extends BaseEditProfileFragment_ViewBinding {
    /**
     * Set only after the parent constructor has bound its views; unbind uses its null state to
     * refuse a second call.
     */
    private SettingsFragment target;

    /**
     * Private copies of each wired view. The fragment fields are typed SwitchCompat, but these are
     * plain Views, needed only to detach listeners in unbind.
     */
    private View newQuestionsSwitch;

    private View newRepliesSwitch;

    private View questionOfTheDaySwitch;

    private View newLikesSwitch;

    private View newChatMessagesSwitch;

    private View newChatRequestsSwitch;

    private View newFollowersSwitch;

    private View newFriendsSwitch;

    private View newBffMatchSwitch;

    private View newBffLikeSwitch;

    private View newBffSuperRequestSwitch;

    private View bffNewsSwitch;

    private View newReactionsSwitch;

    private View redButtonSwitch;

    private View inAppVibrationSwitch;

    /**
     * The seven button fields below follow the same pattern; only dataPrivacyButton also has a
     * fragment field, dataPrivacyBtn.
     */
    private View dataPrivacyButton;

    private View restorePurchasesButton;

    private View termsOfServiceButton;

    private View privacyPolicyButton;

    private View feedbackButton;

    private View deactivateButton;

    private View logoutButton;

    /**
     * target is final so every anonymous listener can call the same fragment; the listeners
     * therefore hold a reference to it until unbind removes them.
     */
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        // Must come first: the parent binder binds its own views on the same source before any of
        // the lookups below.
        super(target, source);

        this.target = target;

        View view;
        // The typed lookup enforces NestedScrollView; a layout with another view type under this
        // id makes it throw IllegalStateException.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // bffGameLayout stays an untyped View, so any view type under this id is accepted.
        target.bffGameLayout = Utils.findRequiredView(source, R.id.layout_bff_game, "field 'bffGameLayout'");
        // Looked up once as a plain View for the listener, then cast separately because the
        // fragment field needs a SwitchCompat; the description covers both the field and the
        // handler for error messages.
        view = Utils.findRequiredView(source, R.id.switch_new_questions, "field 'switchNewQuestions' and method 'onSwitchClick'");
        // castView throws with a message naming switchNewQuestions if the view under the id is not
        // a SwitchCompat; an android.widget.Switch in the layout would fail here.
        target.switchNewQuestions = Utils.castView(view, R.id.switch_new_questions, "field 'switchNewQuestions'", SwitchCompat.class);
        newQuestionsSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen switches share onSwitchClick and pass the clicked view, so the
                // handler identifies the switch only from v.
                target.onSwitchClick(v);
            }
        });
        // Same as the block above, with its own id and field; every switch repeats find, cast,
        // store and attach in that order.
        view = Utils.findRequiredView(source, R.id.switch_new_replies, "field 'switchNewReplies' and method 'onSwitchClick'");
        target.switchNewReplies = Utils.castView(view, R.id.switch_new_replies, "field 'switchNewReplies'", SwitchCompat.class);
        newRepliesSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        // The id and private field say question of the day while the fragment field is
        // switchDailyQuestions; all three refer to the same view.
        view = Utils.findRequiredView(source, R.id.switch_question_of_the_day, "field 'switchDailyQuestions' and method 'onSwitchClick'");
        target.switchDailyQuestions = Utils.castView(view, R.id.switch_question_of_the_day, "field 'switchDailyQuestions'", SwitchCompat.class);
        questionOfTheDaySwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_likes, "field 'switchNewLikes' and method 'onSwitchClick'");
        target.switchNewLikes = Utils.castView(view, R.id.switch_new_likes, "field 'switchNewLikes'", SwitchCompat.class);
        newLikesSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_chat_messages, "field 'switchNewChatMessages' and method 'onSwitchClick'");
        target.switchNewChatMessages = Utils.castView(view, R.id.switch_new_chat_messages, "field 'switchNewChatMessages'", SwitchCompat.class);
        newChatMessagesSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_chat_requests, "field 'switchNewChatRequests' and method 'onSwitchClick'");
        target.switchNewChatRequests = Utils.castView(view, R.id.switch_new_chat_requests, "field 'switchNewChatRequests'", SwitchCompat.class);
        newChatRequestsSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_followers, "field 'switchNewFollowers' and method 'onSwitchClick'");
        target.switchNewFollowers = Utils.castView(view, R.id.switch_new_followers, "field 'switchNewFollowers'", SwitchCompat.class);
        newFollowersSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_friends, "field 'switchNewFriends' and method 'onSwitchClick'");
        target.switchNewFriends = Utils.castView(view, R.id.switch_new_friends, "field 'switchNewFriends'", SwitchCompat.class);
        newFriendsSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_bff_match, "field 'switchNewBffMatch' and method 'onSwitchClick'");
        target.switchNewBffMatch = Utils.castView(view, R.id.switch_new_bff_match, "field 'switchNewBffMatch'", SwitchCompat.class);
        newBffMatchSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_bff_like, "field 'switchNewBffLike' and method 'onSwitchClick'");
        target.switchNewBffLike = Utils.castView(view, R.id.switch_new_bff_like, "field 'switchNewBffLike'", SwitchCompat.class);
        newBffLikeSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_bff_super_request, "field 'switchNewBffSuperRequest' and method 'onSwitchClick'");
        target.switchNewBffSuperRequest = Utils.castView(view, R.id.switch_new_bff_super_request, "field 'switchNewBffSuperRequest'", SwitchCompat.class);
        newBffSuperRequestSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_bff_news, "field 'switchBffNews' and method 'onSwitchClick'");
        target.switchBffNews = Utils.castView(view, R.id.switch_bff_news, "field 'switchBffNews'", SwitchCompat.class);
        bffNewsSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_new_reactions, "field 'switchNewReactions' and method 'onSwitchClick'");
        target.switchNewReactions = Utils.castView(view, R.id.switch_new_reactions, "field 'switchNewReactions'", SwitchCompat.class);
        newReactionsSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        // Same pattern as the switches above: the red button and in-app vibration switches also
        // report through onSwitchClick.
        view = Utils.findRequiredView(source, R.id.switch_red_button, "field 'switchRedButton' and method 'onSwitchClick'");
        target.switchRedButton = Utils.castView(view, R.id.switch_red_button, "field 'switchRedButton'", SwitchCompat.class);
        redButtonSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_in_app_vibration, "field 'switchInAppVibration' and method 'onSwitchClick'");
        target.switchInAppVibration = Utils.castView(view, R.id.switch_in_app_vibration, "field 'switchInAppVibration'", SwitchCompat.class);
        inAppVibrationSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        // The only button that is also stored on the fragment, as an untyped View, besides being
        // wired to its own handler.
        view = Utils.findRequiredView(source, R.id.btn_data_privacy, "field 'dataPrivacyBtn' and method 'onDataPrivacyClick'");
        target.dataPrivacyBtn = view;
        dataPrivacyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDataPrivacyClick();
            }
        });
        // From here on each button is only a click target: it has no fragment field, its
        // description names the method, and its handler takes no view.
        view = Utils.findRequiredView(source, R.id.btn_restore_purchases, "method 'onRestorePurchasesClick'");
        restorePurchasesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRestorePurchasesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_terms_of_service, "method 'onTermsOfServiceClick'");
        termsOfServiceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTermsOfServiceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onPrivacyPolicyClick'");
        privacyPolicyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyPolicyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onFeedbackClick'");
        feedbackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick();
            }
        });
        // The id and private field say deactivate while the handler is onDeleteAccountClick; the
        // binding joins them exactly as written.
        view = Utils.findRequiredView(source, R.id.btn_deactivate, "method 'onDeleteAccountClick'");
        deactivateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteAccountClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogOutClick'");
        logoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The last wiring; if any earlier id were missing, the constructor would have
                // thrown before reaching here, leaving later listeners unset.
                target.onLogOutClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local because this.target is nulled next, yet the fragment's fields still have
        // to be cleared.
        SettingsFragment target = this.target;
        // A repeat unbind throws here, before the fragment or any listener is touched, so clearing
        // never runs twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each of the eighteen fields this class set on the fragment, in the order they
        // were bound; fields set by the parent binder are not touched here.
        target.scrollView = null;
        target.bffGameLayout = null;
        target.switchNewQuestions = null;
        target.switchNewReplies = null;
        target.switchDailyQuestions = null;
        target.switchNewLikes = null;
        target.switchNewChatMessages = null;
        target.switchNewChatRequests = null;
        target.switchNewFollowers = null;
        target.switchNewFriends = null;
        target.switchNewBffMatch = null;
        target.switchNewBffLike = null;
        target.switchNewBffSuperRequest = null;
        target.switchBffNews = null;
        target.switchNewReactions = null;
        target.switchRedButton = null;
        target.switchInAppVibration = null;
        target.dataPrivacyBtn = null;

        // Each of the twenty-two wired views loses its listener before its reference is dropped;
        // the listeners capture the fragment, so leaving one would keep the fragment reachable
        // from that view.
        newQuestionsSwitch.setOnClickListener(null);
        newQuestionsSwitch = null;
        newRepliesSwitch.setOnClickListener(null);
        newRepliesSwitch = null;
        questionOfTheDaySwitch.setOnClickListener(null);
        questionOfTheDaySwitch = null;
        newLikesSwitch.setOnClickListener(null);
        newLikesSwitch = null;
        newChatMessagesSwitch.setOnClickListener(null);
        newChatMessagesSwitch = null;
        newChatRequestsSwitch.setOnClickListener(null);
        newChatRequestsSwitch = null;
        newFollowersSwitch.setOnClickListener(null);
        newFollowersSwitch = null;
        newFriendsSwitch.setOnClickListener(null);
        newFriendsSwitch = null;
        newBffMatchSwitch.setOnClickListener(null);
        newBffMatchSwitch = null;
        newBffLikeSwitch.setOnClickListener(null);
        newBffLikeSwitch = null;
        newBffSuperRequestSwitch.setOnClickListener(null);
        newBffSuperRequestSwitch = null;
        bffNewsSwitch.setOnClickListener(null);
        bffNewsSwitch = null;
        newReactionsSwitch.setOnClickListener(null);
        newReactionsSwitch = null;
        redButtonSwitch.setOnClickListener(null);
        redButtonSwitch = null;
        inAppVibrationSwitch.setOnClickListener(null);
        inAppVibrationSwitch = null;
        dataPrivacyButton.setOnClickListener(null);
        dataPrivacyButton = null;
        restorePurchasesButton.setOnClickListener(null);
        restorePurchasesButton = null;
        termsOfServiceButton.setOnClickListener(null);
        termsOfServiceButton = null;
        privacyPolicyButton.setOnClickListener(null);
        privacyPolicyButton = null;
        feedbackButton.setOnClickListener(null);
        feedbackButton = null;
        deactivateButton.setOnClickListener(null);
        deactivateButton = null;
        logoutButton.setOnClickListener(null);
        logoutButton = null;

        // Runs last, after all settings-specific clearing, so the parent binder's unbind still
        // happens when this override is called.
        super.unbind();
    }
}
