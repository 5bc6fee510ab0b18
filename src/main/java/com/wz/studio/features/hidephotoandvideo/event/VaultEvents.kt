package com.wz.studio.features.hidephotoandvideo.event

import android.content.Context
import com.wz.studio.features.hidephotoandvideo.model.VaultAlbum
import com.wz.studio.features.hidephotoandvideo.model.VaultMapMedia

// The lists an event carries are copied when it is made: the screens clear their selection
// right after sending it.

/** Lists the vault: pictures, videos, albums, trash. */
class QueryVaultEvent

/** Lists the trash. */
class QueryTrash

/** Drops the records whose vault file is gone. */
class RecoveryData

/** Turns select mode of page [page] (0 pictures, 1 videos) on or off; page 2 opens the album selection. */
class ChangeSelectModeEvent(val page: Int)

/** Selects every picture and video, or none. */
class VaultSelectAllEvent(val page: Int, val isSelected: Boolean)

/**
 * Without [context], asks page [page] to open the media picker (VaultViewModel.tabPosition).
 * With it, moves [media] (file path to isVideo) into the vault, into album [albumId] (0: none).
 */
class ImportMediaEvent(
    val page: Int,
    val context: Context? = null,
    val media: Map<String, Boolean> = emptyMap(),
    val albumId: Int = 0
)

/** Moves [media] back to public storage; the no-argument form takes the pages' selection. */
class UnHideMediaEvent(val type: Int, context: Context?, media: List<VaultMapMedia>?) {
    constructor() : this(-1, null, null)
    val context: Context? = context?.applicationContext
    val media: List<VaultMapMedia>? = media?.toList()
}

/** Moves the media of [albums] back to public storage; the albums stay. */
class UnHideAlbumEvent(context: Context, albums: List<VaultAlbum>) {
    val context: Context = context.applicationContext
    val albums: List<VaultAlbum> = albums.toList()
}

/** Moves the pages' selection to the trash. */
class MoveToTrashEvent

class MoveToTrashMediaEvent(media: List<VaultMapMedia>, val type: Int) {
    val media: List<VaultMapMedia> = media.toList()
}

/** Moves the media of [albums] to the trash. */
class MoveToTrashAlbumEvent(albums: List<VaultAlbum>) {
    val albums: List<VaultAlbum> = albums.toList()
}

/** Brings trashed [items] back. */
class RestoreVaultEvent(items: List<Any>) {
    val items: List<Any> = items.toList()
}

/** Deletes trashed [items] for good: files and records. */
class DeleteFromTrashEvent(items: List<Any>) {
    val items: List<Any> = items.toList()
}

class CreateVaultAlbumEvent(val name: String)

/** Deletes the album and its media, files included. */
class DeleteAlbumEvent(val albumId: Int)

/** Albums whose normalized name contains [query]. */
class SearchAlbumEvent(val query: String)

/** The sort options of list [sortBy] (0 pictures, 1 videos, 2 albums) were changed. */
class UpdateSortOptionEvent(val sortBy: Int)
