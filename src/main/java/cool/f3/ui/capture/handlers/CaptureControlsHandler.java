/*
 * Runs the capture screen's controls: it binds buttons and layouts, relays their clicks and the
 * shutter's events to a ControlsListener, and changes visibility and enabled state on request. A
 * touch area called zoomStealer receives touches first. A gesture that starts inside the shutter's
 * hit rectangle is forwarded to the shutter button, and vertical finger movement turns into a zoom
 * level sent to the listener. While recording, the shutter's callbacks hide the top and bottom
 * controls and show them again afterwards. startVideoProgress animates a progress bar, and
 * onRecordingStopped cancels and hides it.
 */
package cool.f3.ui.capture.handlers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.controls.Flash;

import cool.f3.ui.widget.ShutterButton;
import cool.f3.utils.ScreenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class CaptureControlsHandler implements ShutterButton.ShutterListener {
   @BindView(cool.f3.R.id.layout_bottom_controls)
   public View bottomControlsLayout;
   @BindView(cool.f3.R.id.btn_flash_mode)
   public ImageView flashModeBtn;
   @BindView(cool.f3.R.id.hint_capture_shutter)
   public View hintCaptureShutter;
   @BindView(cool.f3.R.id.btn_shutter)
   public ShutterButton shutterBtn;
   @BindView(cool.f3.R.id.btn_switch_camera)
   public ImageView switchCameraBtn;
   @BindView(cool.f3.R.id.layout_top_controls)
   public View topControlsLayout;
   @BindView(cool.f3.R.id.video_record_progress)
   public ProgressBar videoRecordProgress;
   @BindView(cool.f3.R.id.zoom_stealer)
   public View zoomStealer;
   /**
    * Animator created by startVideoProgress; null until the first start and cancelled when
    * recording stops.
    */
   private ValueAnimator progressAnimator;
   /**
    * Listener zoom captured at touch-down; updateZoom interpolates between this value and 1.
    */
   private float baseZoom;
   /**
    * True while the current gesture began inside the shutter's hit rectangle; the touch handler
    * returns it, so only such gestures are consumed.
    */
   private boolean touchActive;
   /**
    * Id of the pointer that started the gesture, or -1 when there is none; moves of other fingers
    * do not change the zoom.
    */
   private int activePointerId;
   private final View view;
   private final ControlsListener listener;
   /**
    * Both lazy values are computed on first use and then cached, so the hit rectangle reflects the
    * shutter's layout at the first touch and is never refreshed.
    */
   private final Lazy<Rect> hitRect;
   private final Lazy<Integer> halfWidth;

   public CaptureControlsHandler(View view, ControlsListener listener) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.view = view;
      this.listener = listener;
      this.hitRect = LazyKt.lazy(new HitRectInitializer());
      this.halfWidth = LazyKt.lazy(new HalfWidthInitializer());
      this.activePointerId = -1;
      ButterKnife.bind(this, view);
      View touchArea = this.getZoomStealer();
      // Every touch on the zoom area goes through onTouch, which decides whether the shutter sees
      // it.
      touchArea.setOnTouchListener((v, event) -> onTouch(this, v, event));
      ShutterButton shutter = this.getShutterBtn();
      // The shutter's tap and recording callbacks come to this handler, which forwards them to the
      // listener.
      shutter.setListener(this);
   }

   // Passes touches that start on the shutter button through to it; vertical movement changes the zoom
   private static boolean onTouch(CaptureControlsHandler handler, View view, MotionEvent event) {
      int pointerIndex;
      boolean wasActive;
      switch (event.getAction()) {
      // ACTION_DOWN tracks the first pointer and claims the gesture only if it lands inside the
      // shutter's hit rectangle. Returning false otherwise leaves the rest of the gesture to other
      // views.
      case 0:
         handler.activePointerId = event.getPointerId(0);
         handler.baseZoom = handler.listener.getZoom();
         int x = (int) event.getX();
         int y = (int) event.getY();
         if (handler.touchActive = handler.getHitRect().contains(x, y)) {
            handler.getShutterBtn().dispatchTouchEvent(event);
         }

         return handler.touchActive;
      // ACTION_UP and ACTION_CANCEL end the gesture; the event reaches the shutter even when
      // touchActive was false, and the state from before the reset is returned.
      case 1:
      case 3:
         handler.activePointerId = -1;
         wasActive = handler.touchActive;
         handler.touchActive = false;
         handler.getShutterBtn().dispatchTouchEvent(event);
         return wasActive;
      // ACTION_MOVE makes the zoom follow the tracked pointer's y; if that pointer is gone,
      // findPointerIndex gives -1 and the zoom is left as it is.
      case 2:
         pointerIndex = event.findPointerIndex(handler.activePointerId);
         if (pointerIndex != -1) {
            handler.updateZoom(event.getY(pointerIndex));
         }

         return handler.touchActive;
      // When the tracked finger lifts while others stay down, the event is rewritten to
      // ACTION_CANCEL before reaching the shutter, which ends its gesture. A pointer-up of any
      // other finger falls through to the default case.
      case 6:
         pointerIndex = event.findPointerIndex(handler.activePointerId);
         if (event.getActionIndex() == pointerIndex) {
            handler.activePointerId = -1;
            wasActive = handler.touchActive;
            handler.touchActive = false;
            event.setAction(3);
            handler.getShutterBtn().dispatchTouchEvent(event);
            return wasActive;
         }
      default:
         return handler.touchActive;
      }
   }

   private final int getHalfWidth() {
      return this.halfWidth.getValue();
   }

   private final Rect getHitRect() {
      return this.hitRect.getValue();
   }

   /**
    * Cancel stops the animation at its current value before the bar is hidden; the next start
    * resets progress to 0.
    */
   private final void hideVideoProgress() {
      ValueAnimator animator = this.progressAnimator;
      if (animator != null) {
         animator.cancel();
      }

      ProgressBar progress = this.getVideoRecordProgress();
      progress.setVisibility(View.GONE);
   }

   // Moving the finger up from the shutter raises the zoom from the base zoom towards 1
   private final void updateZoom(float targetY) {
      float currentZoom = this.listener.getZoom();
      // Example: halfWidth 540 and a hit rectangle top of 1740 give usedHeight 1200. A y of 1140
      // gives an overflow of 600, so with baseZoom 0.2 the zoom is 0.2 + 0.8 * 0.5 = 0.6. A y at
      // or under 540 gives 1, and a y at or beyond 1740 gives baseZoom.
      int usedHeight = this.getHitRect().top - this.getHalfWidth();
      float scrollOverflow = targetY - (float) this.getHalfWidth();
      float zoom = 1.0F;
      if (!(scrollOverflow <= 0.0F)) {
         if (scrollOverflow >= (float) usedHeight) {
            zoom = this.baseZoom;
         } else {
            float base = this.baseZoom;
            zoom = base + (1.0F - base) * (1 - scrollOverflow / (float) usedHeight);
         }
      }

      // Rounding to two decimals, for example 0.6049 to 0.6, means small moves that round to the
      // current zoom send no callback.
      int rounded = MathKt.roundToInt(zoom * 100.0F);
      zoom = (float) rounded / 100.0F;
      boolean unchanged = currentZoom == zoom;

      if (!unchanged) {
         this.listener.onZoomChanged(zoom);
      }

   }

   public final void showView() {
      View view = this.view;
      view.setVisibility(View.VISIBLE);
   }

   @Override
   public void onRecordingStopped() {
      this.listener.onRecordingStopped();
      this.showControls();
      this.hideVideoProgress();
   }

   @Override
   public void onRecordingStarted() {
      this.listener.onRecordingStarted();
      this.hideControls();
   }

   @Override
   public void onShutterTap() {
      this.listener.onShutterTap();
   }

   /**
    * Disables the shutter, flash and switch-camera buttons; the close and gallery buttons, which
    * are bound only by click, are left alone.
    */
   public final void disableControls() {
      this.getShutterBtn().setEnabled(false);
      this.getFlashModeBtn().setEnabled(false);
      this.getSwitchCameraBtn().setEnabled(false);
   }

   public final void disableShutter() {
      this.getShutterBtn().setEnabled(false);
   }

   public final void enableControls() {
      this.getShutterBtn().setEnabled(true);
      this.getFlashModeBtn().setEnabled(true);
      this.getSwitchCameraBtn().setEnabled(true);
   }

   public final void enableShutter() {
      this.getShutterBtn().setEnabled(true);
   }

   public final View getBottomControlsLayout() {
      View bottomControlsLayout = this.bottomControlsLayout;
      // Throws if the field is read before ButterKnife.bind has assigned it; the other view
      // getters follow the same rule.
      if (bottomControlsLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bottomControlsLayout");
      }

      return bottomControlsLayout;
   }

   public final ImageView getFlashModeBtn() {
      ImageView flashModeBtn = this.flashModeBtn;
      if (flashModeBtn == null) {
         Intrinsics.throwUninitializedPropertyAccessException("flashModeBtn");
      }

      return flashModeBtn;
   }

   public final ShutterButton getShutterBtn() {
      ShutterButton shutterBtn = this.shutterBtn;
      if (shutterBtn == null) {
         Intrinsics.throwUninitializedPropertyAccessException("shutterBtn");
      }

      return shutterBtn;
   }

   public final ImageView getSwitchCameraBtn() {
      ImageView switchCameraBtn = this.switchCameraBtn;
      if (switchCameraBtn == null) {
         Intrinsics.throwUninitializedPropertyAccessException("switchCameraBtn");
      }

      return switchCameraBtn;
   }

   /**
    * Each click handler bound by resource id forwards straight to the matching listener method.
    */
   @OnClick(2131361984)
   public final void onCloseClick() {
      this.listener.onCloseClick();
   }

   @OnClick(2131362069)
   public final void onPickFromGallery() {
      this.listener.onPickFromGallery();
   }

   @OnClick(2131362128)
   public final void onSwitchCamera() {
      this.listener.onSwitchCameraRequested();
   }

   @OnClick(2131362027)
   public final void onToggleFlash() {
      this.listener.onFlashToggle();
   }

   public final View getTopControlsLayout() {
      View topControlsLayout = this.topControlsLayout;
      if (topControlsLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("topControlsLayout");
      }

      return topControlsLayout;
   }

   public final ProgressBar getVideoRecordProgress() {
      ProgressBar videoRecordProgress = this.videoRecordProgress;
      if (videoRecordProgress == null) {
         Intrinsics.throwUninitializedPropertyAccessException("videoRecordProgress");
      }

      return videoRecordProgress;
   }

   public final View getZoomStealer() {
      View zoomStealer = this.zoomStealer;
      if (zoomStealer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("zoomStealer");
      }

      return zoomStealer;
   }

   public final void hideView() {
      View view = this.view;
      view.setVisibility(View.GONE);
   }

   public final void hideControls() {
      this.getBottomControlsLayout().setVisibility(View.GONE);
      this.getTopControlsLayout().setVisibility(View.GONE);
   }

   public final void startVideoProgress() {
      ProgressBar progress = this.getVideoRecordProgress();
      progress.setProgress(0);
      String propertyName = "progress";
      int[] values = new int[] { 10000 };
      // Animates the bar's progress property from 0 to 10000 over 30000 ms at a constant rate,
      // about 333 per second, and runs only once.
      this.progressAnimator = ObjectAnimator.ofInt(this.getVideoRecordProgress(), propertyName, values);
      ValueAnimator animator = this.progressAnimator;
      if (animator != null) {
         animator.setDuration(30000L);
      }

      animator = this.progressAnimator;
      if (animator != null) {
         animator.setInterpolator(new LinearInterpolator());
      }

      animator = this.progressAnimator;
      if (animator != null) {
         animator.setRepeatCount(0);
      }

      progress = this.getVideoRecordProgress();
      // The bar is made visible just before the animation starts.
      progress.setVisibility(View.VISIBLE);
      animator = this.progressAnimator;
      if (animator != null) {
         animator.start();
      }

   }

   public final void showControls() {
      this.getBottomControlsLayout().setVisibility(View.VISIBLE);
      this.getTopControlsLayout().setVisibility(View.VISIBLE);
   }

   public final void updateFlashIcon(Flash flash, int supportedFlashCount) {
      // With zero or one supported mode there is nothing to toggle, so the button is hidden. A
      // null flash with more modes leaves the button unchanged.
      if (supportedFlashCount >= 0 && supportedFlashCount <= 1) {
         this.getFlashModeBtn().setVisibility(View.GONE);
      } else {
         if (flash != null) {
            int iconRes;
            switch (flash) {
            case ON:
               iconRes = cool.f3.R.drawable.ic_flash_on;
               break;
            case OFF:
               iconRes = cool.f3.R.drawable.ic_flash_off;
               break;
            // Only ON and OFF have icons; any other mode throws, so callers have to pass one of
            // those two.
            default:
               throw new UnsupportedOperationException("Unsupported flash mode: " + flash);
            }

            this.getFlashModeBtn().setVisibility(View.VISIBLE);
            this.getFlashModeBtn().setImageResource(iconRes);
         }
      }

   }

   /**
    * Receives every user action from this handler; getZoom is also read at touch-down and on each
    * zoom update.
    */
   public interface ControlsListener {
      void onZoomChanged(float zoom);

      void onShutterTap();

      void onFlashToggle();

      void onRecordingStarted();

      float getZoom();

      void onPickFromGallery();

      void onRecordingStopped();

      void onCloseClick();

      void onSwitchCameraRequested();
   }

   final class HalfWidthInitializer extends Lambda<Integer> implements Function0<Integer> {
      HalfWidthInitializer() {
         super(0);
      }

      /**
       * Half the screen width, read through the view's context. In updateZoom, a finger y at or
       * under this value gives zoom 1.
       */
      private int halfScreenWidth() {
         Context context = CaptureControlsHandler.this.view.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "view.context");
         return ScreenUtils.getScreenWidth(context) / 2;
      }

      @Override
      public Integer invoke() {
         return this.halfScreenWidth();
      }
   }

   final class HitRectInitializer extends Lambda<Rect> implements Function0<Rect> {
      HitRectInitializer() {
         super(0);
      }

      @Override
      public final Rect invoke() {
         // getHitRect fills the rectangle in the shutter's parent coordinates; onTouch tests the
         // raw event position against it.
         Rect rect = new Rect();
         CaptureControlsHandler.this.getShutterBtn().getHitRect(rect);
         return rect;
      }
   }
}
