/*
 * Holds a user's profile as read from JSON, grouping basic details, photos, relationship
 * preferences, trait and environment data, and raw onboarding answers. The SerializedName
 * alternates let either a snake_case or a camelCase key fill the same property, and
 * displayPhotoUrl reduces the two photo fields to one usable value.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

data class Profile(
    // Identity
    val id: String? = null,

    // Basics
    val name: String = "",
    val age: Int? = null,
    val location: String? = null,
    val occupation: String? = null,
    // Profile photo.
    // Alternate names map both snake_case and camelCase keys.
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String? = null,
    @SerializedName(value = "photo_url", alternate = ["photoUrl"])
    val photoUrl: String? = null,

    // Profile banner image.
    @SerializedName(value = "banner_url", alternate = ["bannerUrl"])
    val bannerUrl: String? = null,
    val bio: String? = null,
    val interests: List<String> = emptyList(),

    // Relationship
    val intents: List<String> = emptyList(),
    @SerializedName(value = "coupling_type", alternate = ["couplingType"])
    val couplingType: String? = null,

    // Personality traits
    val core: TraitCore? = null,
    val style: TraitStyle? = null,

    // Environment
    val environment: EnvironmentMap? = null,

    // Optional summary
    val summary: ProfileSummary? = null,

    // Compatibility summary
    val compatibility: List<CompatibilityTrait> = emptyList(),

    // Optional server timestamp
    @SerializedName("created_at")
    val createdAt: String? = null,

    // Raw onboarding answers
    @SerializedName("onboarding_answers")
    val onboardingAnswers: Map<String, Any>? = null
) {
    /**
     * Prefers photoUrl over avatarUrl, skipping blank strings: a photoUrl of "" with an avatarUrl
     * of "a.png" gives "a.png", and null only when neither holds a URL.
     */
    val displayPhotoUrl: String?
        get() = photoUrl?.takeIf { it.isNotBlank() } ?: avatarUrl?.takeIf { it.isNotBlank() }
}
