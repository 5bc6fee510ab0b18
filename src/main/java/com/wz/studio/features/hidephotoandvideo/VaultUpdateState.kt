package com.wz.studio.features.hidephotoandvideo

/** Set when another screen changed the vault; VaultActivity reloads once on its next resume. */
object VaultUpdateState {
    var hasChanges = false
}
