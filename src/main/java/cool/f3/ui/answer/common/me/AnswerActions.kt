/*
 * Callbacks a screen implements for its own answers: retry, delete, refresh, feed-refresh notice
 * and answer clicks.
 */
package cool.f3.ui.answer.common.me

import android.content.Context
import cool.app.db.pojo.AnswerWithProfile

interface AnswerActions {

  fun onRetry()

  fun onDeleteAnswer(context: Context, answer: AnswerWithProfile)

  fun onFeedRefreshed(refreshed: Boolean)

  fun onRefresh()

  fun onAnswerClicked(answer: AnswerWithProfile)
}
