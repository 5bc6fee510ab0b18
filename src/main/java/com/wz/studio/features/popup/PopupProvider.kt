package com.wz.studio.features.popup

import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.setting.model.PopupOption

object PopupProvider {
    /** The key types of settings' key popup: 0 a pattern, 1 a PIN (the id is the pin mode). */
    val passwordOptions = listOf(PopupOption(0, R.string.use_pattern), PopupOption(1, R.string.use_pin))

    /** The lock types of settings' lock popup, by relock option: 0 each time, 3 after the screen goes off. */
    val lockAppOptions = listOf(PopupOption(0, R.string.lock_each_time), PopupOption(3, R.string.lock_after_screen_off))

    /** The album menu of the vault's album page: 4 rename, 5 delete. */
    val vaultAlbumOptions = listOf(PopupOption(4, R.string.rename), PopupOption(5, R.string.delete))
}
