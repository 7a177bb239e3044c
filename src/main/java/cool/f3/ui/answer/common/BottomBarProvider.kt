/*
 * Declares a source for the bottom bar, given as a KeyboardHeightProvider.
 */
package cool.f3.ui.answer.common

import cool.f3.ui.common.KeyboardHeightProvider

interface BottomBarProvider {
    fun getBottomBar(): KeyboardHeightProvider
}
