/*
 * Body for signup and login; name defaults to null.
 */
package com.ixronix.app.data

data class AuthRequest(val email: String, val password: String, val name: String? = null)
