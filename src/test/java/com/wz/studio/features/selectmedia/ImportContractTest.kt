package com.wz.studio.features.selectmedia

import android.app.Activity
import android.content.Intent
import com.wz.studio.features.hidephotoandvideo.event.ImportMediaEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImportContractTest {
    private val app = RuntimeEnvironment.getApplication()
    private val contract = SelectMediaForVaultActivity.Import(app)

    /** What the picker returns: the extras it was opened with, plus the chosen paths. */
    private fun pick(page: Int, albumId: Int, vararg paths: String) =
        Intent().putExtras(contract.createIntent(app, ImportMediaEvent(page, albumId = albumId)))
            .putExtra("extra_paths", arrayOf(*paths))

    @Test
    fun theChoiceComesBackAsTheImportOfItsPageAndAlbum() {
        val videos = contract.parseResult(Activity.RESULT_OK, pick(1, 7, "/a.mp4", "/b.mp4"))!!
        assertEquals(mapOf("/a.mp4" to true, "/b.mp4" to true), videos.media)
        assertEquals(7, videos.albumId)
        assertEquals(app, videos.context)
        val photos = contract.parseResult(Activity.RESULT_OK, pick(0, 0, "/c.jpg"))!!
        assertEquals(0, photos.page)
        assertEquals(mapOf("/c.jpg" to false), photos.media)
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, pick(0, 0, "/c.jpg")))
    }
}
