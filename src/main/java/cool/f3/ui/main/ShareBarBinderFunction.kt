package cool.f3.ui.main

import android.view.View
import app.ui.binding.ShareBarBinding as LayoutShareBarBinding

/**
 * Lets [LayoutShareBarBinding.bind] be passed anywhere a (View) -> LayoutShareBarBinding is expected.
 */
internal object ShareBarBinderFunction : (View) -> LayoutShareBarBinding by LayoutShareBarBinding::bind
