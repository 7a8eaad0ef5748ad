package com.ixronix.app.data

// Wraps a response of the form { "profile": { ... } }
data class ProfileResponse(
    val profile: Profile?
)
