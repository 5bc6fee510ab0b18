/*
 * Drives the photo and video vault end to end under Robolectric, with DCIM/Camera on shadow
 * external storage served as the device's media by a "media" content provider. Each test writes
 * its own files with file(), sets the all-files access op with access() and opens the vault
 * through vault(), which also leaves the tutorial. Media enter the vault only through import(),
 * which takes the intent the vault started for a result, runs the picker on it and hands the
 * picker's result back to the vault. Pages, dialogs and the preview are reached through frag(),
 * list(), click(), tab() and menu(), and checks wait on list counts before asserting.
 */
package com.wz.studio.features.hidephotoandvideo

import android.app.AppOpsManager
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.App
import com.wz.studio.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import com.wz.studio.Steps.Media
import com.wz.studio.Steps.count
import com.wz.studio.Steps.idle
import com.wz.studio.Steps.until
import com.wz.studio.features.dialog.DeleteVaultAlbumDialog
import com.wz.studio.features.dialog.DeleteVaultDialog
import com.wz.studio.features.dialog.RestoreTrashDialog
import com.wz.studio.features.dialog.NewAlbumDialog
import com.wz.studio.features.dialog.SortDataDialog
import com.wz.studio.features.hidephotoandvideo.adapter.VaultMediaAdapter
import com.wz.studio.features.hidephotoandvideo.db.VaultRepository
import com.wz.studio.features.hidephotoandvideo.fragment.DetailAlbumFragment
import com.wz.studio.features.hidephotoandvideo.fragment.PreviewVaultMediaFragment
import com.wz.studio.features.hidephotoandvideo.fragment.TrashFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultAlbumFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultPictureFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultVideoFragment
import com.wz.studio.features.selectmedia.SelectMediaForVaultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VaultTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // Runs before each test; the external dir has to exist before camera is read, since camera
        // resolves the DCIM directory on every access.
        ShadowEnvironment.addExternalDir("sdcard")
        // The provider registered below lists this folder sorted by name and split by extension:
        // with a.jpg, b.jpg and c.mp4, a uri whose path holds "video" gets [c.mp4] and any other
        // gets [a.jpg, b.jpg], which is what the row numbers given to import() refer to.
        camera.mkdirs()
        // the device's media as MediaStore lists them: the files in DCIM/Camera
        ShadowContentResolver.registerProviderInternal("media", Media { uri ->
            camera.listFiles()!!.sorted().filter { (it.extension == "mp4") == uri.path!!.contains("video") } })
    }

    /**
     * Sets MANAGE_EXTERNAL_STORAGE for this app's uid and package to MODE_ALLOWED or MODE_IGNORED;
     * the vault reads it at setup and again on resume, as the first test shows, so it is called
     * before the activity is built.
     */
    private fun access(on: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (on) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)

    /**
     * Builds VaultActivity and taps Got it on the tutorial, which the first test shows appears
     * only once access is granted, so callers grant access first.
     */
    private fun vault() = Robolectric.buildActivity(VaultActivity::class.java).setup().get()
        .apply { binding.btnGotIt.performClick(); idle() }

    /**
     * single() throws when there is no fragment of that type or more than one, so this is called
     * only after the step that adds the fragment has been idled.
     */
    private inline fun <reified F : Fragment> VaultActivity.frag(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    private fun RecyclerView.click(row: Int, id: Int = 0) {
        // Idling first lets the list bind its rows; a row not laid out has no view holder and the
        // !! throws.
        idle()
        val item = findViewHolderForAdapterPosition(row)!!.itemView
        (if (id == 0) item else item.findViewById<View>(id)).performClick()
        idle()
    }

    /**
     * Clicks a row of the option list in the popup window shown last, so a more button is clicked
     * just before.
     */
    private fun menu(row: Int) = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcvOption).click(row)

    /**
     * Page 0 is Photo, 1 Video and 2 Album, as the first test checks; idling lets the selected
     * page appear.
     */
    private fun VaultActivity.tab(page: Int) = binding.tabLayout.getTabAt(page)!!.select().also { idle() }

    /** Opens the picker with [open], chooses its [rows] and hides them. */
    private fun VaultActivity.import(open: View, vararg rows: Int) {
        open.performClick()
        idle()
        // Takes the intent the vault started for a result; building the picker from it gives the
        // picker the same extras.
        val request = shadowOf(this).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectMediaForVaultActivity::class.java, request.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rcvMedia)
        // Rows are clicked only once the grid shows any, since it may still be empty right after
        // setup.
        until { grid.count() > 0 }
        rows.forEach { grid.click(it) }
        picker.binding.btnDone.performClick()
        // Delivers the picker's result code and data to the vault under the original request, as
        // the system would once the picker finishes.
        shadowOf(this).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun toast(text: Int) = assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast())

    /**
     * The content defaults to the file name, so a restored file can be checked by its text; other
     * contents give files different sizes.
     */
    private fun file(name: String, text: String = name) = File(camera, name).apply { writeText(text) }

    @Test
    fun withoutStorageAccessThePermissionLayoutThenThePages() {
        // Access is denied before the activity is built, so setup shows the permission layout and
        // hides the content.
        access(false)
        val controller = Robolectric.buildActivity(VaultActivity::class.java).setup()
        val vault = controller.get()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(vault.binding.layoutPermission.visibility, vault.binding.layoutContent.visibility))
        vault.binding.btnPermission.performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(vault).nextStartedActivity.action)
        access(true)
        // Pausing and resuming makes the vault read the op again, now allowed, and move from the
        // permission layout to the tutorial.
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, vault.binding.layoutPermission.visibility)
        assertEquals(View.VISIBLE, vault.binding.layoutTutorial.visibility)
        vault.binding.btnGotIt.performClick()
        assertEquals(View.VISIBLE, vault.binding.layoutContent.visibility)
        assertEquals(listOf("Photo", "Video", "Album"), (0..2).map { vault.binding.tabLayout.getTabAt(it)!!.text })
    }

    @Test
    fun importedMediaArePreviewedUnhiddenTrashedRestoredAndDeleted() {
        val (a, b, c) = listOf(file("a.jpg"), file("b.jpg"), file("c.mp4"))
        access(true)
        val vault = vault()
        // Rows 0 and 1 of the photo picker are a.jpg and b.jpg; on the video page row 0 below is
        // c.mp4.
        vault.import(vault.binding.btnAddMedia, 0, 1)
        val photos = vault.frag<VaultPictureFragment>().list(R.id.rcvMedia)
        until { photos.count() == 2 }
        vault.tab(1)
        vault.import(vault.binding.btnAddMedia, 0)
        val videos = vault.frag<VaultVideoFragment>().list(R.id.rcvMedia)
        until { videos.count() == 1 }
        // Hiding takes each imported file out of DCIM/Camera.
        assertEquals(listOf(false, false, false), listOf(a, b, c).map { it.exists() })

        vault.tab(0)
        // Row 1 opens the preview of a.jpg, as the urlRoot check shows; the preview is looked up
        // again on each use.
        photos.click(1)
        val preview = { vault.frag<PreviewVaultMediaFragment>() }
        assertEquals(a.path, preview().media!!.urlRoot)
        preview().binding.btnUnHide.performClick()
        // Unhiding puts a.jpg back with its text and removes its row, and no un-hide dialog is
        // left.
        until { photos.count() == 1 && a.exists() }
        assertEquals(listOf("a.jpg", null), listOf(a.readText(), vault.supportFragmentManager.findFragmentByTag("dialog_un_hide_tag")))
        toast(R.string.un_hide_success)

        photos.click(0)
        preview().binding.btnDelete.performClick()
        vault.tab(1)
        videos.click(0)
        // The video's hidden path is kept so its removal can be checked at the end.
        val video = File(preview().media!!.urlHide)
        preview().binding.btnDelete.performClick()
        until { photos.count() == 0 && videos.count() == 0 }
        toast(R.string.move_to_trash_success)
        vault.binding.btnTrash.performClick()
        idle()
        val trash = vault.frag<TrashFragment>()
        val bin = trash.list(R.id.rcvTrash)
        until { bin.count() == 2 }
        // Ticks only trash row 1, so Restore acts on that item and the photo page gets one row
        // back.
        bin.click(1, R.id.imgCheck)
        trash.binding.btnRestore.performClick()
        idle()
        vault.frag<RestoreTrashDialog>().getBinding().btnOk.performClick()
        until { bin.count() == 1 && photos.count() == 1 }
        toast(R.string.recovering_data_success)
        // btnCheck selects what is left, the video, and confirming the delete removes its hidden
        // file.
        trash.binding.btnCheck.performClick()
        trash.binding.btnDelete.performClick()
        idle()
        vault.frag<DeleteVaultDialog>().getBinding().btnOk.performClick()
        until { bin.count() == 0 && !video.exists() }
        toast(R.string.delete_file_success)
    }

    @Test
    fun anAlbumIsMadeFoundOpenedFilledAndDeletedWithItsMediaAndOneRenamed() {
        file("trip.jpg")
        access(true)
        val vault = vault()
        vault.tab(2)
        listOf("Trip", "Home").forEach { name ->
            vault.binding.btnAddAlbum.performClick()
            idle()
            vault.frag<NewAlbumDialog>().getBinding().run { edtName.setText(name); btnOk.performClick() }
            idle()
        }
        val page = vault.frag<VaultAlbumFragment>()
        val albums = page.list(R.id.rcvAlbum)
        until { albums.count() == 2 }
        // "tri" matches Trip despite the capital, leaving one row.
        page.binding.edtSearch.setText("tri")
        until { albums.count() == 1 }
        albums.click(0)
        val detail = vault.frag<DetailAlbumFragment>()
        assertEquals("Trip", detail.binding.tvName.text)
        vault.import(detail.binding.btnAddPhoto, 0)
        val inside = detail.list(R.id.rcvMedia)
        until { inside.count() == 1 }
        // The album's only item, read from the view model, gives the hidden file to watch for
        // removal.
        val hidden = File(vault.viewModel.albumMedia.value!!.single().urlHide)
        detail.binding.btnBack.performClick()
        idle()
        assertEquals("1", albums.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvCount).text)
        // Option 1 of the album's more menu asks to delete it through a dialog on the page's child
        // fragment manager.
        albums.click(0, R.id.btnMore)
        menu(1)
        (page.childFragmentManager.fragments.single() as DeleteVaultAlbumDialog).getBinding().btnOk.performClick()
        page.binding.edtSearch.setText("")
        // Deleting the album also deletes its hidden file, leaving the photo page empty.
        until { albums.count() == 1 && !hidden.exists() && vault.viewModel.pictures.value?.isEmpty() == true }
        // Option 0 renames the remaining album through the same dialog used to create albums.
        albums.click(0, R.id.btnMore)
        menu(0)
        (page.childFragmentManager.fragments.single() as NewAlbumDialog).getBinding().run { edtName.setText("Family"); btnOk.performClick() }
        until { albums.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvName)?.text == "Family" }
        // The repository comes from the app's Hilt singleton component and its suspend albums()
        // runs under runBlocking; only the renamed album is stored.
        val repository = (App.app.generatedComponent() as SingletonCImpl).vaultRepositoryProvider.get() as VaultRepository
        assertEquals(listOf("Family"), runBlocking { repository.albums() }.map { it.albumName })
    }

    @Test
    fun selectAllTheCountAndTheSortChoiceChangeThePages() {
        // Contents of 1, 3 and 2 characters give b.jpg, a.jpg and c.jpg sizes that order
        // differently from their names.
        listOf("b.jpg" to "1", "a.jpg" to "123", "c.jpg" to "12").forEach { (name, text) -> file(name, text) }
        access(true)
        val vault = vault()
        vault.import(vault.binding.btnAddMedia, 0, 1, 2)
        val photos = vault.frag<VaultPictureFragment>().list(R.id.rcvMedia)
        val shown = { (photos.adapter as VaultMediaAdapter).media.map { File(it.urlRoot).name } }
        until { photos.count() == 3 }
        // Opens the sort dialog, clicks each given radio button and confirms.
        fun sort(vararg choice: Int) {
            vault.binding.btnSort.performClick()
            idle()
            val dialog = vault.frag<SortDataDialog>()
            choice.forEach { dialog.requireView().findViewById<View>(it).performClick() }
            dialog.getBinding().btnOk.performClick()
        }
        sort(R.id.rbName, R.id.rbAscending)
        until { shown() == listOf("a.jpg", "b.jpg", "c.jpg") }
        sort(R.id.rbSize, R.id.rbDescending)
        // By size descending: a.jpg (3 bytes), c.jpg (2), b.jpg (1).
        until { shown() == listOf("a.jpg", "c.jpg", "b.jpg") }

        vault.binding.btnMore.performClick()
        idle()
        // Option 2 of the more menu turns on selection, so a tap on a row selects it.
        menu(2)
        photos.click(0)
        // The adapter's own collection, read again by each assertion below after it changes.
        val selected = (photos.adapter as VaultMediaAdapter).selectedItems
        assertEquals(listOf("1/3 selected", 1), listOf(vault.binding.tvSelected.text, selected.size))
        // The check button selects all three and shows the hide bar; pressed again it clears the
        // selection and hides the bar.
        vault.binding.btnCheck.performClick()
        idle()
        assertEquals(listOf("3/3 selected", 3, View.VISIBLE), listOf(vault.binding.tvSelected.text, selected.size, vault.binding.layoutHide.visibility))
        vault.binding.btnCheck.performClick()
        idle()
        assertEquals(listOf("0/3 selected", 0, View.GONE), listOf(vault.binding.tvSelected.text, selected.size, vault.binding.layoutHide.visibility))
    }
}

/**
 * A getter, so the path follows the external storage added in device() instead of being fixed when
 * the file loads.
 */
private val camera get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
