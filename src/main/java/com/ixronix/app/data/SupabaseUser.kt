/*
 * The signed-in account as the auth endpoints return it.
 */
package com.ixronix.app.data

data class SupabaseUser(val id: String)
