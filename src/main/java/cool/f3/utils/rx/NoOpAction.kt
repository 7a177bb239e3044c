/*
 * Action that does nothing, used as a default completion handler.
 */
package cool.f3.utils.rx

import io.reactivex.rxjava3.functions.Action

class NoOpAction : Action {
    override fun run() {
    }
}
