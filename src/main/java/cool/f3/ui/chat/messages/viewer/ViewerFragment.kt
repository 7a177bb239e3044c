/*
 * Base class for the full-screen chat media viewers. It turns on immersive mode while resumed and
 * leaves it on pause, and it registers itself as the root view's click listener so that any tap
 * pops the back stack. errorFunctions is injected here for subclasses to report failures.
 */
package cool.f3.ui.chat.messages.viewer

import android.os.Bundle
import android.view.View
import cool.app.F3ErrorFunctions
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.FullscreenHelper
import cool.app.utils.findFragmentManager
import javax.inject.Inject

open class ViewerFragment : BaseFragment, View.OnClickListener {

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    @Inject
    lateinit var errorFunctions: F3ErrorFunctions

    constructor() : super()
    constructor(res: Int) : super(res)

    override fun onClick(v: View?) {
        findFragmentManager()?.popBackStack()
    }

    override fun onPause() {
        super.onPause()

        fullscreenHelper.exitImmersive()
    }

    override fun onResume() {
        super.onResume()

        fullscreenHelper.setImmersive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnClickListener(this)
    }
}
