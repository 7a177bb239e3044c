// Stand-in for androidx.emoji:emoji (androidx.emoji.text.EmojiCompat), which no registry serves: hands on
// to its successor androidx.emoji2's EmojiCompat, which does the work.
package androidx.emoji.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmojiCompat {
    public static final int LOAD_STATE_SUCCEEDED = androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED;

    private final androidx.emoji2.text.EmojiCompat emojiCompat;

    private EmojiCompat(androidx.emoji2.text.EmojiCompat emojiCompat) {
        this.emojiCompat = emojiCompat;
    }

    /** Throws IllegalStateException, as emoji2 does, while EmojiCompat has not been set up. */
    @NonNull
    public static EmojiCompat get() {
        return new EmojiCompat(androidx.emoji2.text.EmojiCompat.get());
    }

    public int getLoadState() {
        return emojiCompat.getLoadState();
    }

    @Nullable
    public CharSequence process(@Nullable CharSequence charSequence) {
        return emojiCompat.process(charSequence);
    }
}
