/*
 * Loads the own profile only when neither it nor a generated profile exists.
 */
package com.ixronix.app.navigation

import com.ixronix.app.AppViewModel

internal suspend fun loadOwnProfileIfMissing(vm: AppViewModel) {
    if (vm.ownProfile != null || vm.generated != null) return
    vm.loadOwnProfile()
}
