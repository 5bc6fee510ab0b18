package com.wz.studio.features.popup

import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.setting.model.PopupOption

object PopupProvider {
    /** The album menu of the vault's album page: 4 rename, 5 delete. */
    val vaultAlbumOptions = listOf(PopupOption(4, R.string.rename), PopupOption(5, R.string.delete))
}
