/*
 * Plays a like animation on one view, showing the view while the animation runs and hiding it with
 * GONE when it ends.
 */
package cool.f3.ui.answer.common.controller

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import cool.app.R

class LikeAnimator(likeImg: View) {

    private val likeView = likeImg

    fun playLikeAnimation() {
        // Loaded fresh on each call, so every like gets its own Animation object and listener.
        val animation = AnimationUtils.loadAnimation(likeView.context, R.anim.like_animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                likeView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) = Unit
        })
        likeView.startAnimation(animation)
        likeView.visibility = View.VISIBLE
    }

}
