/*
 * Retrofit interface for the backend's HTTP endpoints, grouped as auth, profiles, feed, matching,
 * connections, messages and feedback. Most calls take the full Authorization header value as a
 * parameter, which the caller must build. Signup, login, password reset, logout, generate and
 * intents send no header. Every method is suspend, so a failed HTTP status or an unparsable body
 * surfaces as a thrown exception. Paths have no leading slash, so they resolve under the base URL
 * that ApiClient makes end in a slash.
 */
package com.ixronix.app.data

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AlignedApi {
  // Auth
  @POST("api/auth/signup") suspend fun signup(@Body req: AuthRequest): AuthResponse
  @POST("api/auth/login") suspend fun login(@Body req: AuthRequest): AuthResponse
  /**
   * The body is a plain string map, and the reply stays an untyped map.
   */
  @POST("api/auth/reset-password") suspend fun resetPassword(@Body body: Map<String, String>): Map<String, Any?>
  /**
   * Map values may be null; the response is not parsed into a model.
   */
  @POST("api/auth/logout") suspend fun logout(@Body body: Map<String, String?>): Map<String, Any?>

  // Profile
  @GET("api/profiles/me") suspend fun myProfile(@Header("Authorization") auth: String): ProfileResponse
  /**
   * PUT replaces the caller's profile with the whole Profile object sent as JSON.
   */
  @PUT("api/profiles/me") suspend fun saveProfile(@Header("Authorization") auth: String, @Body profile: Profile): ProfileResponse
  /**
   * Takes no auth header, so it can run before a session exists.
   */
  @POST("api/profiles/generate") suspend fun generate(@Body req: GenerateRequest): GeneratedProfile
  @GET("api/profiles/intents") suspend fun intents(): List<IntentOption>
  /**
   * The photo travels inside a JSON request body, not as a multipart upload.
   */
  @POST("api/profiles/me/photo") suspend fun uploadPhoto(@Header("Authorization") auth: String, @Body req: PhotoUploadRequest): PhotoUploadResponse

  // Feed
  @GET("api/feed") suspend fun feed(@Header("Authorization") auth: String): List<Post>
  /**
   * Retrofit substitutes postId into {id}, URL-encoding it by default.
   */
  @GET("api/posts/{id}") suspend fun postDetail(@Header("Authorization") auth: String, @Path("id") postId: String): PostDetailResponse
  @POST("api/posts") suspend fun createPost(@Header("Authorization") auth: String, @Body req: CreatePostRequest): Post
  @POST("api/posts/{id}/resonate") suspend fun resonate(@Header("Authorization") auth: String, @Path("id") postId: String): ResonateResponse
  @DELETE("api/posts/{id}") suspend fun deletePost(@Header("Authorization") auth: String, @Path("id") postId: String): Map<String, Any?>
  @POST("api/posts/{id}/comments") suspend fun comment(@Header("Authorization") auth: String, @Path("id") postId: String, @Body req: CreateCommentRequest): PostComment

  // Matching
  @GET("api/matching/candidates") suspend fun candidates(@Header("Authorization") auth: String): List<Profile>
  /**
   * The ranking input goes in the body, and the reply is a list of ranked matches.
   */
  @POST("api/matching/rank") suspend fun rank(@Header("Authorization") auth: String, @Body req: RankRequest): List<RankedMatch>

  // Connections
  @GET("api/connections") suspend fun connections(@Header("Authorization") auth: String): List<Connection>
  /**
   * Uses the same path as the connections listing, told apart by POST.
   */
  @POST("api/connections") suspend fun createConnection(@Header("Authorization") auth: String, @Body req: CreateConnectionRequest): ConnectionResponse

  // Messages
  @GET("api/connections/{id}/messages") suspend fun messages(@Header("Authorization") auth: String, @Path("id") connectionId: String): List<ChatMessage>
  /**
   * Posts to the messages path of connectionId and returns the server's MessageResponse.
   */
  @POST("api/connections/{id}/messages") suspend fun sendMessage(@Header("Authorization") auth: String, @Path("id") connectionId: String, @Body req: SendMessageRequest): MessageResponse

  // Feedback
  @POST("api/feedback") suspend fun sendFeedback(@Header("Authorization") auth: String, @Body req: FeedbackRequest): Map<String, Any?>
}
