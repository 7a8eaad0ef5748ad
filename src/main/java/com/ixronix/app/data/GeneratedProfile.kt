/*
 * Models a profile result whose fields all have defaults. toProfile copies each field into a
 * Profile, passing the nested trait, environment and summary objects through unchanged.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

data class GeneratedProfile(
    @SerializedName(value = "couplingType", alternate = ["coupling_type"])
    val couplingType: String = "",
    val bio: String = "",
    val core: TraitCore = TraitCore(),
    val style: TraitStyle = TraitStyle(),
    val environment: EnvironmentMap = EnvironmentMap(),
    val summary: ProfileSummary = ProfileSummary(),
    val compatibility: List<CompatibilityTrait> = emptyList(),
    val name: String? = null,
    val age: Int? = null,
    val location: String? = null,
    val intents: List<String> = emptyList()
) {
    fun toProfile(): Profile {
        return Profile(
            name = name ?: "",
            age = age,
            location = location,
            bio = bio,
            couplingType = couplingType,
            core = core,
            style = style,
            environment = environment,
            summary = summary,
            compatibility = compatibility,
            intents = intents
        )
    }
}
