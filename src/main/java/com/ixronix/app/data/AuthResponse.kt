/*
 * Auth result where either user or session may be null.
 */
package com.ixronix.app.data

data class AuthResponse(val user: SupabaseUser?, val session: SupabaseSession?)
