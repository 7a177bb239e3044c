// Stand-in for Snap Kit's Creative Kit (com.snap.creativekit.SnapCreativeKitApi), which no registry serves:
// hands the content to the Snapchat app with a plain share Intent (ActivityNotFoundException without it).
package com.snap.creativekit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.snap.creativekit.models.SnapContent;

public final class SnapCreativeKitApi {
    private final Context context;

    SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(@NonNull SnapContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage("com.snapchat.android")
                .setType(content.getMimeType())
                .putExtra(Intent.EXTRA_TEXT, content.getAttachmentUrl())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (content.getCaptionText() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.getCaptionText());
        }
        if (content.getFile() != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(content.getFile()));
        }
        context.startActivity(intent);
    }
}
