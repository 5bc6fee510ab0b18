// Stand-in for the maker's UI core library (com.wzlibs.core): the View visibility extensions.
package com.wzlibs.core.commons

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hide() = gone()

fun View.show() = visible()

/** Makes the view visible, fading it in when it was not shown. */
fun View.showAnimated() {
    animate().cancel()
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(250L).start()
}

/** Stops any animation, puts the view back in its laid-out place at full alpha and hides it. */
fun View.resetLayout() {
    clearAnimation()
    animate().cancel()
    alpha = 1f
    translationX = 0f
    translationY = 0f
    scaleX = 1f
    scaleY = 1f
    visibility = View.GONE
}
