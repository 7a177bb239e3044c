/*
 * Runs the text-answer preview. The preview background is either a gradient, chosen at random from
 * the gradient list and cycled by the switch button, or a picked background image, which takes
 * priority over the gradient. setBackgrounds and setBackgroundImages store their lists, update
 * button visibility and reapply the selection. applySelection draws the winner, and
 * applyBackground tells the listener about it. Drawable changes from the interactive layout, and
 * refreshes of the controls, call updateControls, which enables the send button only once text,
 * stickers or drawing exist. Click handlers and editor callbacks are passed on to the Listener.
 */
package cool.f3.ui.capture.controllers.preview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.divyanshu.draw.widget.DrawView;

import cool.f3.R;
import cool.f3.data.background.BackgroundFunctions;
import cool.f3.db.entities.Background;
import cool.f3.ui.capture.controllers.preview.adapter.BackgroundViewHolder;
import cool.f3.ui.capture.controllers.preview.adapter.BackgroundImagesAdapter;
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout;
import cool.f3.utils.DrawableUtils;
import cool.f3.utils.GradientColors;
import cool.f3.utils.RandomUtils;
import cool.f3.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * Manages the text mode preview: answer backgrounds, the text mode controls and the drawing layer.
 */
public final class TextModeController extends BasePreviewController
    implements BackgroundViewHolder.BackgroundClickListener {

    private final View view;
    /**
     * Index into backgrounds of the current gradient, or -1 when no gradients exist.
     */
    private int selectedIndex;
    private final Listener listener;
    private final BackgroundFunctions backgroundFunctions;
    private List<Background> backgrounds;
    private List<Background> backgroundImages;
    /**
     * Non-null once the user taps a background image; while set it overrides the gradient at
     * selectedIndex.
     */
    private Background selectedBackground;

    @BindView(R.id.layout_text_mode_controls)
    public View textModeLayout;

    @BindView(R.id.text_mode_interactive_drawable_container)
    public InteractiveDrawableLayout interactiveDrawableLayout;

    @BindView(R.id.img_answer_background)
    public ImageView backgroundView;

    @BindView(R.id.view_draw_textmode)
    public DrawView drawView;

    @BindView(R.id.btn_text_mode_add_text)
    public View addTextBtn;

    @BindView(R.id.btn_text_mode_add_draw)
    public View addDrawingBtn;

    @BindView(R.id.btn_text_mode_add_sticker)
    public View addStickerBtn;

    @BindView(R.id.btn_text_mode_background_gradient)
    public ImageView backgroundSwitchBtn;

    @BindView(R.id.btn_text_mode_complete_preview)
    public ImageView answerSendBtn;

    @BindView(R.id.btn_text_mode_discard)
    public View discardButton;

    @BindView(R.id.btn_text_mode_background_images)
    public View backgroundImagesBtn;

    @BindView(R.id.background_images_recycler_view)
    public RecyclerView backgroundImagesRecyclerView;

    @BindView(R.id.container_background_images)
    public View backgroundImagesContainer;

    @BindView(R.id.text_tap_to_type)
    public View tapToTypeView;

    /**
     * Width of the white stroke drawn around the gradient switch button.
     */
    private final int borderStrokeWidth;

    /**
     * Built on first getValue, not at field initialization, because it reads view and
     * backgroundFunctions, which the constructor assigns; setupRecyclerView is the first call that
     * reaches it.
     */
    private final Lazy<BackgroundImagesAdapter> backgroundAdapter = LazyKt.lazy(new Function0<BackgroundImagesAdapter>() {

        @Override
        public BackgroundImagesAdapter invoke() {
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            return new BackgroundImagesAdapter(inflater, backgroundFunctions, TextModeController.this);
        }
    });

    public TextModeController(View view, Listener listener,
            BackgroundFunctions backgroundFunctions) {
        this.view = view;
        this.listener = listener;
        this.backgroundFunctions = backgroundFunctions;

        // ButterKnife.bind must precede the next two calls, since both read fields it fills.
        this.borderStrokeWidth = view.getResources().getDimensionPixelSize(R.dimen.answer_background_border_stroke_width);

        ButterKnife.bind(this, view);

        this.getInteractiveDrawableLayout().addListener(this);
        this.setupRecyclerView();
    }

    /**
     * Wraps around to 0 past the end, e.g. with 3 gradients an index of 2 gives 3, which is >= 3,
     * so the result is 0; a null list always gives 0.
     */
    private int nextIndex() {
        int nextIndex = this.selectedIndex + 1;
        if (nextIndex >= (this.backgrounds != null ? this.backgrounds.size() : 0)) {
            nextIndex = 0;
        }

        return nextIndex;
    }

    /**
     * Priority: picked image first, then the gradient at selectedIndex (also painted onto the
     * switch button), else the first background image. When there are no gradients and no images,
     * nothing is drawn.
     */
    private void applySelection() {
        if (this.selectedBackground != null) {
            this.applyBackground(this.selectedBackground);
        } else {
            if (this.selectedIndex != -1) {
                if (this.backgrounds != null) {
                    Background selectedBackground = this.backgrounds.get(this.selectedIndex);

                    this.applyBackground(selectedBackground);
                    this.applyBorder(selectedBackground);
                }
            } else if (this.backgroundImages != null && !this.backgroundImages.isEmpty()) {
                // The adapter refresh redraws which image is marked selected, since
                // isBackgroundSelected depends on the current selection.
                this.applyBackground(kotlin.collections.CollectionsKt.first(this.backgroundImages));
                this.getBackgroundAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Gradients are rendered at full screen size and center-cropped. Images clear the old drawable
     * before loading, so the previous background doesn't stay visible while the new one loads. The
     * listener is notified even when neither branch draws anything.
     */
    private void applyBackground(Background selectedBackground) {
        if (selectedBackground.getGradient() != null) {
            int[] colors = GradientColors.Companion.toColors(selectedBackground.getGradient());

            // If toColors gives null, the view keeps its previous drawable.
            if (colors != null) {
                this.getBackgroundView().setImageDrawable(
                    DrawableUtils.createGradientDrawable(
                        selectedBackground.getGradient().orientation,
                        colors,
                        ScreenUtils.getScreenWidth(this.view.getContext()),
                        ScreenUtils.getScreenHeight(this.view.getContext()),
                        0,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        1008,
                        null)
                );

                this.getBackgroundView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else if (selectedBackground.getImage() != null) {
            this.getBackgroundView().setImageDrawable(null);

            this.backgroundFunctions
                .loadImage(selectedBackground.getId(), selectedBackground.getImage())
                .into(this.getBackgroundView());
        }

        this.listener.onBackgroundSelected(selectedBackground);
    }

    /**
     * A null list is treated as empty, which hides the images button; controls and selection are
     * then refreshed.
     */
    private void updateBackgroundImages() {
        List<Background> backgroundItems = this.backgroundImages != null
            ? this.backgroundImages
            : Collections.<Background>emptyList();

        this.getBackgroundAdapter().setItems(backgroundItems);
        this.getBackgroundImagesBtn().setVisibility(backgroundItems.isEmpty() ? View.GONE : View.VISIBLE);

        this.updateControls();
        this.applySelection();
    }

    /**
     * Paints the gradient onto the switch button, sized to the button's current width and height,
     * with a white border; image backgrounds leave the button unchanged.
     */
    private void applyBorder(Background backgroundGradient) {
        if (backgroundGradient.getGradient() != null) {
            int[] colors = GradientColors.Companion.toColors(backgroundGradient.getGradient());

            if (colors != null) {
                GradientDrawable shape =
                    DrawableUtils
                        .createGradientDrawable(
                            backgroundGradient.getGradient().orientation,
                            colors,
                            this.getBackgroundSwitchBtn().getWidth(),
                            this.getBackgroundSwitchBtn().getHeight(),
                            1,
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            992,
                            null);

                shape.setStroke(this.borderStrokeWidth, Color.WHITE);
                this.getBackgroundSwitchBtn().setBackground(shape);
            }
        }
    }

    /**
     * Picks a random start gradient: RangesKt.until(0, 4) spans 0..3 for four gradients. An empty
     * or null list sets -1 and hides the switch button. A picked image in selectedBackground is
     * not cleared here, so it still wins in applySelection.
     */
    private void updateBackgrounds() {
        List<Background> backgroundItems = this.backgrounds != null
            ? this.backgrounds
            : Collections.<Background>emptyList();

        this.getBackgroundSwitchBtn().setVisibility(backgroundItems.isEmpty() ? View.GONE : View.VISIBLE);
        this.selectedIndex = backgroundItems.isEmpty()
            ? -1
            : RandomUtils.random(RangesKt.until(0, backgroundItems.size()));

        this.updateControls();
        this.applySelection();
    }

    /**
     * hasActions is true when the interactive layout holds drawables or the draw view has strokes.
     * Without either, the send button is disabled at 30% alpha, and the tap-to-type hint shows
     * only while the text mode layout is visible.
     */
    private void updateControls() {
        boolean hasActions = this.getInteractiveDrawableLayout().hasDrawables(true) || !this.getDrawView().isEmpty();

        this.getAnswerSendBtn().setEnabled(hasActions);
        this.getTapToTypeView().setVisibility(hasActions || this.getTextModeLayout().getVisibility() != View.VISIBLE
            ? View.GONE
            : View.VISIBLE);

        if (hasActions) {
            this.getAnswerSendBtn().setAlpha(1f);
        } else {
            this.getAnswerSendBtn().setAlpha(0.3f);
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = this.getBackgroundImagesRecyclerView();

        recyclerView.setLayoutManager(
                new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));

        // Disabling change animations means notifyDataSetChanged rebinds items without a
        // cross-fade when the selected image changes.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {{
            this.setSupportsChangeAnimations(false);
        }});

        recyclerView.setAdapter(this.getBackgroundAdapter());
    }

    /**
     * Tapping the switch button first clears any picked image. If an image was shown, the current
     * gradient comes back unchanged; otherwise the index advances, e.g. from 1 to 2 of 3.
     */
    private void toggleSelection() {
        Background previousSelection = this.selectedBackground;

        this.selectedBackground = null;

        if (previousSelection == null) {
            // No background image was chosen, so advance to the next gradient
            this.selectedIndex = this.nextIndex();
        }

        this.applySelection();
    }

    @Override
    public InteractiveDrawableLayout getInteractiveDrawableLayout() {
        return interactiveDrawableLayout;
    }

    /**
     * Controls are shown before updateControls, because the tap hint depends on textModeLayout
     * being VISIBLE.
     */
    public void showTextMode() {
        this.getTextModeLayout().setVisibility(View.VISIBLE);
        this.getBackgroundView().setVisibility(View.VISIBLE);
        this.showAllControls();
        this.showOverlay();
        this.updateControls();
        this.applySelection();
    }

    @Override
    public void hideTextMode() {
        this.getTextModeLayout().setVisibility(View.GONE);
        this.getBackgroundView().setVisibility(View.GONE);
        this.hideAllControls();
        this.hideOverlay();
    }

    @Override
    public void hideAllControls() {
        this.getAddTextBtn().setVisibility(View.GONE);
        this.getAddDrawingBtn().setVisibility(View.GONE);
        this.getAddStickerBtn().setVisibility(View.GONE);
        this.getDiscardButton().setVisibility(View.GONE);
        this.getAnswerSendBtn().setVisibility(View.GONE);
        this.getBackgroundSwitchBtn().setVisibility(View.GONE);
        this.getBackgroundImagesContainer().setVisibility(View.GONE);
        this.getBackgroundImagesBtn().setVisibility(View.GONE);
        this.getTapToTypeView().setVisibility(View.GONE);
    }

    @Override
    public void showAllControls() {
        this.getAddTextBtn().setVisibility(View.VISIBLE);
        this.getAddDrawingBtn().setVisibility(View.VISIBLE);
        this.getAddStickerBtn().setVisibility(View.VISIBLE);
        this.getDiscardButton().setVisibility(View.VISIBLE);
        this.getAnswerSendBtn().setVisibility(View.VISIBLE);
        this.getBackgroundSwitchBtn().setVisibility(
            (this.backgrounds != null ? this.backgrounds : Collections.<Background>emptyList()).isEmpty()
            ? View.GONE
            : View.VISIBLE);
        this.getBackgroundImagesBtn().setVisibility(
            (this.backgroundImages != null
                ? this.backgroundImages
                : Collections.<Background>emptyList()).isEmpty()
            ? View.GONE
            : View.VISIBLE);
        this.updateControls();
    }

    @Override
    public void onDrawableChanged(int index, Drawable drawable, boolean deleted) {
        this.updateControls();
    }

    @Override
    public void onDrawableLoaded(int index, Drawable drawable) {
        this.updateControls();
    }

    @Override
    public void onImageLoaded(int index, Drawable drawable) {
        this.listener.onImageLoaded(index, drawable);
    }

    /**
     * When the base class has no bitmap but drawables exist, a blank ARGB_8888 bitmap the size of
     * the interactive layout is returned instead of null.
     */
    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = super.getBitmap();

        if (bitmap == null && this.getInteractiveDrawableLayout().hasDrawables(true)) {
            bitmap = Bitmap.createBitmap(
                this.getInteractiveDrawableLayout().getWidth(),
                this.getInteractiveDrawableLayout().getHeight(),
                Bitmap.Config.ARGB_8888
            );
        }

        return bitmap;
    }

    /**
     * Only a picked image can match; with no selection this compares against null and returns
     * false. backgroundId must be non-null.
     */
    @Override
    public boolean isBackgroundSelected(String backgroundId) {
        Background selection = this.selectedBackground;

        return backgroundId.equals(selection == null ? null : selection.getId());
    }

    /**
     * The background is drawn before it is stored. The adapter refresh then lets rows re-query
     * isBackgroundSelected.
     */
    @Override
    public void onBackgroundClick(Background backgroundImage) {
        this.applyBackground(backgroundImage);

        this.selectedBackground = backgroundImage;
        this.getBackgroundAdapter().notifyDataSetChanged();
    }

    /**
     * While the images picker is open, a tap on the preview only closes it and is not forwarded.
     */
    @Override
    public void onBackgroundPreviewClick(int index, Drawable background) {
        boolean backgroundImagesVisible = this.getBackgroundImagesContainer().getVisibility() == View.VISIBLE;
        if (backgroundImagesVisible) {
            this.getBackgroundImagesContainer().setVisibility(View.GONE);
        } else {
            this.listener.onBackgroundPreviewClick(index, background);
        }
    }

    @Override
    public void onEditorClosed() {
        this.listener.onEditorClosed();
    }

    @Override
    public void onDrawStateChanged() {
        this.listener.onDrawStateChanged();
    }

    /**
     * Adds the send-button and hint update to the base refresh.
     */
    @Override
    public void refreshControls() {
        super.refreshControls();

        this.updateControls();
    }

    @OnClick(R.id.btn_text_mode_add_text)
    public void onAddTextClick() {
        this.listener.onAddTextClick();
    }

    @OnClick(R.id.btn_text_mode_add_draw)
    public void onAddDrawClick() {
        this.listener.onAddDrawingClick();
    }

    @OnClick(R.id.btn_text_mode_add_sticker)
    public void onAddSticker() {
        this.listener.onAddStickerClick();
    }

    @OnClick(R.id.btn_text_mode_background_gradient)
    public void onBackgroundClick() {
        this.toggleSelection();
    }

    @OnClick(R.id.btn_text_mode_background_images)
    public void onBackgroundImagesClick() {
        // Opens the picker; it closes again through onBackgroundPreviewClick or hideAllControls.
        this.getBackgroundImagesContainer().setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_text_mode_complete_preview)
    public void onTextModeCompletePreviewClick() {
        this.listener.onCompletePreviewClick();
    }

    @OnClick(R.id.btn_text_mode_discard)
    public void onTextModeDiscardClick() {
        this.listener.onDiscardClick();
    }

    public View getAddDrawingBtn() {
        return addDrawingBtn;
    }

    public View getAddStickerBtn() {
        return addStickerBtn;
    }

    public View getAddTextBtn() {
        return addTextBtn;
    }

    public List<Background> getBackgrounds() {
        return backgrounds;
    }

    public List<Background> getBackgroundImages() {
        return backgroundImages;
    }

    public ImageView getBackgroundSwitchBtn() {
        return backgroundSwitchBtn;
    }

    public ImageView getAnswerSendBtn() {
        return answerSendBtn;
    }

    public View getBackgroundImagesBtn() {
        return backgroundImagesBtn;
    }

    public View getBackgroundImagesContainer() {
        return backgroundImagesContainer;
    }

    public RecyclerView getBackgroundImagesRecyclerView() {
        return backgroundImagesRecyclerView;
    }

    public View getTextModeLayout() {
        return textModeLayout;
    }

    public View getTapToTypeView() {
        return tapToTypeView;
    }

    /**
     * Replacing either list immediately updates visibility and reapplies the selection.
     */
    public void setBackgroundImages(List<Background> backgroundImages) {
        this.backgroundImages = backgroundImages;
        this.updateBackgroundImages();
    }

    /**
     * Each call draws a fresh random gradient index.
     */
    public void setBackgrounds(List<Background> backgrounds) {
        this.backgrounds = backgrounds;
        this.updateBackgrounds();
    }

    public ImageView getBackgroundView() {
        return backgroundView;
    }

    public View getDiscardButton() {
        return discardButton;
    }

    public DrawView getDrawView() {
        return drawView;
    }

    private BackgroundImagesAdapter getBackgroundAdapter() {
        return this.backgroundAdapter.getValue();
    }

    /**
     * Adds a background-selection callback to the base preview callbacks; applyBackground calls it
     * on every gradient or image application.
     */
    public interface Listener extends BasePreviewController.Listener {

        /**
         * Called when a {@link Background} is selected.
         *
         * @param background the selected background
         */
        void onBackgroundSelected(Background background);
    }
}
