// Stand-in for card-stack-view (com.yuyakaido.android.cardstackview), which no registry serves: directions,
// durations and the settings of the stack's swipe and rewind.
package com.yuyakaido.android.cardstackview

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

enum class Direction { Left, Right, Top, Bottom }

enum class Duration(val duration: Int) { Fast(100), Normal(200), Slow(500) }

/** How a card may be swiped: by the app's calls, by the user's finger, both or neither. */
enum class SwipeableMethod { AutomaticAndManual, Automatic, Manual, None }

/** Builds a swipe or rewind setting: direction, duration in milliseconds, interpolator. */
abstract class AnimationSettingBuilder<S>(
    private var direction: Direction,
    private val create: (Direction, Int, Interpolator) -> S,
) {
    private var duration = Duration.Normal.duration
    private var interpolator: Interpolator = LinearInterpolator()

    fun setDirection(direction: Direction) = apply { this.direction = direction }

    fun setDuration(duration: Int) = apply { this.duration = duration }

    fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }

    fun build(): S = create(direction, duration, interpolator)
}

class SwipeAnimationSetting private constructor(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    class Builder : AnimationSettingBuilder<SwipeAnimationSetting>(Direction.Right, ::SwipeAnimationSetting)
}

class RewindAnimationSetting private constructor(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    class Builder : AnimationSettingBuilder<RewindAnimationSetting>(Direction.Left, ::RewindAnimationSetting)
}

/** Told what happens to the cards of the stack. */
interface CardStackListener {
    /** The top card is dragged towards [direction]; [ratio] is how far, 0 to 1; [byApp] while the app drags it. */
    fun onCardDragging(direction: Direction, ratio: Float, byApp: Boolean)

    fun onCardAppeared(view: android.view.View?, position: Int)

    fun onCardCanceled()

    fun onCardSwiped(direction: Direction, position: Int)

    fun onCardDisappeared(view: android.view.View?, position: Int)

    fun onCardRewound()
}
