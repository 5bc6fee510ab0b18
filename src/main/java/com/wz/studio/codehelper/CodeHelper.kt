/*
 * Helpers shared across screens as Context and Activity extensions: a grid layout manager that
 * gives native ad placeholders a full row, soft keyboard show and hide, accent-free search keys,
 * short toasts from text or a string resource, this app's settings page, and uninstall protection
 * through device admin. The admin helpers share one DevicePolicyManager lookup and one
 * AdminReceiver component, so checking, requesting and removing all refer to the same admin.
 */
package com.wz.studio.codehelper

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import com.ads.admob.native_ads.adapter.NativeAdPlaceholder
import com.wz.studio.features.lockapp.provider.LockProvider
import com.wz.studio.features.setting.AdminReceiver
import java.text.Normalizer

/** A grid of [spanCount] columns in which each native ad placeholder takes a whole row. */
fun Context.createGridLayoutManager(items: List<Any>, spanCount: Int): RecyclerView.LayoutManager =
    GridLayoutManager(this, spanCount).apply {
        // The lookup reads items by adapter position, so the list must be the one the adapter
        // shows, and a position past its end gets null from getOrNull and a span of 1. With
        // spanCount 3 and items [a, ad, b, c], the spans are 1, 3, 1, 1, so a sits alone on its
        // row, the ad fills the next row, then b and c follow.
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (items.getOrNull(position) is NativeAdPlaceholder) spanCount else 1
        }
    }

fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    // Focus comes first, since showSoftInput only shows the keyboard for the view that has input
    // focus.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Search form of a text: trimmed, lower case, accents removed ("Ảnh " -> "anh"). */
fun String.normalize(): String =
    Normalizer.normalize(trim().lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

/** Opens this app's page in the system settings. */
fun Activity.openAppSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

fun Context.showToastText(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(@StringRes messageRes: Int) = showToastText(getString(messageRes))

fun showToast(context: Context, text: String) = context.showToastText(text)

/**
 * Renamed on the JVM because an extension compiles to a static method that takes its receiver
 * first, so this would clash with Context.showToast(Int). showToastResOf does the same for
 * showToastRes.
 */
@JvmName("showToastOf")
fun showToast(context: Context, @StringRes messageRes: Int) = context.showToast(messageRes)

fun Context.showToastRes(@StringRes messageRes: Int) = showToast(messageRes)

@JvmName("showToastResOf")
fun showToastRes(context: Context, @StringRes messageRes: Int) = context.showToast(messageRes)

private fun devicePolicy(context: Context) = context.applicationContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

private fun adminComponent(context: Context) = ComponentName(context, AdminReceiver::class.java)

/** Uninstall protection is on: the app is an active device admin. */
fun hasSystemPermission(context: Context): Boolean = devicePolicy(context).isAdminActive(adminComponent(context))

/** Opens the system screen that makes the app a device admin; the lock lets it through. */
fun Activity.requestSystemPermission() {
    // Set before startActivity so the flag is already true when the system screen opens over the
    // app.
    LockProvider.ignoreNextLock = true
    startActivity(Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent(this))
        .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.system_permission_des)))
}

fun removeSystemPermission(context: Context) = devicePolicy(context).removeActiveAdmin(adminComponent(context))
