package com.wz.studio.features.choose_app_lock.fragment

import android.view.Gravity
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.appconfig.base.AppListManager
import com.wz.studio.databinding.FragmentAppPageBinding
import com.wz.studio.features.choose_app_lock.adapter.AppLinearAdapter
import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.common.toast.CustomToast
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.dialog.LoadingAdDialog
import com.wz.studio.features.dialog.UnlockAppDialog
import com.wz.studio.features.firstlock.event.PackageNeedUpdateEvent
import com.wz.studio.features.home.project.UpdateWhenResumeProvider
import com.wz.studio.features.lockapp.provider.LockProvider

// The page code shared by the app-list pages (ChooseAppSecondFragment, ChooseAppFirstFragment, AppPageFragment).

private const val ARG_CATEGORY = "category"

/** The page shows AppListManager.categories[index]. */
fun <F : Fragment> F.withCategory(index: Int): F = apply { arguments = bundleOf(ARG_CATEGORY to index) }

/** Shows the apps of the page's category from [viewModel] in [binding] through [adapter]. */
fun Fragment.showApps(binding: FragmentAppPageBinding, viewModel: AppViewModel, adapter: AppLinearAdapter) {
    binding.rcvApp.adapter = adapter
    viewModel.appsIn(AppListManager.categories[requireArguments().getInt(ARG_CATEGORY)])
        .observe(viewLifecycleOwner) { adapter.setItems(null, it) }
}

/**
 * A lock page: a tap on a locked app asks to unlock it (UnlockAppDialog, answered by the host's
 * unlockApp), a tap on another locks it at once and asks the host for its loading ad.
 */
fun Fragment.showLockPage(binding: FragmentAppPageBinding, sharedPref: SharedPref, viewModel: AppViewModel) {
    val adapter = AppLinearAdapter(sharedPref)
    adapter.onItemClick = { app, isUnlock ->
        if (isUnlock) {
            UnlockAppDialog.newInstance(app).show(parentFragmentManager, "UnlockAppDialog")
        } else {
            LockProvider.lockApp(sharedPref, app.packageName)
            viewModel.onEvent(PackageNeedUpdateEvent(app.packageName))
            CustomToast.makeToast(requireContext(), R.string.app_locked, R.color.bgButtonPrimary, R.drawable.ic_lock_app, Toast.LENGTH_SHORT, Gravity.TOP).show()
            UpdateWhenResumeProvider.needUpdate = true
            (activity as? LoadingAdDialog.LoadingAdDialogListener)?.onLockAdRequested()
        }
    }
    showApps(binding, viewModel, adapter)
}
