/*
 * Sends a profile feedback message through the model's API with the session's auth header, then
 * reports to onDone whether the request finished without throwing.
 */
package com.ixronix.app

import com.ixronix.app.data.FeedbackRequest
import kotlinx.coroutines.CoroutineScope

internal class SendFeedbackCall(
    private val onDone: (ok: Boolean) -> Unit,
    private val model: AppViewModel,
    private val message: String,
    private val contact: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A blank or whitespace-only contact is sent as null.
        val r = runCatching { model.api.sendFeedback(model.session.authHeader(), FeedbackRequest(message = message, contact = contact?.takeIf { it.isNotBlank() }, screen = "profile", platform = "android")) }
        onDone(r.isSuccess)
    }
}
