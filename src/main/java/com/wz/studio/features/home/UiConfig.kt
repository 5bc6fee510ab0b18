package com.wz.studio.features.home

import android.content.Context
import android.content.Intent

/**
 * Opens the home screen chosen by homeLayout: the value 2 picks MainActivity2, while 1 and every
 * other value pick MainActivity.
 */
object UiConfig {
    @JvmField
    var homeLayout = 1

    @JvmStatic
    fun openHome(
        context: Context,
        needClearTop: Boolean
    ) {
        // With needClearTop, the new-task and clear flags replace the existing stack; without it,
        // no flags are set. Any exception from startActivity is caught and dropped.
        try {
            val intent = if(homeLayout == 2) {
                Intent(context, MainActivity2::class.java).apply {
                    if (needClearTop)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            } else {
                Intent(context, MainActivity::class.java).apply {
                    if (needClearTop)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }

            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
