/*
 * Photo message holder for sent messages that adds a circular upload progress indicator and
 * exposes a seen label through TextSeenHolder. bind lets the parent load the photo, then shows or
 * hides the indicator from the media's upload state.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

public class PhotoMessageToViewHolder extends APhotoMessageViewHolder implements TextSeenHolder {
    @BindView(R.id.upload_progress_bar)
    public CircleProgressBar uploadProgressBar;

    private final TextView textSeen;

    public PhotoMessageToViewHolder(View view, Picasso picassoForChatPhotos) {
        super(view, picassoForChatPhotos);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picassoForChatPhotos, "picassoForChatPhotos");

        // The seen label is looked up directly rather than through ButterKnife, and the null check
        // throws at construction if the layout has no text_seen view.
        View findViewById = view.findViewById(R.id.text_seen);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.text_seen)");
        textSeen = (TextView) findViewById;
    }

    @Override
    public void bind(ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "t");
        super.bind(message);
        // Visible only while media is uploading and progress is below 100: at 42 it shows 42, and
        // at 100 it hides. The else branch also hides it for finished or media-less messages, so a
        // reused holder never shows stale progress.
        if ((message.getMedia() != null && message.getMedia().isUploading())
            && message.getMedia().getUploadProgress() < 100) {
            getUploadProgressBar().setProgressFormatter(null);
            getUploadProgressBar().setVisibility(View.VISIBLE);
            getUploadProgressBar().setProgress(message.getMedia().getUploadProgress());
        } else {
            getUploadProgressBar().setVisibility(View.GONE);
        }
    }

    public final CircleProgressBar getUploadProgressBar() {
        return this.uploadProgressBar;
    }

    @Override
    public TextView getTextSeen() {
        return textSeen;
    }
}
