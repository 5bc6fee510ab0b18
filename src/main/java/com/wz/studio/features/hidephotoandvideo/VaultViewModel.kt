package com.wz.studio.features.hidephotoandvideo

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wz.studio.codehelper.normalize
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.hidephotoandvideo.db.VaultRepository
import com.wz.studio.features.hidephotoandvideo.event.ChangeSelectModeEvent
import com.wz.studio.features.hidephotoandvideo.event.CreateVaultAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.DeleteAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.DeleteFromTrashEvent
import com.wz.studio.features.hidephotoandvideo.event.ImportMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashEvent
import com.wz.studio.features.hidephotoandvideo.event.MoveToTrashMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.QueryTrash
import com.wz.studio.features.hidephotoandvideo.event.RecoveryData
import com.wz.studio.features.hidephotoandvideo.event.RestoreVaultEvent
import com.wz.studio.features.hidephotoandvideo.event.SearchAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.UnHideAlbumEvent
import com.wz.studio.features.hidephotoandvideo.event.UnHideMediaEvent
import com.wz.studio.features.hidephotoandvideo.event.UpdateSortOptionEvent
import com.wz.studio.features.hidephotoandvideo.event.VaultSelectAllEvent
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * The vault. Hiding moves a file into the app's private folder (filesDir/vault) and records it
 * (urlRoot: where it came from, urlHide: the vault file); unhiding moves it back and drops the
 * record. The trash only marks records; deleting removes file and record. Events are taken on the
 * main thread; their file and database work runs in order on one IO worker, then every list is
 * reloaded (a search, opening an album and the trash query change nothing, so they reload only
 * their own list). Sort options (SharedPref, set by SortDataDialog): type [SORT_DATE], [SORT_NAME]
 * or [SORT_SIZE], descending unless ascending; pictures by the photo options, videos by the video
 * ones, albums by the file ones.
 */
@HiltViewModel
class VaultViewModel @Inject constructor(
    private val sharedPref: SharedPref,
    private val vaultRepository: VaultRepository
) : ViewModel() {
    private val worker = Dispatchers.IO.limitedParallelism(1)

    val pictures = MutableLiveData<List<VaultMapMedia>?>()
    val pictureList: LiveData<List<VaultMapMedia>?> get() = pictures
    val videos = MutableLiveData<List<VaultMapMedia>?>()
    val videoList: LiveData<List<VaultMapMedia>?> get() = videos
    /** Pictures then videos. */
    val allMedia = MutableLiveData<List<VaultMapMedia>>()
    /** The media of the album given to [openAlbum]. */
    val albumMedia = MutableLiveData<List<VaultMapMedia>>()
    /** The albums matching the last [SearchAlbumEvent]. */
    val albums = MutableLiveData<List<VaultAlbum>>()
    val trashItems = MutableLiveData<List<Any>?>()

    // Select mode of the picture and video pages; the selection spans both.
    val isSelectMode = MutableLiveData<Boolean?>()
    val isAllSelected = MutableLiveData<Boolean?>()
    val selectedMedia = ArrayList<VaultMapMedia>()
    val selectedMediaChanged = MutableLiveData<Unit>()
    /** Select mode ended after an action on the selection. */
    val selectModeReset = MutableLiveData<Unit>()
    /** A media chosen in the preview, for the trash to select; set back to null once taken. */
    val selectedMediaEvent = MutableLiveData<VaultMapMedia?>()

    /** For a moment the page (0 pictures, 1 videos) that should open the media picker; -1 after. */
    val tabPosition = MutableLiveData<Int>()
    /** For a moment 2: the album page should open the album selection; -1 after. */
    val openPageEvent = MutableLiveData<Int>()
    /** The list whose sort options changed (0 pictures, 1 videos, 2 albums). */
    val refreshPageEvent = MutableLiveData<Int>()
    /** Never posted: the albums post after each album change already redraws the album grid. */
    val albumChangedEvent = MutableLiveData<Unit>()

    // Progress of the long actions: -1 (true) while running, the count (false) when done.
    val unHideState = MutableLiveData<Int?>()
    val moveToTrashState = MutableLiveData<Int?>()
    val restoreState = MutableLiveData<Boolean?>()
    val deleteState = MutableLiveData<Boolean?>()

    private var albumQuery = ""
    private var openAlbumId = 0

    fun onEvent(event: Any) {
        when (event) {
            is ChangeSelectModeEvent ->
                if (event.page == 2) pulse(openPageEvent, 2) else setSelectMode(isSelectMode.value != true)
            is VaultSelectAllEvent -> {
                selectedMedia.clear()
                if (event.isSelected) selectedMedia.addAll(pictures.value.orEmpty() + videos.value.orEmpty())
                isAllSelected.value = event.isSelected
                selectedMediaChanged.value = Unit
            }
            is ImportMediaEvent -> {
                val context = event.context
                if (context == null) pulse(tabPosition, event.page) else work { import(context, event) }
            }
            is UnHideMediaEvent -> (event.media ?: takeSelection()).let { unHide(event.context) { it } }
            is UnHideAlbumEvent -> unHide(event.context) { event.albums.flatMap { vaultRepository.albumMedia(it.albumId) } }
            is MoveToTrashEvent -> takeSelection().let { moveToTrash { it } }
            is MoveToTrashMediaEvent -> moveToTrash { event.media }
            is MoveToTrashAlbumEvent -> moveToTrash { event.albums.flatMap { vaultRepository.albumMedia(it.albumId) } }
            is RestoreVaultEvent -> {
                restoreState.value = true
                work {
                    vaultRepository.restore(event.items.filterIsInstance<VaultMapMedia>())
                    restoreState.postValue(false)
                }
            }
            is SearchAlbumEvent -> read {
                albumQuery = event.query
                loadAlbums()
            }
            is QueryTrash -> read { trashItems.postValue(vaultRepository.trash()) }
            is DeleteFromTrashEvent -> {
                deleteState.value = true
                work {
                    delete(event.items.filterIsInstance<VaultMapMedia>())
                    deleteState.postValue(false)
                }
            }
            else -> work {
                when (event) {
                    is RecoveryData -> vaultRepository.deleteMedia(
                        (vaultRepository.media(false) + vaultRepository.media(true) + vaultRepository.trash())
                            .filter { !File(it.urlHide).exists() })
                    is CreateVaultAlbumEvent -> vaultRepository.createAlbum(event.name)
                    is DeleteAlbumEvent -> deleteAlbum(event.albumId, true)
                    is UpdateSortOptionEvent -> refreshPageEvent.postValue(event.sortBy)
                    // QueryVaultEvent: the reload below
                }
            }
        }
    }

    /** Adds or removes [media] from the pages' selection. */
    fun toggleSelected(media: VaultMapMedia) {
        if (!selectedMedia.removeAll { it.mediaType == media.mediaType }) selectedMedia.add(media)
        selectedMediaChanged.value = Unit
    }

    /** Lists the media of album [albumId] in [albumMedia]. */
    fun openAlbum(albumId: Int) {
        openAlbumId = albumId
        read { albumMedia.postValue(vaultRepository.albumMedia(openAlbumId)) }
    }

    fun moveMedia(media: VaultMapMedia) = work { vaultRepository.moveToTrash(listOf(media)) }

    fun moveAlbum(album: VaultAlbum) = work { vaultRepository.moveToTrash(vaultRepository.albumMedia(album.albumId)) }

    fun renameAlbum(albumId: Int, name: String) = work { vaultRepository.renameAlbum(albumId, name) }

    fun deleteMedia(media: VaultMapMedia) = work { delete(listOf(media)) }

    /** Deletes the album's media, in the trash too, and the album itself when [isDeleteAlbum]. */
    fun deleteAlbum(album: VaultAlbum, isDeleteAlbum: Boolean) = work { deleteAlbum(album.albumId, isDeleteAlbum) }

    private fun work(block: suspend () -> Unit) = read {
        block()
        load()
    }

    /** Runs [block] on the worker after the work queued before it. */
    private fun read(block: suspend () -> Unit) = viewModelScope.launch(worker) { block() }

    /** Tells the current observers [value]; a page that starts observing later sees -1. */
    private fun pulse(data: MutableLiveData<Int>, value: Int) {
        data.value = value
        data.value = -1
    }

    private fun setSelectMode(on: Boolean) {
        selectedMedia.clear()
        isAllSelected.value = false
        isSelectMode.value = on
        selectedMediaChanged.value = Unit
    }

    private fun takeSelection(): List<VaultMapMedia> = selectedMedia.toList().also {
        setSelectMode(false)
        selectModeReset.value = Unit
    }

    private fun moveToTrash(media: suspend () -> List<VaultMapMedia>) {
        moveToTrashState.value = -1
        work {
            val list = media()
            vaultRepository.moveToTrash(list)
            moveToTrashState.postValue(list.size)
        }
    }

    /** Moves the media back to their first place, or to public Pictures / Movies if its folder is gone. */
    private fun unHide(context: Context?, media: suspend () -> List<VaultMapMedia>) {
        unHideState.value = -1
        work {
            val list = media()
            val paths = list.map { item ->
                var target = File(item.urlRoot)
                if (target.parentFile?.isDirectory != true) {
                    val dir = Environment.getExternalStoragePublicDirectory(
                        if (item.isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
                    target = File(dir.apply { mkdirs() }, target.name)
                }
                moveFile(File(item.urlHide), target)
                target.path
            }
            vaultRepository.deleteMedia(list)
            scan(context, paths)
            unHideState.postValue(list.size)
        }
    }

    private suspend fun import(context: Context, event: ImportMediaEvent) {
        val dir = File(context.filesDir, VAULT_FOLDER).apply { mkdirs() }
        val now = System.currentTimeMillis().toString()
        vaultRepository.addMedia(event.media.map { (path, isVideo) ->
            val file = File(path)
            val hidden = File(dir, "${System.nanoTime()}_${file.name}")
            val record = VaultMapMedia(0, event.albumId, path, hidden.path, file.length().toString(),
                isVideo, false, file.lastModified().toString(), now)
            moveFile(file, hidden)
            record
        })
        scan(context, event.media.keys)
    }

    private suspend fun delete(media: List<VaultMapMedia>) {
        media.forEach { File(it.urlHide).delete() }
        vaultRepository.deleteMedia(media)
    }

    private suspend fun deleteAlbum(albumId: Int, withAlbum: Boolean) {
        delete(vaultRepository.albumMedia(albumId) + vaultRepository.trash().filter { it.albumId == albumId })
        if (withAlbum) vaultRepository.deleteAlbum(albumId)
    }

    private suspend fun load() {
        val pictureItems = sorted(vaultRepository.media(false), sharedPref.getPhotoSortType(),
            sharedPref.isPhotoSortAscending(), ::mediaKey)
        val videoItems = sorted(vaultRepository.media(true), sharedPref.getVideoSortType(),
            sharedPref.isVideoSortAscending(), ::mediaKey)
        pictures.postValue(pictureItems)
        videos.postValue(videoItems)
        allMedia.postValue(pictureItems + videoItems)
        loadAlbums()
        albumMedia.postValue(vaultRepository.albumMedia(openAlbumId))
        trashItems.postValue(vaultRepository.trash())
    }

    private suspend fun loadAlbums() = albums.postValue(sorted(
        vaultRepository.albums().filter { it.albumName.normalize().contains(albumQuery) },
        sharedPref.getFileSortType(), sharedPref.isFileSortAscending(), ::albumKey))

    private fun moveFile(from: File, to: File) {
        if (!from.renameTo(to)) {
            from.copyTo(to, overwrite = true)
            from.delete()
        }
    }

    /** Tells the media store that public files appeared or went. */
    private fun scan(context: Context?, paths: Collection<String>) {
        if (context != null) MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
    }

    private fun <T> sorted(items: List<T>, type: Int, ascending: Boolean, key: (T, Int) -> Comparable<*>): List<T> {
        val order = compareBy<T> { key(it, type) }
        return items.sortedWith(if (ascending) order else order.reversed())
    }

    private fun mediaKey(media: VaultMapMedia, type: Int): Comparable<*> = when (type) {
        SORT_NAME -> File(media.urlRoot).name.lowercase()
        SORT_SIZE -> media.getSizeBytes()
        else -> media.createdAt.toLongOrNull() ?: 0L
    }

    private fun albumKey(album: VaultAlbum, type: Int): Comparable<*> = when (type) {
        SORT_NAME -> album.albumName.lowercase()
        SORT_SIZE -> album.size.toLongOrNull() ?: 0L
        else -> album.createdAt.toLongOrNull() ?: 0L
    }

    companion object {
        const val VAULT_FOLDER = "vault"
        const val SORT_DATE = 0
        const val SORT_NAME = 1
        const val SORT_SIZE = 2
    }
}
