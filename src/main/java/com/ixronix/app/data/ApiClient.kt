/*
 * Builds the AlignedApi implementation by wrapping an OkHttp client that has fixed timeouts, basic
 * logging and a token authenticator inside Retrofit with a default Gson converter.
 */
package com.ixronix.app.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
  /**
   * Create the Retrofit-based API client.
   * Automatically appends a trailing "/" to [baseUrl] if missing (required by Retrofit).
   */
  fun create(baseUrl: String, session: SessionStore): AlignedApi {
    val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

    val logging = HttpLoggingInterceptor().apply {
      // BASIC logs only request and response lines, not headers or bodies.
      level = HttpLoggingInterceptor.Level.BASIC
    }

    val client = OkHttpClient.Builder()
      .connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(120, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .authenticator(TokenAuthenticator(session, url + "api/auth/refresh"))
      .addInterceptor(logging)
      .build()

    val gson: Gson = GsonBuilder().create()

    val retrofit = Retrofit.Builder()
      .baseUrl(url)
      .client(client)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .build()

    return retrofit.create(AlignedApi::class.java)
  }
}
