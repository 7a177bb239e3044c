/*
 * Displays a chat text message in a TextView, running it through EmojiCompat once that library is
 * ready. It switches between a large, bubble-less style for emoji-only text and a padded bubble
 * whose background each subclass supplies. A long press hands the current text to an optional
 * predicate whose answer decides whether the event is consumed, and a plain click copies the value
 * of getDateText to the clipboard.
 */
package cool.f3.ui.chat.messages.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.db.pojo.ChatMessage;
import cool.f3.utils.ClipboardUtils;
import cool.f3.utils.DistanceUtils;
import cool.f3.utils.EmojiUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ATextMessageViewHolder extends AMessageViewHolder implements View.OnClickListener {
    @BindView(R.id.text_message)
    public TextView messageText;

    private final Function1<String, Boolean> longClickPredicate;

    /**
     * Both paddings are resolved to pixels once and used for the bubble style in bind.
     */
    private final int horizontalPadding;
    private final int verticalPadding;


    public ATextMessageViewHolder(View view, Function1<? super String, Boolean> longClickPredicate) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        this.longClickPredicate = (Function1<String, Boolean>) longClickPredicate;
        this.horizontalPadding = view.getResources().getDimensionPixelSize(R.dimen.padding_16dp);
        this.verticalPadding = view.getResources().getDimensionPixelSize(R.dimen.padding_12dp);
        // Must run before the listeners are attached, since messageText is null until it is bound.
        ButterKnife.bind(this, view);
        getMessageText().setOnClickListener(this);
        getMessageText().setOnLongClickListener(v -> {
            // With no predicate, or a null answer, the long press is reported as not handled.
            if (this.longClickPredicate != null) {
                Boolean handled = this.longClickPredicate.invoke(getMessageText().getText().toString());
                return handled != null ? handled : false;
            }
            return false;
        });
    }

    @Override
    public void bind(ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "t");
        super.bind(message);
        androidx.emoji.text.EmojiCompat emojiCompatInstance = androidx.emoji.text.EmojiCompat.get();

        Intrinsics.checkNotNullExpressionValue(emojiCompatInstance, "emojiCompatInstance");

        // Text is processed only when EmojiCompat is ready and the text is non-null; otherwise the
        // raw text is set.
        getMessageText().setText(EmojiUtils.isEmojiReady(emojiCompatInstance)
            ? (message.getText() != null ? emojiCompatInstance.process(message.getText()) : message.getText())
            : message.getText()
        );
        // Each branch sets size, background, font padding and padding, so a reused holder keeps no
        // style from the message it showed before.
        if (DistanceUtils.isEmojiOnly(message.getText())) {
            getMessageText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f);
            getMessageText().setBackground(null);
            getMessageText().setIncludeFontPadding(false);
            getMessageText().getLineSpacingExtra();
            getMessageText().setPadding(0, 0 , 0, 0);
        } else {
            getMessageText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            getMessageText().setBackgroundResource(getBubbleBackground());
            getMessageText().setIncludeFontPadding(true);
            // Relative padding applies the horizontal value to the start and end sides, following
            // the layout direction.
            getMessageText().setPaddingRelative(horizontalPadding, verticalPadding , horizontalPadding, verticalPadding);
        }
    }

    @Override
    public void onClick(View v) {
        ClipboardUtils.copy(getDateText());
    }

    public final TextView getMessageText() {
        return this.messageText;
    }

    public abstract int getBubbleBackground();
}
