/*
 * Shows a buy-now-pay-later registration step that sends the user to Diia, with a QR code, a
 * countdown until the step's link expires, and a refresh button once it lapses. The step is passed
 * as a Parcelable under "bnpl_step" by show() and handed to the view model in onViewCreated. Each
 * non-null emission of bnplStepData re-renders the views and restarts the timer through
 * setDiiaData. The binding is inflated in onCreate and cleared in onDestroy, so view code checks
 * it for null. On resume, a stored resume deep link matching the Diia landing path reloads the
 * panel from the same step.
 */
package ua.telviro.ui.bnpl.registration.diia

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.databinding.BnplFragmentGoToDiiaBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.dialogs.ShowBnplProgressDialog
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.bnpl.utils.saveBnplStep
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.SupportResumeDeepLink
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.extentions.setImageViewOrHide
import ua.telviro.utils.extentions.setTextOrHide

class BnplGoToDiiaFragment : BnplAbstractFragment() {

    /**
     * Inflated in onCreate rather than in createContentView, and kept until onDestroy;
     * createContentView relies on it already being non-null.
     */
    var binding: BnplFragmentGoToDiiaBinding? = null
    /**
     * Only one countdown runs at a time, because initTimer cancels the previous one before
     * creating a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    private lateinit var viewModel: BnplGoToDiiaViewModel

    /**
     * Example: 125000 ms gives second = 125 % 60 = 5 and minute = 2, so "txt 02:05". Hours are
     * dropped by % 60, so 3725000 ms also shows 02:05. A null timerTxt leaves a leading space.
     */
    private fun getTimeLeftFormated(
        timeUntilFinished: Long,
        timerTxt: String?
    ): String {
        //Convert milliseconds into minutes and seconds
        val second = timeUntilFinished / 1000 % 60
        val minute = timeUntilFinished / (1000 * 60) % 60
        return String.format(
            TIME_FORMAT,
            timerTxt.orEmpty(),
            minute,
            second
        )
    }

    private fun initTimer(bnplStep: BnplStep) {
        // Repeated bnplStepData emissions call this again, and without the cancel two timers would
        // write to the same TextView.
        countDownTimer?.cancel()
        // The callbacks use this captured binding, so the timer must be cancelled before the
        // binding is released.
        val bnplFragmentGoToDiiaBinding = binding ?: return
        val expiredTimeInMilliseconds = viewModel.expiredTimeInMilliseconds(bnplStep)
        // Ticks once per second for the duration the view model computes from the step.
        countDownTimer = object : CountDownTimer(
            expiredTimeInMilliseconds,
            1000
        ) {
            override fun onTick(timeUntilFinished: Long) {
                val timeLeftFormated = getTimeLeftFormated(timeUntilFinished, bnplStep.layout?.timerTxt)
                bnplFragmentGoToDiiaBinding.diiaTimer.text = timeLeftFormated
            }

            // On expiry the QR frame gets the expired look and is disabled, the refresh button
            // appears, and the timer shows timeoutTxt.
            override fun onFinish() {
                setDiiaViewColorsState(true)
                bnplFragmentGoToDiiaBinding.refreshDiaButton.visibility = View.VISIBLE
                bnplFragmentGoToDiiaBinding.diiaTimer.setText(bnplStep.layout?.timeoutTxt)
            }
        }.apply { start() }
    }

    private fun initViewModel() {
        // The factory supplies the injected REST API and bnplStepsController, so injection must
        // have happened before onViewCreated.
        viewModel = ViewModelProvider(
            this,
            BnplGoToDiiaViewModelFactory(
                coroutinesRestApi,
                bnplStepsController
            )
        )[BnplGoToDiiaViewModel::class.java]

        // API 33+ uses the typed getParcelable, and older versions cast. A missing or non-BnplStep
        // value leaves the view model without step data.
        arguments?.also { arg ->
            val step = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arg.getParcelable("bnpl_step", BnplStep::class.java)
                else arg.getParcelable<Parcelable>("bnpl_step")
                ) as? BnplStep
            step?.also { viewModel.setBnplStepData(it) }
        }
        // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed.
        viewModel.isShowLoadingView
            .observe(viewLifecycleOwner) { isShowLoadingView ->
                isShowLoadingView?.also {
                    UiUtils.setVisible(it, binding?.progressView)
                }
            }

        viewModel.showError()
            .observe(viewLifecycleOwner) { error ->
                error?.also {
                    // Errors are reported only while the fragment is attached to a context.
                    context?.also { ctx ->
                        Retrofit2ErrorUtils().error(error, ctx, null)
                    }
                }
            }

        viewModel.bnplStepData
            .observe(viewLifecycleOwner) { stepData ->
                stepData?.also { step -> setDiiaData(step) }
            }

        viewModel.qrCodeImageData()
            .observe(viewLifecycleOwner) { qrCodeBitMap ->
                qrCodeBitMap?.also { binding?.diiaQrCodeImageView?.setImageBitmap(it) }
            }
    }

    private fun initViews() {
        val bnplFragmentGoToDiiaBinding = binding ?: return
        bnplFragmentGoToDiiaBinding.refreshDiaButton.setOnClickListener {
            // The refresh job started here is cancelled in onStop.
            viewModel.refreshDiiaUrl()
        }
        setScrollListener(bnplFragmentGoToDiiaBinding.root)
    }

    private fun setDiiaData(bnplStep: BnplStep) {
        val bnplFragmentGoToDiiaBinding = binding ?: return
        // The bitmap arrives asynchronously through the qrCodeImageData observer.
        viewModel.getQrCodeImage(bnplStep.layout?.qrUrl)
        val isDateInFuture = viewModel.isDateInFuture(bnplStep.layout?.expiresAt)
        // The refresh button is hidden while expiresAt is still in the future.
        bnplFragmentGoToDiiaBinding.refreshDiaButton.visibility = if (isDateInFuture) View.GONE else View.VISIBLE

        // Skips reloading when the same image URL is already shown, because each re-render passes
        // through here.
        if (bnplFragmentGoToDiiaBinding.diaImageView.originImageUrl != bnplStep.layout?.image) {
            bnplFragmentGoToDiiaBinding.diaImageView.setImageViewOrHide(bnplStep.layout?.image)
        }
        bnplFragmentGoToDiiaBinding.diaTitle.setTextOrHide(bnplStep.layout?.title)
        bnplFragmentGoToDiiaBinding.diaDiscription.setTextOrHide(bnplStep.layout?.title2)
        bnplFragmentGoToDiiaBinding.refreshDiaText.setTextOrHide(bnplStep.layout?.appRenewDiaButtonTxt)
        // The step is saved before the external ACTION_VIEW opens qrUrl. Nothing is opened when
        // qrUrl is null, and the listener cannot fire while the view is disabled as expired.
        bnplFragmentGoToDiiaBinding.diiaQrCodeView.setOnClickListener {
            saveBnplStep(requireContext(), bnplStep)
            bnplStep.layout?.qrUrl?.also { url ->
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                )
            }
        }

        // Fills the timer text straight away from the current remaining time, or shows the timeout
        // text if already expired.
        if (isDateInFuture) {
            val millisUntilFinished = viewModel.expiredTimeInMilliseconds(bnplStep)
            val timeToFinish = getTimeLeftFormated(millisUntilFinished, bnplStep.layout?.timerTxt)
            bnplFragmentGoToDiiaBinding.diiaTimer.text = timeToFinish
        } else {
            bnplFragmentGoToDiiaBinding.diiaTimer.setText(bnplStep.layout?.timeoutTxt)
        }

        setDiiaViewColorsState(!isDateInFuture)
        // The countdown is restarted on both branches above.
        initTimer(bnplStep)
    }

    private fun setDiiaViewColorsState(
        isExpired: Boolean
    ) {
        binding?.also { binding ->
            val diiaTimerColor = ResourcesUtils.getColor(
                requireContext(),
                if (isExpired) R.color.bnpl_diia_timer_expired_color
                else R.color.bnpl_diia_timer_color
            )
            binding.diiaTimer.setTextColor(diiaTimerColor)

            binding.diiaQrCodeView.setBackgroundResource(
                if (isExpired) R.drawable.diia_qr_frame_expired
                else R.drawable.diia_qr_frame
            )
            // Disabling the QR view is what blocks the click listener once the link has expired.
            binding.diiaQrCodeView.isEnabled = !isExpired
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // The !! holds only because onCreate inflated the binding before the view is requested.
        return binding!!.root
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).getResultGraph()

    override fun getCustomPaddingRect(): Rect {
        // Padding comes from the bottom tab bar height dimension.
        val bottomPadding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomPadding, 0, 0)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BnplFragmentGoToDiiaBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops timer callbacks before the binding they captured is released.
        countDownTimer?.cancel()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The stored key is removed before the panel reload, so a matching deep link is acted on
        // once per stored value.
        TinyDB(context).also { tinyDB ->
            tinyDB.getString(SupportResumeDeepLink.RESUME_DEEP_LINK_KEY.deeplinkPath)?.also { value ->
                if (value.isEmpty() || value != SupportResumeDeepLink.BNPL_DIA_LANDING.deeplinkPath) return@also
                tinyDB.remove(SupportResumeDeepLink.RESUME_DEEP_LINK_KEY.deeplinkPath)
                arguments?.also { arg ->
                    val step = (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arg.getParcelable("bnpl_step", BnplStep::class.java)
                        else arg.getParcelable<Parcelable>("bnpl_step")
                        ) as? BnplStep
                    step?.also {
                        // Reloads the panel for this step with fromDeepLink set to true.
                        bnplStepsController.getBnplPanel(context, bnplStep = it, fromDeepLink = true)
                    }
                }
            }
        }
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    @Subscribe
    override fun onShowBnplProgressDialog(event: ShowBnplProgressDialog) {
        super.onShowBnplProgressDialog(event)
    }

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    override fun onStop() {
        super.onStop()
        // The view model may be uninitialized if the fragment stops before onViewCreated ran.
        if (this::viewModel.isInitialized) viewModel.cancelRefreshDiiaStepJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the observers need viewLifecycleOwner, which exists only after the
        // view is created.
        initViewModel()
        initViews()
    }

    override fun showAppBarShadow() {
        // nothing make in void
    }

    override fun updateTabBarVisibility() {
        // Hides the floating action button while this screen is shown.
        postFabVisibility(false, false)
    }

    companion object {

        private const val FRAGMENT_TAG = "BnplGoToDiiaFragment"
        /**
         * Exposes the private tag through a function call.
         */
        fun getFRAGMENT_TAG() = FRAGMENT_TAG

        /**
         * The text prefix, a space, then two-digit minutes and seconds.
         */
        const val TIME_FORMAT = "%s %02d:%02d"

        fun show(
            activity: Context?,
            bnplStep: BnplStep
        ) {
            // A null context, or one that does not resolve to MainActivity, makes this a no-op.
            activity ?: return
            val arguments = Bundle().apply {
                putParcelable(
                    "bnpl_step",
                    bnplStep
                )
            }
            MainActivity.getMainActivity(activity)?.also {
                // Replaces the content of the current tab container using the REPLACE_BNPL flag.
                it.navigationFragmentController.show(
                    BnplGoToDiiaFragment::class.java,
                    it.navigationFragmentController.currentTabContainer,
                    arguments,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null
                )
            }
        }
    }
}
