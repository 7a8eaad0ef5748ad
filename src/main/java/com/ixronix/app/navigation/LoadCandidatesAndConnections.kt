/*
 * Runs the view model's candidate load and then its connection load, one after the other.
 */
package com.ixronix.app.navigation

import com.ixronix.app.AppViewModel
import kotlinx.coroutines.CoroutineScope

private class LoadCandidatesAndConnections(
    private val vm: AppViewModel,
) {
    suspend fun CoroutineScope.invoke() {
        vm.loadCandidates()
        vm.loadConnections()
    }
}
