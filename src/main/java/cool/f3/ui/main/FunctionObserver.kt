package cool.f3.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; equal to any other adapter of the same function.
 */
internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = this@FunctionObserver.function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality follows the wrapped function, so two adapters around one function count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    /**
     * Hashes only the wrapped function, so hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
