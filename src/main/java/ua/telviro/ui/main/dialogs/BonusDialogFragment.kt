/*
 * Shows a bottom sheet that offers an app bonus read from the fragment arguments, and lets the
 * user claim it through a view model, signing in first when needed. setControllers must be called
 * before the view is created; otherwise no view model is built and no sign listener is registered.
 * A stored counter and last-show timestamp limit how often the sheet appears: mustShow reads them,
 * each view creation raises the counter at most once per day, and both a received bonus and an
 * error set the counter to its cap.
 */
package ua.telviro.ui.main.dialogs

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import coil.load

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Calendar

import retrofit.RetrofitError

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.main.AppBonus
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.BottomFragmentBonusBinding
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.TinyDB

/**
 * Acts as a sign listener, so a sign-in started from the bonus button ends with the claim request
 * being sent.
 */
class BonusDialogFragment : BottomSheetDialogFragment(), AuthController.SignListener {

    lateinit var binding: BottomFragmentBonusBinding

    lateinit var coroutinesRestApi: CoroutinesRestApi

    lateinit var viewModel: BonusDialogViewModel

    /**
     * When true, setData skips the arguments entirely, so the bonus button gets no click handler.
     */
    var hasBonus: Boolean = false

    /**
     * Set through setControllers rather than a constructor; uses of authController are guarded
     * with isInitialized because the call may never have happened, for example after the system
     * recreates the fragment.
     */
    lateinit var authController: AuthController
    lateinit var profileController: ProfileController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here because onCreateDialog runs before onCreateView, which only
        // returns this binding's root.
        binding = BottomFragmentBonusBinding.inflate(layoutInflater)
        val dialog = super.onCreateDialog(savedInstanceState)
        // On tablets the sheet opens fully expanded instead of at its collapsed peek height.
        if (context != null && DeviceUtils.isTablet(context)) {
            with(dialog as BottomSheetDialog) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            return dialog
        } else {
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        if (this::authController.isInitialized) {
            authController.removeSignListener(this)
        }
        super.onDestroy()
    }

    override fun onSignFailure(retrofitError: RetrofitError) {
    }

    /**
     * Any sign-in reported while this listener is registered sends the claim, so the user needs no
     * second tap after signing in.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        getBonusRequest()
    }

    override fun onSignOut() {
    }

    override fun onValidateError(e: ValidationException) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on each view creation and removed only in onDestroy.
        if (this::authController.isInitialized) {
            authController.addSignListener(this)
        }
        binding.closeApptobonusPopup.setOnClickListener {
            dismiss()
        }
        // The view model and its observers are set up before setData wires the button that
        // triggers the request.
        initViewModel()
        setData()
    }

    fun setControllers(coroutinesRestApi: CoroutinesRestApi, authController: AuthController, profileController: ProfileController) {
        this.coroutinesRestApi = coroutinesRestApi
        this.authController = authController
        this.profileController = profileController
    }

    private fun initViewModel() {
        // Without the REST API, no view model is created, no observers are attached and the show
        // counter is not updated.
        if (!this::coroutinesRestApi.isInitialized) return

        val factory = BonusDialogViewModelFactory(coroutinesRestApi)
        // The view model is scoped to the fragment, while observers use viewLifecycleOwner, so
        // they are dropped when the view is destroyed.
        viewModel = ViewModelProvider(this, factory).get(BonusDialogViewModel::class.java)

        viewModel.isShowProgressView.observe(viewLifecycleOwner, Observer {
            binding.progressView.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel.notifyError.observe(viewLifecycleOwner, Observer {
            it?.let {
                // On error the counter goes to its cap, so mustShow returns false from then on; an
                // error dialog with a generic title is shown and the sheet closes.
                val incrementedCounter : TinyDB = TinyDB(context)
                incrementedCounter.putInt(SHOW_COUNTER, MAX_SHOW_DAYS)
                Retrofit2ErrorUtils().errorWithTitle(
                    it,
                    requireActivity(),
                    resources.getString(R.string.something_seems_wrong)
                )
                dismiss()
            }
        })

        // A successful claim response switches the sheet to its received-bonus state.
        viewModel.appBonusInfoData.observe(viewLifecycleOwner, Observer {
            it?.let {
                setGotBonusState(it)
            }
        })
        updateShownCount()
    }

    private fun showGetBonusState(appBonus: AppBonus?) {
        if (appBonus == null) return

        setBonusInfo(appBonus)
        // Signed-in users send the claim directly; others are sent to sign-in, and onSignIn then
        // sends the claim.
        binding.bonusButton.setOnClickListener {
            if (this::authController.isInitialized) {
                if (authController.authorized()) {
                    getBonusRequest()
                } else {
                    authController.runAuthenticated(Intent(), SignupPage.ONBO_START_BONUS_WEB_TO_APP);
                    authController.delayOnbording(true)
                }
            }
        }
    }

    private fun setGotBonusState(appBonus: AppBonus) {
        setBonusInfo(appBonus)
        // After the claim, the button runs the onboarding check of the main activity, if that is
        // the host, and then closes the sheet.
        binding.bonusButton.setOnClickListener {
            val activity = activity
            if (activity is MainActivity) {
                activity.checkOnboarding()
            }
            dismiss()
        }

        // Bonus received: the counter is set to its maximum so the dialog is not shown again
        val incrementedCounter : TinyDB = TinyDB(context)
        incrementedCounter.putInt(SHOW_COUNTER, MAX_SHOW_DAYS)
    }

    private fun getBonusRequest() {
        viewModel.postAppBonusInfo()
    }

    /**
     * The transaction is committed allowing state loss, so showing after the host has saved its
     * state does not throw; an IllegalStateException is recorded to Crashlytics instead of
     * crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setBonusInfo(appBonus: AppBonus?) {
        appBonus ?: return
        with(binding) {
            // Each part is hidden when its value is null or empty; the image link goes through
            // ImageUrlRebuilder before coil loads it with a placeholder.
            bonusImage.visibility = if (!appBonus.img?.png.isNullOrEmpty()) View.VISIBLE else View.GONE
            appBonus.img?.png?.let { imageLink ->
                val rebuildImage = ImageUrlRebuilder.rebuild(imageLink, 0, 75, false)
                bonusImage.load(rebuildImage) {
                    placeholder(R.drawable.placeholder_image)
                }
            }

            bonusTitle.visibility = if (!appBonus.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            bonusTitle.text = appBonus.title.orEmpty()

            bonusDescription.visibility = if (!appBonus.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            bonusDescription.text = appBonus.text.orEmpty()

            // The button text is assigned as given, with no visibility check.
            bonusButtonText.text = appBonus.buttonText
        }
    }

    private fun setDialogCancelable(mIsCancelable: Boolean) {
        isCancelable = mIsCancelable
        dialog?.setCanceledOnTouchOutside(mIsCancelable)
    }

    /**
     * The AppBonus is read with the typed getParcelable on API 33 and above and with a cast below
     * that; a missing or wrongly typed entry yields null and leaves the button without a handler.
     */
    fun setData() {
        if (!hasBonus) {
            val bonusData = arguments
            if (bonusData != null) {
                val appBonus =
                    if (Build.VERSION.SDK_INT >= 33) bonusData.getParcelable(APP_BONUS, AppBonus::class.java)
                    else bonusData.getParcelable<Parcelable>(APP_BONUS) as? AppBonus

                if (appBonus != null) {
                    showGetBonusState(
                        if (Build.VERSION.SDK_INT >= 33) bonusData.getParcelable(APP_BONUS, AppBonus::class.java)
                        else bonusData.getParcelable<Parcelable>(APP_BONUS) as? AppBonus
                    )
                }
            }
        }
    }

    /**
     * The counter is capped at MAX_SHOW_DAYS: 0 becomes 1, 1 becomes 2, and 2 stays 2.
     */
    private fun incrementShowCounter(db: TinyDB) {
        var counter = db.getInt(SHOW_COUNTER)
        if (counter < MAX_SHOW_DAYS) {
            db.putInt(SHOW_COUNTER, ++counter)
        }
    }

    /**
     * The counter is raised and the date stamped only when more than a day has passed since the
     * last stamp, or none is stored, so reopening on the same day does not count twice.
     */
    private fun updateShownCount() {
        val companion = Companion
        if (companion.isMoreThanOneDay(context)) {
            val db: TinyDB = TinyDB(context)
            val currentTime: Long = companion.currentDate
            incrementShowCounter(db)
            db.putLong(LAST_SHOW_DATE, currentTime)
        }
    }

    companion object {

        const val TAG : String = "BonusDialogFragment"

        /**
         * Number of daily showings after which mustShow stops returning true.
         */
        private const val MAX_SHOW_DAYS = 2

        /**
         * Equals 86,400,000 ms.
         */
        private const val ONE_DAY_IN_MILLISECONDS: Long = 1000 * 60 * 60 * 24
        /**
         * Sentinel value written by removeLastShowDate; isMoreThanOneDay treats it as never shown.
         */
        private const val EMPTY_DATE: Long = -1
        private const val APP_BONUS : String = "AppBonus"

        /**
         * Preference key for the last show time in milliseconds; its text equals that of TAG.
         */
        private const val LAST_SHOW_DATE = "BonusDialogFragment"
        private const val SHOW_COUNTER = "SHOW_COUNTER"

        /**
         * Without a bonus no arguments are set, so setData leaves the button inactive.
         */
        fun newInstance(appBonus: AppBonus?): BonusDialogFragment {
            val dialog = BonusDialogFragment()
            appBonus?.let {
                val bundle = bundleOf(Pair(APP_BONUS, appBonus))
                dialog.arguments = bundle
            }
            return dialog
        }

        /**
         * Example: with the counter at 1 and the last show 25 hours ago, the result is true; with
         * the counter at 2, it is false whatever the date.
         */
        fun mustShow(context: Context?): Boolean {
            context ?: return false
            val db: TinyDB = TinyDB(context)
            val counterIs = db.getInt(SHOW_COUNTER)
            val companion = Companion
            if (counterIs < MAX_SHOW_DAYS) {
                return companion.isMoreThanOneDay(context)
            } else {
                return false
            }
        }

        fun removeLastShowDate(context: Context?) {
            val db: TinyDB = TinyDB(context)
            db.putLong(LAST_SHOW_DATE, EMPTY_DATE)
        }

        /**
         * The comparison is strict: for a last show at T, the result is true only from T +
         * 86,400,001 ms onward. Wall-clock time is used, so setting the clock back keeps the
         * result false longer.
         */
        fun isMoreThanOneDay(context: Context?): Boolean {
            val now = currentDate
            val db = TinyDB(context)

            val lastDate = db.getLong(LAST_SHOW_DATE, EMPTY_DATE)

            if (lastDate == EMPTY_DATE) {
                return true
            }

            return now > lastDate + ONE_DAY_IN_MILLISECONDS
        }

        /**
         * Read again on each access, giving the current wall-clock time in milliseconds.
         */
        private val currentDate: Long
            get() = Calendar.getInstance().timeInMillis
    }
}
