/*
 * Picker screen that loads device media into the shared MediaLocalViewModel, hosts the grid
 * fragment, shows how many items are chosen, and returns their paths. The Import contract opens it
 * with a page and an album id. The done button copies those incoming extras into the result, so
 * parseResult can rebuild the import event from the result alone.
 */
package com.wz.studio.features.selectmedia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.databinding.ActivitySelectMediaForVaultBinding
import com.wz.studio.features.hidephotoandvideo.event.ImportMediaEvent
import com.wz.studio.features.selectmedia.fragment.DetailFolderFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the device's photos (or videos, for vault page 1) to choose from; the hide button returns
 * the chosen files' paths with the extras it was opened with (see [Import]).
 */
@AndroidEntryPoint
class SelectMediaForVaultActivity : Hilt_SelectMediaForVaultActivity<ActivitySelectMediaForVaultBinding>() {
    private val viewModel: MediaLocalViewModel by viewModels()

    override fun inflateBinding() = ActivitySelectMediaForVaultBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the grid and the view model keeps its lists,
        // so reloading and adding a second fragment are both skipped.
        if (savedInstanceState != null) return
        viewModel.load(intent.getIntExtra(EXTRA_PAGE, 0) == 1)
        supportFragmentManager.beginTransaction().add(R.id.frgContainer, DetailFolderFragment()).commit()
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnDone.setOnClickListener {
            // Paths come in the order chosen. The button is enabled only while at least one item
            // is chosen.
            val paths = viewModel.selected.value!!.map { it.path }.toTypedArray()
            setResult(RESULT_OK, Intent().putExtras(intent).putExtra(EXTRA_PATHS, paths))
            finish()
        }
    }

    /**
     * One callback serves both lists, so the count text updates when media loads and when the
     * choice changes. Media may still be null before the load posts, hence orEmpty, which shows "0
     * of 0" until then.
     */
    override fun initObserver() = listOf(viewModel.media, viewModel.selected).forEach { data ->
        data.observe(this) {
            val count = viewModel.selected.value!!.size
            binding.tvSelected.text = getString(R.string.selected_value, "$count", "${viewModel.media.value.orEmpty().size}")
            binding.btnDone.isEnabled = count > 0
        }
    }

    /** Opens the picker for the import [ImportMediaEvent.page] into [ImportMediaEvent.albumId]; the result is that import with the chosen files. */
    class Import(private val context: Context) : ActivityResultContract<ImportMediaEvent, ImportMediaEvent?>() {
        override fun createIntent(context: Context, input: ImportMediaEvent) =
            Intent(context, SelectMediaForVaultActivity::class.java).putExtra(EXTRA_PAGE, input.page).putExtra(EXTRA_ALBUM, input.albumId)

        /**
         * Returns null when the result is not RESULT_OK or carries no intent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = intent?.takeIf { resultCode == Activity.RESULT_OK }?.run {
            val page = getIntExtra(EXTRA_PAGE, 0)
            // Each path maps to whether it is a video, which is true only for page 1. A missing
            // path array gives an empty map.
            val media = getStringArrayExtra(EXTRA_PATHS).orEmpty().associateWith { page == 1 }
            ImportMediaEvent(page, context.applicationContext, media, getIntExtra(EXTRA_ALBUM, 0))
        }
    }

    companion object {
        private const val EXTRA_PAGE = "extra_page"
        private const val EXTRA_ALBUM = "extra_album_id"
        private const val EXTRA_PATHS = "extra_paths"
    }
}
