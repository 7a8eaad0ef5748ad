/*
 * Tokens of a signed-in session; the refresh token may be absent.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

data class SupabaseSession(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String? = null,
)
