package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the question type choice (text or media) of the question editors: its root only, since nothing looks up a view inside it.
 */
public final class QuestionTypeChoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private QuestionTypeChoiceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTypeChoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuestionTypeChoiceBinding(rootView);
  }
}
