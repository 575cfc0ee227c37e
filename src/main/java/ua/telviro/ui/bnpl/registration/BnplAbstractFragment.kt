/*
 * Base screen for BNPL registration steps that reads the BnplStep stored under "bnpl_step" in its
 * arguments to name the progress dialog and analytics screen and to choose back navigation. Bus
 * events show or hide one progress dialog, created on first use and reused after that. Cancelling
 * that dialog, or stopping the fragment, cancels the controller's BNPL job.
 */
package ua.telviro.ui.bnpl.registration

import android.content.DialogInterface.OnCancelListener
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.ui.bnpl.dialogs.ShowBnplProgressDialog
import ua.telviro.ui.bnpl.dialogs.createBnplProgressDialog
import ua.telviro.ui.bnpl.dialogs.createRoundedCorners
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.profile.compose.NewProfileFragment

@StabilityInferred(parameters = 0)
abstract class BnplAbstractFragment : BaseFragment() {

	@Inject
	lateinit var bnplStepsController: BnplStepsController

	var progressDialog: MaterialDialog? = null

	/**
	 * Attached only when the dialog is first built, so reassigning it later does not reach an
	 * existing dialog.
	 */
	var onCancelListener: OnCancelListener = OnCancelListener { cancelRequest() }

	private fun cancelRequest() {
		// Reading an unset lateinit throws, so this guard lets cancellation run even before
		// injection.
		if (isBnplStepsControllerInitialized()) {
			bnplStepsController.cancelBnplJob()
		}
	}

	private fun hideProgressDialog() {
		progressDialog?.let {
			if (it.isShowing) it.dismiss()
		}
	}

	private fun showProgressDialog(cancelListener: OnCancelListener) {
		// The dialog is built once; later calls just reshow it with its original cancel listener.
		if (progressDialog == null) {
			// Bundle.getParcelable(String, Class) is only available from API 33
			val bnplStep = arguments?.let {
				if (Build.VERSION.SDK_INT >= 33) it.getParcelable("bnpl_step", BnplStep::class.java)
				else it.getParcelable<Parcelable>("bnpl_step") as? BnplStep
			}
			val stepName = bnplStep?.stepId?.serializedName
			// If the factory returns null, nothing is configured and progressDialog stays null, so
			// the next call tries again.
			progressDialog = createBnplProgressDialog(context, stepName)?.show().apply {
				this?.let {
					it.createRoundedCorners()
					// A tap outside cancels the dialog, which fires the listener and cancels the
					// running job.
					it.setCanceledOnTouchOutside(true)
					it.setOnCancelListener(cancelListener)}
			}
		}
		progressDialog?.let {
			if (!it.isShowing) it.show()
		}
	}

	override fun analyticsScreenEvent(isActivated: Boolean) {
		if (!isActivated) return

		val bnplStep = arguments?.let {
			if (Build.VERSION.SDK_INT >= 33) it.getParcelable("bnpl_step", BnplStep::class.java)
			else it.getParcelable<Parcelable>("bnpl_step") as? BnplStep
		}
		val stepName = bnplStep?.stepId?.serializedName
		// A non-empty step name renames the screen record and opens it only if the rename
		// succeeds; without one, default screen analytics run.
		if (stepName?.isNotEmpty() == true) {
			if (MKAnalytics.get().renameUnknownScreen(analyticsScreenRecord, stepName)) {
				MKAnalytics.get().openScreen(analyticsScreenRecord)
			}
		} else {
			super.analyticsScreenEvent(true)
		}
	}

	fun isBnplStepsControllerInitialized(): Boolean {
		return ::bnplStepsController.isInitialized
	}

	override fun onBackPressed(): Boolean {
		val bnplStep = arguments?.let {
			if (Build.VERSION.SDK_INT >= 33) it.getParcelable("bnpl_step", BnplStep::class.java)
			else it.getParcelable<Parcelable>("bnpl_step") as? BnplStep
		}
		// Checks run in order: a back URL wins, then exitToProfile, then the default. With an
		// empty backUrl and exitToProfile true, the profile screen opens. A non-empty backUrl
		// implies bnplStep is non-null, so the !! below holds.
		val back = if (!bnplStep?.backUrl.isNullOrEmpty()) {
			bnplStepsController.getBnplPanel(context, bnplStep!!.backUrl, exitToProfile = bnplStep.exitToProfile)
			true
		} else if (bnplStep?.exitToProfile == true) {
			NewProfileFragment.show(context)
			true
		} else {
			// The SMS confirmation step is left out of the drop-step event.
			if (this !is BnplConfirmSmsFragment) MKAnalytics.get().putData(mapOf("step_name" to bnplStep?.stepId?.serializedName)).pushEvent(EventType.BNPL_DROP_STEP)
			super.onBackPressed()
		}

		return back
	}

	override fun onSetupTitle() {
		super.onSetupTitle()
		// A tap on the toolbar title follows the same back logic as the system back action.
		titleToolbar.setOnClickListener { onBackPressed() }
	}

	@Subscribe
	open fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
		handleOnShowHideProgressEvent(event)
	}

	@Subscribe
	open fun onShowBnplProgressDialog(event: ShowBnplProgressDialog) {
		// True shows the dialog; false hides it.
		if (event.get()) showProgressDialog(onCancelListener)
		else hideProgressDialog()
	}

	override fun onStop() {
		super.onStop()
		// Leaving the screen stops pending work and closes the dialog.
		cancelRequest()
		hideProgressDialog()
	}

	fun setScrollListener(scrollView: View?) {
		if (scrollView == null) return

		// The shadow shows only once the view has scrolled down; at scrollY 0 it is hidden.
		scrollView.setOnScrollChangeListener { _, _, scrollY: Int, _, _ ->
			showShadow(scrollY > 0)
		}
	}
}
