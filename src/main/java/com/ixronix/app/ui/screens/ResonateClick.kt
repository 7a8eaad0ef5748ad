/*
 * No-argument click handler that calls vm.resonatePost with the captured post's id.
 */
package com.ixronix.app.ui.screens

import com.ixronix.app.AppViewModel
import com.ixronix.app.data.Post

internal class ResonateClick(
    private val vm: AppViewModel,
    private val post: Post,
) : () -> Unit {
    override fun invoke() {
        vm.resonatePost(post.id)
    }
}
