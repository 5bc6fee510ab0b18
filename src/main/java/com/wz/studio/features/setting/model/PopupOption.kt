package com.wz.studio.features.setting.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A row of a popup menu: [id] tells the handler which row was chosen; [background] 0 keeps the plain row. */
data class PopupOption(val id: Int, @StringRes val title: Int, @DrawableRes val background: Int = 0) {
    val type get() = id
}
