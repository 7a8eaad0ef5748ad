/*
 * The start command (see README.md): starts the backend stand-in, points the app at it, launches
 * MainActivity as its user would and leaves a screenshot of the first screen under target/.
 */
package com.ixronix.app

import org.junit.Test

class StartApp : AppHarness() {
    @Test
    fun start() {
        launch()
        waitFor("Aligned")
        println("App started against the backend stand-in at ${backend.baseUrl}; first screen: ${screenshot("start-screen")}")
    }
}
