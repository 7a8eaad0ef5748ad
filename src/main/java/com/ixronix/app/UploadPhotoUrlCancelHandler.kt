/*
 * Resume-time cancellation callback that ignores the cause it receives.
 */
package com.ixronix.app

internal object UploadPhotoUrlCancelHandler : Function1<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        // Cancellation after resume is ignored.
    }
}
