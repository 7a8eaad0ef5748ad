/*
 * Answers a 401 by trading the stored refresh token for new tokens at [refreshUrl] and retrying the
 * request once with the new access token. Without a refresh token, or when the refresh fails, it
 * gives up (null), so the 401 reaches the caller.
 */
package com.ixronix.app.data

import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

class TokenAuthenticator(
    private val session: SessionStore,
    private val refreshUrl: String,
) : Authenticator {
    private val client = OkHttpClient()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Only the first 401 of a request is retried.
        if (response.priorResponse != null) return null
        val refresh = session.refreshToken ?: return null
        val body = JSONObject().put("refresh_token", refresh).toString()
            .toRequestBody("application/json".toMediaType())
        val json = runCatching {
            client.newCall(Request.Builder().url(refreshUrl).post(body).build()).execute().use {
                if (it.isSuccessful) JSONObject(it.body!!.string()) else null
            }
        }.getOrNull() ?: return null
        val tokens = json.optJSONObject("session") ?: json
        val access = tokens.optString("access_token").takeIf { it.isNotEmpty() } ?: return null
        session.accessToken = access
        tokens.optString("refresh_token").takeIf { it.isNotEmpty() }?.let { session.refreshToken = it }
        return response.request.newBuilder().header("Authorization", session.authHeader()).build()
    }
}
