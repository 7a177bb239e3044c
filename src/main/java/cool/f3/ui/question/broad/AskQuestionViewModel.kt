/*
 * Declares an empty view model for the question editor, adding nothing to BaseViewModel.
 */
package cool.f3.ui.question.broad

import cool.f3.ui.common.BaseViewModel
import javax.inject.Inject

class AskQuestionViewModel @Inject constructor() : BaseViewModel()
