/*
 * Hides the navigation loading indicator whenever any String arrives; the value itself is ignored.
 */
package cool.f3.ui.main

import io.reactivex.rxjava3.functions.Consumer

internal class HideLoadingConsumer(
    private val mainFragment: MainFragment
) : Consumer<String> {
    override fun accept(it: String) {
        onValue(it)
    }

    fun onValue(it: String) {
        mainFragment.navigationController.hideLoading()
    }
}
