// Stand-in for card-stack-view (com.yuyakaido.android.cardstackview.CardStackView), which no registry
// serves: the RecyclerView that holds the card stack; its layout manager lays the cards out.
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
}
