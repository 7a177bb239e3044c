/*
 * Defers inflating a ViewStub until a subclass calls inflate, then builds and keeps its
 * ViewBinding; until that call, binding and root2 stay null.
 */
package ui.stub

import android.view.View
import android.view.ViewStub
import androidx.viewbinding.ViewBinding

open class ViewStubBinding<VB : ViewBinding>(
    private val viewStub: ViewStub,
    private val bind: (View) -> VB
) {

    protected var binding: VB? = null
        private set
    private var inflated: View? = null

    protected val root2: View? get() = inflated

    protected open fun inflate(): View {
        var v = inflated
        // Only the first call inflates, because a ViewStub can be inflated only once; later calls
        // return the cached view.
        if (v == null) {
            v = viewStub.inflate()
            inflated = v

            binding = bind.invoke(v)
        }

        return v
    }
}
