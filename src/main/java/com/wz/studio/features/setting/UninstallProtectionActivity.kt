package com.wz.studio.features.setting

import androidx.viewbinding.ViewBinding
import com.wz.studio.codehelper.hasSystemPermission
import com.wz.studio.codehelper.requestSystemPermission
import com.wz.studio.databinding.ActivityUninstallProtectionBinding
import com.wz.studio.features.dialog.SystemPermissionDialog
import dagger.hilt.android.AndroidEntryPoint

/** Uninstall protection on or off: the switch shows whether the app is a device admin; a tap offers to change it. */
@AndroidEntryPoint
class UninstallProtectionActivity : Hilt_UninstallProtectionActivity<ActivityUninstallProtectionBinding>(),
    SystemPermissionDialog.SystemPermissionDialogListener {

    val isSystemPermissionGranted: Boolean get() = hasSystemPermission(this)

    override fun inflateBinding(): ViewBinding = ActivityUninstallProtectionBinding.inflate(layoutInflater)

    override fun setListeners() {
        binding.btnBack.setOnClickListener(UninstallProtectionClickListener(this, 0))
        binding.swSystemPermission.setOnClickListener(UninstallProtectionClickListener(this, 1))
    }

    /** Also after a dialog closes or the device-admin screen returns. */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) binding.swSystemPermission.isChecked = isSystemPermissionGranted
    }

    override fun onGrantPermission() = requestSystemPermission()
}
