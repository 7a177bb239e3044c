/*
 * Gives typed access to the child views of a post-sharing screen with a FrameLayout root: action
 * buttons, auto-share checkboxes, grouping containers, preview surfaces, a nested tags panel and
 * two plain marker views. bind is the only factory. It checks each id in a fixed order, turns the
 * tags panel container into its own binding, and passes everything to the private constructor. The
 * first missing id stops the process with an exception that names it. No state besides these
 * references is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.flexbox.FlexboxLayout;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.textureview.ScalingTextureView;

public final class SharePostBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as FrameLayout, the type bind casts the root to.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView addFriendButton;

    @NonNull
    public final TextView addTagButton;

    @NonNull
    public final ImageView discardSendButton;

    @NonNull
    public final TextView editTagButton;

    @NonNull
    public final TextView finishButton;

    /**
     * Typed as LinearLayout, not a button class, so only ViewGroup and View methods are available
     * on it.
     */
    @NonNull
    public final LinearLayout saveImageButton;

    /**
     * The four auto-share checkboxes are the project's own Checkbox widget, not the platform
     * CheckBox. Code that reads or sets them works through that class.
     */
    @NonNull
    public final Checkbox instagramCheckbox;

    @NonNull
    public final Checkbox snapchatCheckbox;

    @NonNull
    public final Checkbox twitterCheckbox;

    @NonNull
    public final Checkbox vkCheckbox;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ConstraintLayout hashtagsContainer;

    @NonNull
    public final LinearLayout prepostContainer;

    @NonNull
    public final FrameLayout renderedPreviewContainer;

    @NonNull
    public final LinearLayout shareOptionsContainer;

    @NonNull
    public final ConstraintLayout tagFriendsContainer;

    /**
     * friendFlexbox and tagsFlexbox are FlexboxLayout containers. They wrap their children onto
     * further lines as each line fills, so any views added to them at runtime flow this way.
     */
    @NonNull
    public final FlexboxLayout friendFlexbox;

    @NonNull
    public final FlexboxLayout tagsFlexbox;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final AppCompatImageView videoIconImage;

    /**
     * Nested binding over the tags panel container. Its children are reached through
     * TagsSheetBinding rather than through ids on this class.
     */
    @NonNull
    public final TagsSheetBinding addEditTagsPanel;

    @NonNull
    public final CircleProgressBar renderProgressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ScalingTextureView videoSurface;

    @NonNull
    public final TextView addHashtagsText;

    @NonNull
    public final TextView hashtagsText;

    @NonNull
    public final AppCompatTextView shareText;

    @NonNull
    public final TextView tagFriendsText;

    @NonNull
    public final TextView tagFriendsDescriptionText;

    /**
     * maskView and placeholderView are typed only as View. Any view class carrying these ids
     * satisfies the lookup, and callers get no subtype methods.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final View placeholderView;

    /**
     * Private, so instances come only from bind, after every reference has passed its null check.
     */
    private SharePostBinding(@NonNull FrameLayout root, @NonNull TextView addFriendButton,
            @NonNull TextView addTagButton, @NonNull ImageView discardSendButton,
            @NonNull TextView editTagButton, @NonNull TextView finishButton,
            @NonNull LinearLayout saveImageButton, @NonNull Checkbox instagramCheckbox,
            @NonNull Checkbox snapchatCheckbox, @NonNull Checkbox twitterCheckbox,
            @NonNull Checkbox vkCheckbox, @NonNull LinearLayout contentContainer,
            @NonNull ConstraintLayout hashtagsContainer,
            @NonNull LinearLayout prepostContainer,
            @NonNull FrameLayout renderedPreviewContainer,
            @NonNull LinearLayout shareOptionsContainer,
            @NonNull ConstraintLayout tagFriendsContainer,
            @NonNull FlexboxLayout friendFlexbox,
            @NonNull FlexboxLayout tagsFlexbox, @NonNull ImageView pictureImage,
            @NonNull AppCompatImageView videoIconImage,
            @NonNull TagsSheetBinding addEditTagsPanel,
            @NonNull CircleProgressBar renderProgressBar, @NonNull ScrollView scrollView,
            @NonNull ScalingTextureView videoSurface, @NonNull TextView addHashtagsText,
            @NonNull TextView hashtagsText, @NonNull AppCompatTextView shareText,
            @NonNull TextView tagFriendsText, @NonNull TextView tagFriendsDescriptionText,
            @NonNull View maskView, @NonNull View placeholderView) {
        this.root = root;
        this.addFriendButton = addFriendButton;
        this.addTagButton = addTagButton;
        this.discardSendButton = discardSendButton;
        this.editTagButton = editTagButton;
        this.finishButton = finishButton;
        this.saveImageButton = saveImageButton;
        this.instagramCheckbox = instagramCheckbox;
        this.snapchatCheckbox = snapchatCheckbox;
        this.twitterCheckbox = twitterCheckbox;
        this.vkCheckbox = vkCheckbox;
        this.contentContainer = contentContainer;
        this.hashtagsContainer = hashtagsContainer;
        this.prepostContainer = prepostContainer;
        this.renderedPreviewContainer = renderedPreviewContainer;
        this.shareOptionsContainer = shareOptionsContainer;
        this.tagFriendsContainer = tagFriendsContainer;
        this.friendFlexbox = friendFlexbox;
        this.tagsFlexbox = tagsFlexbox;
        this.pictureImage = pictureImage;
        this.videoIconImage = videoIconImage;
        this.addEditTagsPanel = addEditTagsPanel;
        this.renderProgressBar = renderProgressBar;
        this.scrollView = scrollView;
        this.videoSurface = videoSurface;
        this.addHashtagsText = addHashtagsText;
        this.hashtagsText = hashtagsText;
        this.shareText = shareText;
        this.tagFriendsText = tagFriendsText;
        this.tagFriendsDescriptionText = tagFriendsDescriptionText;
        this.maskView = maskView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * No inflate method exists here. The caller inflates the sharing layout and passes its root,
     * which has to be a FrameLayout.
     */
    @NonNull
    public static SharePostBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message below
        int id;
        // A failed lookup breaks to the throw after the block, with id holding the last id
        // searched. Lookups stop at the first absence, so later views go unchecked.
        missingId: {
            id = R.id.btn_add_friend;
            TextView addFriendButton = ViewBindings.findChildViewById(rootView, id);
            if (addFriendButton == null) {
                break missingId;
            }

            id = R.id.btn_add_tag;
            TextView addTagButton = ViewBindings.findChildViewById(rootView, id);
            if (addTagButton == null) {
                break missingId;
            }

            id = R.id.btn_discard_send;
            ImageView discardSendButton = ViewBindings.findChildViewById(rootView, id);
            if (discardSendButton == null) {
                break missingId;
            }

            id = R.id.btn_edit_tag;
            TextView editTagButton = ViewBindings.findChildViewById(rootView, id);
            if (editTagButton == null) {
                break missingId;
            }

            id = R.id.btn_finish;
            TextView finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.btn_save_image;
            LinearLayout saveImageButton = ViewBindings.findChildViewById(rootView, id);
            if (saveImageButton == null) {
                break missingId;
            }

            // Each checkbox lookup casts the generic result to the project Checkbox at the
            // assignment. A view under these ids of any other class throws ClassCastException
            // instead of reaching the null check.
            id = R.id.checkbox_auto_instagram;
            Checkbox instagramCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (instagramCheckbox == null) {
                break missingId;
            }

            id = R.id.checkbox_auto_snapchat;
            Checkbox snapchatCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (snapchatCheckbox == null) {
                break missingId;
            }

            id = R.id.checkbox_auto_twitter;
            Checkbox twitterCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (twitterCheckbox == null) {
                break missingId;
            }

            id = R.id.checkbox_auto_vk;
            Checkbox vkCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (vkCheckbox == null) {
                break missingId;
            }

            id = R.id.container_content;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.container_hashtags;
            ConstraintLayout hashtagsContainer = ViewBindings.findChildViewById(rootView, id);
            if (hashtagsContainer == null) {
                break missingId;
            }

            // The id is container_prepost_layout while the field is prepostContainer. A rename in
            // the layout has to change the id here, not the field name.
            id = R.id.container_prepost_layout;
            LinearLayout prepostContainer = ViewBindings.findChildViewById(rootView, id);
            if (prepostContainer == null) {
                break missingId;
            }

            id = R.id.container_rendered_preview;
            FrameLayout renderedPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (renderedPreviewContainer == null) {
                break missingId;
            }

            id = R.id.container_share_options;
            LinearLayout shareOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareOptionsContainer == null) {
                break missingId;
            }

            id = R.id.container_tag_friends;
            ConstraintLayout tagFriendsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagFriendsContainer == null) {
                break missingId;
            }

            // The two flexbox lookups differ only in id. Swapping flexbox_friend and flexbox_tags
            // in the layout would swap the fields without any error.
            id = R.id.flexbox_friend;
            FlexboxLayout friendFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (friendFlexbox == null) {
                break missingId;
            }

            id = R.id.flexbox_tags;
            FlexboxLayout tagsFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (tagsFlexbox == null) {
                break missingId;
            }

            // img_picture is also looked up by ChatAnswerErrorItemBinding. Ids may repeat across
            // layouts because each lookup searches only beneath the rootView passed in.
            id = R.id.img_picture;
            ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
            if (pictureImage == null) {
                break missingId;
            }

            id = R.id.img_video_icon;
            AppCompatImageView videoIconImage = ViewBindings.findChildViewById(rootView, id);
            if (videoIconImage == null) {
                break missingId;
            }

            id = R.id.layout_add_edit_tags_panel;
            // The panel container is first checked as a plain View, so its absence is reported
            // with this class's id.
            View addEditTagsPanelView = ViewBindings.findChildViewById(rootView, id);
            if (addEditTagsPanelView == null) {
                break missingId;
            }
            // TagsSheetBinding.bind runs only after that check. It can throw for one of the
            // panel's own missing children before the progress bar and the later ids are looked
            // up.
            TagsSheetBinding addEditTagsPanel = TagsSheetBinding.bind(addEditTagsPanelView);

            id = R.id.progress_bar_render;
            CircleProgressBar renderProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (renderProgressBar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // ScalingTextureView is a project widget. The cast happens at this assignment, so a
            // view of another class under surface_video throws ClassCastException.
            id = R.id.surface_video;
            ScalingTextureView videoSurface = ViewBindings.findChildViewById(rootView, id);
            if (videoSurface == null) {
                break missingId;
            }

            id = R.id.text_add_hashtags;
            TextView addHashtagsText = ViewBindings.findChildViewById(rootView, id);
            if (addHashtagsText == null) {
                break missingId;
            }

            id = R.id.text_hashtags;
            TextView hashtagsText = ViewBindings.findChildViewById(rootView, id);
            if (hashtagsText == null) {
                break missingId;
            }

            id = R.id.text_share;
            AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.text_tag_friends;
            TextView tagFriendsText = ViewBindings.findChildViewById(rootView, id);
            if (tagFriendsText == null) {
                break missingId;
            }

            id = R.id.text_tag_friends_description;
            TextView tagFriendsDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (tagFriendsDescriptionText == null) {
                break missingId;
            }

            // Lookups typed as View never fail the cast. Only a missing id stops them.
            id = R.id.view_mask;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check. Another root type throws
            // ClassCastException after all the lookups have succeeded.
            return new SharePostBinding((FrameLayout) rootView, addFriendButton, addTagButton,
                    discardSendButton, editTagButton, finishButton, saveImageButton, instagramCheckbox,
                    snapchatCheckbox, twitterCheckbox, vkCheckbox, contentContainer, hashtagsContainer,
                    prepostContainer, renderedPreviewContainer, shareOptionsContainer,
                    tagFriendsContainer, friendFlexbox, tagsFlexbox, pictureImage, videoIconImage,
                    addEditTagsPanel, renderProgressBar, scrollView, videoSurface, addHashtagsText,
                    hashtagsText, shareText, tagFriendsText, tagFriendsDescriptionText, maskView,
                    placeholderView);
        }
        // getResourceName turns the id into its full name. For example, an absent view_placeholder
        // gives a message ending in id/view_placeholder. Only one name is reported per call, even
        // when several views are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
