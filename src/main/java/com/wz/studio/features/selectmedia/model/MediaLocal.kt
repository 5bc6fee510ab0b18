package com.wz.studio.features.selectmedia.model

import android.net.Uri

/** A photo or video on the device, as MediaStore lists it. */
data class MediaLocal(val uri: Uri, val path: String)
