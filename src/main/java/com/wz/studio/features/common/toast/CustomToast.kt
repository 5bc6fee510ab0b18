/*
 * Builds toasts from an inflated custom layout, whose background colour, icon and message come
 * from resources; duration and gravity are set on the Toast itself. The four-argument overload
 * fixes a short duration at the top. makeText and create pass every argument through unchanged.
 */
package com.wz.studio.features.common.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.applock.lockapps.password.guard.applocker.R

/** A toast with an icon and a message on a coloured background; the caller shows it. */
object CustomToast {
    /** [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1); [gravity] a Gravity value, e.g. 48 = TOP. An [iconRes] of 0 shows no icon. */
    @Suppress("DEPRECATION")
    fun makeToast(
        context: Context,
        @StringRes messageRes: Int,
        @ColorRes colorRes: Int,
        @DrawableRes iconRes: Int,
        duration: Int,
        gravity: Int
    ): Toast {
        // Inflated without a parent, so the toast owns the view and the root's layout params are
        // not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null)
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        view.findViewById<ImageView>(R.id.imgToastIcon).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.tvToastMessage).setText(messageRes)
        return Toast(context).apply {
            // Setting a custom view on a Toast is deprecated API, which is why the function
            // suppresses the warning. This view replaces the default text layout.
            this.view = view
            this.duration = duration
            // The x and y offsets are zero, so the toast sits where the gravity alone places it.
            setGravity(gravity, 0, 0)
        }
    }

    fun makeToast(context: Context, messageRes: Int, colorRes: Int, iconRes: Int): Toast =
        makeToast(context, messageRes, colorRes, iconRes, Toast.LENGTH_SHORT, Gravity.TOP)

    fun makeText(context: Context, messageRes: Int, colorRes: Int, iconRes: Int, duration: Int, gravity: Int): Toast =
        makeToast(context, messageRes, colorRes, iconRes, duration, gravity)

    fun create(context: Context, messageRes: Int, colorRes: Int, iconRes: Int, duration: Int, gravity: Int): Toast =
        makeToast(context, messageRes, colorRes, iconRes, duration, gravity)
}
