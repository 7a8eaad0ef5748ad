/*
 * Submits a new post: when a photo is picked, it is compressed on the IO dispatcher and uploaded
 * first, and the resulting URL is passed to vm.createPost with the trimmed body, the audience and
 * the intent. Each failure writes a message to postError and sets posting to false, and onDone
 * runs only after a successful create.
 */
package com.ixronix.app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.ixronix.app.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Optionally compresses and uploads the photo, then creates the post.
@Suppress("LongParameterList")
internal suspend fun submitPost(
    vm: AppViewModel,
    effectiveIntent: String,
    photoUri: MutableState<Uri?>,
    context: Context,
    postError: MutableState<String?>,
    posting: MutableState<Boolean>,
    body: MutableState<String>,
    audience: MutableState<String>,
    onDone: () -> Unit,
) {
    var photoUrl: String? = null
    photoUri.value?.let { uri ->
        // Compress off the main thread before uploading.
        val bytes = withContext(Dispatchers.IO) { compressImage(context, uri) }
        if (bytes == null) {
            postError.value = "Could not read that photo. Try a different one."
            posting.value = false
            return
        }
        // A null URL means the upload failed, and the message shown is vm.error when set,
        // otherwise a fixed fallback.
        photoUrl = vm.uploadPhotoUrl("post", bytes)
        if (photoUrl == null) {
            postError.value = vm.error ?: "Photo upload failed."
            posting.value = false
            return
        }
    }
    val text = body.value.trim()
    // posting is set to false in this callback whether or not the create succeeded.
    vm.createPost(text, audience.value, effectiveIntent, photoUrl) { ok: Boolean ->
        posting.value = false
        if (ok) onDone() else postError.value = vm.error ?: "Could not post."
    }
}
