package cool.f3.ui.answer.paging

import cool.f3.ui.answer.common.me.AMyAnswersViewFragmentViewModel

/**
 * Base view model type required by the answers pager fragment.
 */
abstract class AnswersPagingViewModel
    : AMyAnswersViewFragmentViewModel()
