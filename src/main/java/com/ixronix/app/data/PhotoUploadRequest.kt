/*
 * Carries kind, content type and data strings for one photo upload.
 */
package com.ixronix.app.data

data class PhotoUploadRequest(val kind: String, val contentType: String, val data: String)
