/*
 * Binding for AudioRecordingController: the constructor looks up nine views in the given root and
 * assigns them to the controller's fields. unbind nulls those same fields so the controller no
 * longer holds the view hierarchy. This class registers no listeners, so listeners set up by the
 * controller itself are left in place on unbind.
 */
package cool.f3.ui.chat.messages.audio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.RecordButton;

public final class AudioRecordingController_ViewBinding implements Unbinder {
    private AudioRecordingController target;

    @UiThread
    public AudioRecordingController_ViewBinding(AudioRecordingController target, View view) {
        this.target = target;

        // findRequiredView fails with a message naming the field if the id is absent.
        // findRequiredViewAsType additionally requires the view to have the given class.
        target.microphoneBtn = Utils.findRequiredView(view, R.id.btn_microphone, "field 'microphoneBtn'");
        target.audioRecordingContainer = Utils.findRequiredViewAsType(view, R.id.container_audio_recording, "field 'audioRecordingContainer'", ViewGroup.class);
        // The shutter button must be a RecordButton, because the controller registers its
        // RecordButton.Listener on it.
        target.recordAudioShutterBtn = Utils.findRequiredViewAsType(view, R.id.btn_shutter_record_audio, "field 'recordAudioShutterBtn'", RecordButton.class);
        target.sendTextContainer = Utils.findRequiredViewAsType(view, R.id.container_send_text, "field 'sendTextContainer'", ViewGroup.class);
        target.trashCanBtn = Utils.findRequiredViewAsType(view, R.id.btn_trash, "field 'trashCanBtn'", ImageView.class);
        target.chronoTextView = Utils.findRequiredViewAsType(view, R.id.text_chrono_recording, "field 'chronoTextView'", AppCompatTextView.class);
        target.timeLimitReachedText = Utils.findRequiredView(view, R.id.text_time_limit_reached, "field 'timeLimitReachedText'");
        target.recordingHint = Utils.findRequiredView(view, R.id.hint_recording, "field 'recordingHint'");
        target.touchStealer = Utils.findRequiredView(view, R.id.view_touch_stealer, "field 'touchStealer'");
    }

    @Override
    public void unbind() {
        AudioRecordingController target = this.target;
        // A binding can be cleared only once, because target is nulled on the first call and a
        // second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the controller's getters return null, so no touch or spring callback may use
        // them once unbound.
        target.microphoneBtn = null;
        target.audioRecordingContainer = null;
        target.recordAudioShutterBtn = null;
        target.sendTextContainer = null;
        target.trashCanBtn = null;
        target.chronoTextView = null;
        target.timeLimitReachedText = null;
        target.recordingHint = null;
        target.touchStealer = null;
    }
}
