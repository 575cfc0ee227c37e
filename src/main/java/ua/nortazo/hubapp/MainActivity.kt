package ua.nortazo.hubapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController

import com.bank.ClickActionFunction
import com.bank.ComposableDispatcher
import com.bank.DispatchRunnable3
import com.bank.FunctionWrapper

import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

import ua.nortazo.hubapp.data.network.HubConnectivityObserver
import ua.nortazo.hubapp.di.hubModule
import ua.nortazo.hubapp.presentation.theme.HubAppTheme

/**
 * Entry of the seller hub, opened from the profile's seller-cabinet button after
 * HubAuthConfig.configure. It shows HubApp; leaving the hub finishes the activity.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpKoin()
        // Content is drawn under the system bars; HubApp paints the status bar area itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.post(DispatchRunnable3(target = this, kind = 5))
        // HubApp unregisters the observer when it leaves composition.
        GlobalContext.get().get<HubConnectivityObserver>().register()
        setContent {
            HubAppTheme {
                val navController = rememberNavController()
                val onExit = remember { ClickActionFunction(this@MainActivity, 9) }
                // HubApp(navController, onExit)
                ComposableDispatcher(0, 1, navController, onExit).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * Koin runs once per process and is normally already started by the bank SDK
     * (Freebank.initialize); the hub module is then loaded into that instance. Only when nothing
     * started Koin does the hub start it itself with its own module.
     */
    private fun setUpKoin() {
        if (hubModuleLoaded) return
        if (GlobalContext.getOrNull() == null) {
            startKoin { FunctionWrapper(this@MainActivity, 17).invoke(this) }
        } else {
            loadKoinModules(hubModule)
        }
        hubModuleLoaded = true
    }

    /** Dark status and navigation bar icons over the hub's white bars. */
    fun updateUi() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }

    companion object {
        /**
         * Koin keeps its definitions for the whole process, so the hub module is added once;
         * loading it again would replace the hub singletons already handed out.
         */
        private var hubModuleLoaded = false
    }
}
