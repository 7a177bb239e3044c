package cool.f3.ui.main

import android.view.View
import app.ui.binding.ShareBarBinding as LayoutShareBarBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [LayoutShareBarBinding.bind].
 */
internal object ShareBarBinderFunction : FunctionReferenceImpl(
    1,
    LayoutShareBarBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcool/f3/databinding/LayoutShareBarBinding;",
    0
), Function1<View, LayoutShareBarBinding> {
    /**
     * Binds an already inflated view. The descriptor given to the base class must name this same
     * bind method.
     */
    override fun invoke(view: View): LayoutShareBarBinding {
        return LayoutShareBarBinding.bind(view)
    }
}
