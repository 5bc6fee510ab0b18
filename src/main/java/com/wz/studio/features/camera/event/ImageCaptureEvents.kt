package com.wz.studio.features.camera.event

import com.wz.studio.features.lockapp.db.ImageCaptureApp

/** Lists the stored intruder photos. */
class GetAllImageCaptureEvent

/** Deletes [images]: their records and their files. */
class DeleteImageCaptureEvent(val images: ArrayList<ImageCaptureApp>)
