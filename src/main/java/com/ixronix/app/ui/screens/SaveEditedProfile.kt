/*
 * Saves edits to a profile in a fixed order: each newly picked photo is compressed on the IO
 * dispatcher, then the photos are uploaded one after the other, then the text fields are
 * normalised and merged into a copy of the profile passed to the view model. Every path that ends
 * normally sets saving to false, and failures also write a message to saveError.
 */
package com.ixronix.app.ui.screens

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.ixronix.app.AppViewModel
import com.ixronix.app.data.Profile
import com.ixronix.app.data.ProfileSummary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves avatar + banner uploads (re-using the existing URLs when the
 * user didn't replace them), computes the new bio/location/interests/
 * intents, and ships the merged Profile to
 * [AppViewModel.saveOwnProfile]. Surfaces failures via [saveError] and
 * the success branch by calling [onDone].
 */
internal suspend fun saveEditedProfile(
    profile: Profile,
    model: AppViewModel,
    avatarUri: MutableState<Uri?>,
    context: Context,
    bannerUri: MutableState<Uri?>,
    saveError: MutableState<String?>,
    saving: MutableState<Boolean>,
    bio: MutableState<String>,
    location: MutableState<String>,
    interestsText: MutableState<String>,
    selectedIntents: MutableState<Set<String>>,
    quote: MutableState<String>,
    onDone: () -> Unit,
) {
    val pickedAvatar = avatarUri.value
    val avatarBytes = pickedAvatar?.let { uri ->
        withContext(Dispatchers.IO) { compressImage(context, uri) }
    }
    val pickedBanner = bannerUri.value
    val bannerBytes = pickedBanner?.let { uri ->
        withContext(Dispatchers.IO) { compressImage(context, uri) }
    }
    // A picked URI with null bytes means compression failed, and this check runs before any upload
    // starts.
    if ((avatarUri.value != null && avatarBytes == null) ||
        (bannerUri.value != null && bannerBytes == null)
    ) {
        saveError.value = "Could not read that photo. Try a different one."
        saving.value = false
        return
    }

    // Unreplaced photos keep their current URLs; the avatar starts from displayPhotoUrl, and both
    // avatar fields later get the same value.
    var nextAvatarUrl: String? = profile.displayPhotoUrl
    var nextBannerUrl: String? = profile.bannerUrl
    if (avatarBytes != null) {
        val uploaded = uploadPhotoSuspend(model, "avatar", avatarBytes)
        if (uploaded == null) {
            // The view model's own error text wins over the fixed fallback.
            saveError.value = model.error ?: "Photo upload failed."
            saving.value = false
            return
        }
        nextAvatarUrl = uploaded
    }
    if (bannerBytes != null) {
        val uploaded = uploadPhotoSuspend(model, "banner", bannerBytes)
        if (uploaded == null) {
            saveError.value = model.error ?: "Banner upload failed."
            saving.value = false
            return
        }
        nextBannerUrl = uploaded
    }

    val trimmedBio = bio.value.trim()
    val trimmedLocation = location.value.trim()
    // For example, " hiking, ,Jazz , " becomes ["hiking", "Jazz"], and an empty field gives an
    // empty list.
    val interests = interestsText.value
        .split(",")
        .map { it.trim() }
        .filter { it.isNotBlank() }
    val intentsList = selectedIntents.value.toList()

    // A missing summary is replaced by a default so that only its quote changes.
    val existingSummary = profile.summary ?: ProfileSummary()
    val updatedSummary = existingSummary.copy(quote = quote.value.trim())

    val updated = profile.copy(
        location = trimmedLocation,
        avatarUrl = nextAvatarUrl,
        photoUrl = nextAvatarUrl,
        bannerUrl = nextBannerUrl,
        bio = trimmedBio,
        interests = interests,
        intents = intentsList,
        summary = updatedSummary,
    )
    // The outcome arrives through the callback, which clears saving before either onDone or the
    // error message.
    model.saveOwnProfile(updated) { success ->
        saving.value = false
        if (success) onDone() else saveError.value = model.error ?: "Could not save profile."
    }
}
