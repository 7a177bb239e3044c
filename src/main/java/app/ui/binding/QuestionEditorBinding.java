/*
 * Binds a question editor screen rooted in a LinearLayout: a Toolbar, a title, a next button, an
 * AnonymousSwitch, the question text field with a character counter, and an included question-type
 * section. bind resolves the views in a fixed order, wraps the section's container in its own
 * binding, and throws on the first missing ID. There is no inflate, so the caller passes an
 * already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnonymousSwitch;

@SuppressWarnings("NullableProblems")
public final class QuestionEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final AnonymousSwitch hideNameSwitch;

    /**
     * Holds the nested binding built from container_question_type_choice, not the container view
     * itself.
     */
    @NonNull
    public final QuestionTypeChoiceBinding questionTypeChoice;

    @NonNull
    public final AppCompatEditText questionEditText;

    @NonNull
    public final TextView characterCounterText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind is the only caller and passes each view only after finding it.
     */
    private QuestionEditorBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull TextView nextButton,
                                  @NonNull AnonymousSwitch hideNameSwitch,
                                  @NonNull QuestionTypeChoiceBinding questionTypeChoice,
                                  @NonNull AppCompatEditText questionEditText,
                                  @NonNull TextView characterCounterText,
                                  @NonNull AppCompatTextView titleText,
                                  @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.hideNameSwitch = hideNameSwitch;
        this.questionTypeChoice = questionTypeChoice;
        this.questionEditText = questionEditText;
        this.characterCounterText = characterCounterText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
      
        return rootLayout;
    }

    @NonNull
    public static QuestionEditorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        
            id = R.id.btn_next;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.checkbox_hide_my_name;
            // Found under the checkbox_hide_my_name ID but typed as AnonymousSwitch. A view of
            // another class there throws ClassCastException at this assignment.
            AnonymousSwitch hideNameSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideNameSwitch == null) {
                break missingId;
            }

            // The section is located as a plain View, so its absence produces this method's own
            // message. Only then is it handed to QuestionTypeChoiceBinding.bind, whose exceptions
            // propagate unchanged.
            id = R.id.container_question_type_choice;
            View containerQuestionTypeChoice = ViewBindings.findChildViewById(rootView, id);
            if (containerQuestionTypeChoice == null) {
                break missingId;
            }
            QuestionTypeChoiceBinding questionTypeChoice = QuestionTypeChoiceBinding.bind(containerQuestionTypeChoice);

            // Reached only after the nested bind returned, so a failure inside it stops the
            // remaining lookups.
            id = R.id.edit_text_question;
            AppCompatEditText questionEditText = ViewBindings.findChildViewById(rootView, id);
            if (questionEditText == null) {
                break missingId;
            }

            id = R.id.text_character_counter;
            TextView characterCounterText = ViewBindings.findChildViewById(rootView, id);
            if (characterCounterText == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This is the last lookup, so a missing toolbar is reported only when all six earlier
            // views were found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new QuestionEditorBinding((LinearLayout) rootView, nextButton, hideNameSwitch,
                    questionTypeChoice, questionEditText, characterCounterText, titleText, toolbar);
        }
        // Example: if text_character_counter is absent, id was last set to
        // R.id.text_character_counter, so the message ends in id/text_character_counter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
