/*
 * Holds url, kind and path as nullable strings, so any may be absent.
 */
package com.ixronix.app.data

data class PhotoUploadResponse(val url: String?, val kind: String?, val path: String?)
