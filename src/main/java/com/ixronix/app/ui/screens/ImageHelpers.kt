/*
 * Picture helpers for the screens: reading and shrinking a picked image, uploading it, and showing
 * a picture from its URL with a plain solid placeholder while it is missing.
 */
package com.ixronix.app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.theme.alignedCardBorder
import java.io.ByteArrayOutputStream

/** Reads the picked image, scales its longer side down to 1280 px and encodes it as JPEG; null when unreadable. */
internal fun compressImage(context: Context, uri: Uri): ByteArray? = runCatching {
    val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        ?: return null
    val scale = minOf(1f, 1280f / maxOf(bitmap.width, bitmap.height))
    val scaled = if (scale < 1f) {
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    } else bitmap
    ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
}.getOrNull()

/** The suspend upload that saveEditedProfile calls; the view model already does it. */
internal suspend fun uploadPhotoSuspend(model: AppViewModel, kind: String, bytes: ByteArray): String? =
    model.uploadPhotoUrl(kind, bytes)

/** A picture from [url]; a solid shape shows while it is missing or loading. */
@Composable
internal fun RemoteImage(url: String?, modifier: Modifier) {
    val placeholder = ColorPainter(alignedCardBorder)
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
    )
}
