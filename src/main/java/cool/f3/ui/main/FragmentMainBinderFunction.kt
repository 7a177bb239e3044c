/*
 * Wraps the static view-binding factory as a one-argument Kotlin function object, so it can be
 * passed wherever a (View) -> binding is expected.
 */
package cool.f3.ui.main

import android.view.View
import app.ui.binding.MainBinding as FragmentMainBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentMainBinding.bind].
 */
internal object FragmentMainBinderFunction : FunctionReferenceImpl(
    1,
    FragmentMainBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lapp/ui/binding/MainBinding;",
    0
), Function1<View, FragmentMainBinding> {
    /**
     * Calls bind directly; the constructor arguments only describe the reference: arity 1, owner
     * class, name and JVM signature.
     */
    override fun invoke(view: View): FragmentMainBinding {
        return FragmentMainBinding.bind(view)
    }
}
