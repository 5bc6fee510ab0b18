package com.wz.studio.appconfig.event

/** Events posted through EventBus between the lock overlay, the lock screens and the theme pages. */
class BusEvent {
    class NeedFinishEmptyActivity
    class NeedTakePhotoEmptyActivity
    class ThemeApplied
    class ThemeDownloadDone
    class ThemeDownloadFailed
}
