package com.wz.studio.features.hidephotoandvideo

import androidx.lifecycle.ViewModel
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.hidephotoandvideo.db.VaultRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Built by Dagger only; no screen asks for it, so it holds nothing (the vault's state is VaultViewModel). */
@HiltViewModel
class AlbumVaultViewModel @Inject constructor(
    sharedPref: SharedPref,
    vaultRepository: VaultRepository
) : ViewModel()
