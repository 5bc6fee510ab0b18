package com.wz.studio.features.permissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Which of LockService's permissions are granted, read again on each [refresh]. */
@HiltViewModel
class LockPermissionViewModel @Inject constructor(
    private val lockPermissionManager: LockPermissionManager
) : ViewModel() {
    /** [ready] when the lock can work: the overlay and usage access are granted (the notification is optional). */
    data class PermissionState(val overlay: Boolean, val usageAccess: Boolean, val notifications: Boolean) {
        val ready: Boolean get() = overlay && usageAccess
    }

    private val _state = MutableLiveData<PermissionState>()
    val state: LiveData<PermissionState> = _state

    fun refresh() {
        _state.value = lockPermissionManager.run {
            PermissionState(canDrawOverlays(), hasUsageAccess(), canPostNotifications())
        }
    }
}
