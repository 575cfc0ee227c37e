/*
 * Base fragment for cashback screens that builds its own Dagger object graph in onCreate, injects
 * the REST API and profile controller into itself, and stays registered on the EventBus only
 * between onResume and onPause. Subclasses report failures through error. It shows a dialog with
 * the parsed REST error when one can be extracted. Otherwise it records the throwable to
 * Crashlytics and shows the connection-error handler.
 */
package ua.telviro.ui.cashback

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.facilities.EventBus
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

open class BaseCashBackFragment : Fragment() {
    private var mFragmentGraph: ObjectGraph? = null

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var profileController: ProfileController

    private fun showErrorDialog(errorMessage: String) {
        // context!! throws if the fragment is not attached; pressing OK calls the activity's back
        // handling, so dismissing the error also leaves the screen.
        MaterialDialog.Builder(context!!)
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .onPositive { _, _ -> activity?.onBackPressed() }
            .show()
    }

    fun createFragmentGraph(): ObjectGraph? {
        return BaseCashBackFragmentScope.fragmentScope(this).resultGraph
    }

    fun error(e: Throwable?) {
        val error = RestUtils.getError(e)
        // A null result means RestUtils found no REST error in e; a null e is recorded as a bare
        // Exception so Crashlytics still gets an entry.
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
            ConnectionErrorHandler.show(context, e?.message)
        } else {
            showErrorDialog(error.toString())
        }
    }

    @Suppress("unused")
    fun isProfileControllerInitialized() = this::profileController.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentGraph = createFragmentGraph()
        // Injection must happen before the @Inject lateinit fields are read; if the graph is null
        // nothing is injected and reading those fields throws
        // UninitializedPropertyAccessException.
        mFragmentGraph?.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so events reach this fragment only while it
        // is resumed.
        EventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.register(this)
    }
}
