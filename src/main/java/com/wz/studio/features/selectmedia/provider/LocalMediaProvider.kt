/*
 * Lists the device's images or videos through the ContentResolver, newest added first, as
 * MediaLocal pairs of a content URI and a file path. The query runs on the calling thread.
 */
package com.wz.studio.features.selectmedia.provider

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.wz.studio.features.selectmedia.model.MediaLocal

/** The device's photos and videos from MediaStore, newest first. */
class LocalMediaProvider(private val context: Context) {
    fun loadMedia(isVideo: Boolean): List<MediaLocal> {
        val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val media = ArrayList<MediaLocal>()
        context.contentResolver.query(collection, projection, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use {
            while (it.moveToNext()) {
                // Columns 0 and 1 follow the projection order. The URI is the collection plus the
                // row _ID, a null DATA becomes an empty path, and a null cursor yields an empty
                // list.
                media += MediaLocal(ContentUris.withAppendedId(collection, it.getLong(0)), it.getString(1) ?: "")
            }
        }
        return media
    }
}
