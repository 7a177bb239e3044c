package cool.f3.ui.answer.cool

import cool.f3.ui.common.AnswerShareViewModel
import javax.inject.Inject

/**
 * The cool-answer dialog's view model: the answer shares that AnswerShareHelper prepares through it.
 */
class AnswerCoolDialogFragmentViewModel @Inject constructor() : AnswerShareViewModel()
