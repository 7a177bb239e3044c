/*
 * Adapts a Kotlin no-argument function to ActionSpan.ClickCallback, so clicking the span runs that
 * function.
 */
package cool.f3.ui.chat.messages.adapter;

import cool.f3.ui.common.ActionSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpanClickCallback implements ActionSpan.ClickCallback {
  final Function0<Unit> callback;

  SpanClickCallback(Function0<Unit> callback) {
    this.callback = callback;
  }

  @Override
  public void onSpanClick() {
    callback.invoke();
  }
}
