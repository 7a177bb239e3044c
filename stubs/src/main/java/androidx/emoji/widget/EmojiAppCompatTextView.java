// Stand-in for androidx.emoji:emoji-appcompat (EmojiAppCompatTextView), which no registry serves: appcompat's
// own AppCompatTextView already draws emoji through androidx.emoji2.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(@NonNull Context context) {
        super(context);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
