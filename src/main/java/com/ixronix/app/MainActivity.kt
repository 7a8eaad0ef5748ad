/*
 * Activity that hosts the Compose UI: it wraps the navigation graph in the app theme and passes it
 * the activity's AppViewModel and a remembered nav controller.
 */
package com.ixronix.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import com.ixronix.app.navigation.AlignedNavGraph
import com.ixronix.app.ui.theme.AlignedTheme

class MainActivity : ComponentActivity() {

    /**
     * The factory builds the model from the application, and the activity-scoped instance outlives
     * configuration changes.
     */
    private val appViewModel: AppViewModel by viewModels {
        AppViewModelFactory(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AlignedTheme {
                val navController = rememberNavController()
                AlignedNavGraph(
                    vm = appViewModel,
                    navController = navController
                )
            }
        }
    }
}
