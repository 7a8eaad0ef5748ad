/*
 * Lets load() trigger the view model's loadOwnProfile and nothing else.
 */
package com.ixronix.app.navigation

import com.ixronix.app.AppViewModel

internal class OwnProfileLoader(
    private val vm: AppViewModel,
) {
    fun load() {
        vm.loadOwnProfile()
    }
}
