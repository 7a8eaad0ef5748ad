/*
 * Keeps the backend base URL, the session tokens and the user id in SharedPreferences.
 */
package com.ixronix.app.data

import android.app.Application
import android.content.Context
import com.ixronix.app.BuildConfig

class SessionStore(app: Application) {
    private val prefs = app.getSharedPreferences("aligned_session", Context.MODE_PRIVATE)

    var apiBaseUrl: String
        get() = prefs.getString("api_base_url", null) ?: BuildConfig.ALIGNED_API_URL
        set(value) = prefs.edit().putString("api_base_url", value).apply()
    var accessToken: String?
        get() = prefs.getString("access_token", null)
        set(value) = prefs.edit().putString("access_token", value).apply()
    var refreshToken: String?
        get() = prefs.getString("refresh_token", null)
        set(value) = prefs.edit().putString("refresh_token", value).apply()
    var userId: String?
        get() = prefs.getString("user_id", null)
        set(value) = prefs.edit().putString("user_id", value).apply()

    fun isSignedIn(): Boolean = accessToken != null

    fun authHeader(): String = "Bearer ${accessToken.orEmpty()}"

    /** Drops the tokens and user id; the base URL stays. */
    fun clear() {
        prefs.edit().remove("access_token").remove("refresh_token").remove("user_id").apply()
    }
}
