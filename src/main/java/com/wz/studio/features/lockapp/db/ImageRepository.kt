/*
 * Thin layer over ImageDao whose suspend calls must run in a coroutine. add returns the new row's
 * id.
 */
package com.wz.studio.features.lockapp.db

class ImageRepository(private val imageDao: ImageDao) {
    suspend fun add(image: ImageCaptureApp): Long = imageDao.insert(image)

    /** Newest first. */
    suspend fun images(): List<ImageCaptureApp> = imageDao.all()

    suspend fun delete(images: List<ImageCaptureApp>) = imageDao.delete(images)
}
