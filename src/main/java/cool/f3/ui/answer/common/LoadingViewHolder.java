/*
 * Holds the inflated loading row and adds no fields of its own.
 */
package cool.f3.ui.answer.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
