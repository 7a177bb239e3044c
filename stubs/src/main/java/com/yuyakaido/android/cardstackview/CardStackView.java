// Stand-in for card-stack-view (com.yuyakaido.android.cardstackview.CardStackView), which no registry
// serves: the RecyclerView that holds the card stack; its layout manager lays the cards out,
// swipes and rewinds them.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(@NonNull Context context) {
        super(context);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Swipes the top card away, as the layout manager's swipe setting says. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    /** Brings the last card swiped away back on top. */
    public void rewind() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).rewind();
        }
    }
}
