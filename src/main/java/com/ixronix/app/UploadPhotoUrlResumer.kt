/*
 * Resumes a waiting cancellable coroutine with the uploaded photo URL, passing the no-op
 * cancellation handler.
 */
package com.ixronix.app

import kotlinx.coroutines.CancellableContinuation

internal class UploadPhotoUrlResumer(
    private val cont: CancellableContinuation<String>
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        cont.resume(url, onCancellation = UploadPhotoUrlCancelHandler)
    }
}
