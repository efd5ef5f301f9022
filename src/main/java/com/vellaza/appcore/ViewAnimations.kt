package com.vellaza.appcore

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * An endless turn of the view about its centre, one second a turn; it is not started here.
 */
fun View.getRotateAnimation(): RotateAnimation = RotateAnimation(
    0f, 360f,
    Animation.RELATIVE_TO_SELF, 0.5f,
    Animation.RELATIVE_TO_SELF, 0.5f
).apply {
    // 1000 ms for the turn from 0 to 360 degrees.
    duration = 1000
    // Linear, so the speed stays even with no pause between turns.
    interpolator = LinearInterpolator()
    repeatCount = Animation.INFINITE
}
