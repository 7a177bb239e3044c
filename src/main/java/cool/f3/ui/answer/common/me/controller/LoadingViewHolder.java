/*
 * Holds an inflated loading footer row together with the parent ViewGroup it was created for.
 */
package cool.f3.ui.answer.common.me.controller;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

  final ViewGroup parent;

  LoadingViewHolder(ViewGroup parent, View itemView) {
    super(itemView);
    this.parent = parent;

  }

}
