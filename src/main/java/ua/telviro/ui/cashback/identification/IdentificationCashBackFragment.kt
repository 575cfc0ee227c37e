/*
 * Builds the view binding and the view model once in onCreate, hands the injected
 * CoroutinesRestApi to the view model, and returns that binding's root as the content view. Once
 * the view exists, it wires the scroll shadow and the agree button. It then observes the view
 * model's progress, error and result streams on the view lifecycle. The companion's show opens the
 * screen through MainActivity's navigation controller.
 */
package ua.telviro.ui.cashback.identification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.cashback.request.WithdrawToNortazoCardCashBackBody
import ua.telviro.databinding.IdentificationCashBackFragmentBinding
import ua.telviro.ui.cashback.BaseFullScreenCashBackFragment
import ua.telviro.ui.cashback.done.DoneCashBackFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils

/**
 * Withdrawal of the cashback to the Nortazo card: the user enters the full name and the tax code,
 * the agree button sends them (IdentificationCashBackViewModel.withdrawCashBack), and the server's
 * message opens the done screen.
 */
class IdentificationCashBackFragment : BaseFullScreenCashBackFragment() {

    private lateinit var binding: IdentificationCashBackFragmentBinding

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    private lateinit var viewModel: IdentificationCashBackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in createContentView, so binding is already set when
        // createContentView returns its root and when onViewCreated runs.
        binding = IdentificationCashBackFragmentBinding.inflate(layoutInflater)
        // ViewModelProvider(this) scopes the view model to this fragment. init then receives
        // coroutinesRestApi, which must already be injected, or the lateinit read throws.
        viewModel = ViewModelProvider(this).get(IdentificationCashBackViewModel::class.java)
        viewModel.init(coroutinesRestApi)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    private fun initView() {
        // The shadow shows only while the content is scrolled away from the top.
        binding.cachbackScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            showShadow(scrollY > 0)
        }
        binding.cashBackAgreeButton.setOnClickListener {
            // Trimmed, so input of only spaces counts as empty. A null text becomes an empty
            // string.
            val fullName = binding.identificationFioEditTextView.text?.toString()?.trim().orEmpty()
            val taxCode = binding.identificationNumberEditTextView.text?.toString()?.trim().orEmpty()
            // Each field is checked on its own. With both empty, both layouts show the error, and
            // a filled field has its error cleared to null.
            binding.identificationFioInputLayout.error =
                if (fullName.isEmpty()) getString(R.string.error_field_required) else null
            binding.identificationNumberInputLayout.error =
                if (taxCode.isEmpty()) getString(R.string.error_field_required) else null
            // Only a request with both values non-empty reaches the view model. For example, name
            // "A B" with tax code " " shows the tax-code error and sends nothing.
            if (fullName.isNotEmpty() && taxCode.isNotEmpty()) {
                viewModel.withdrawCashBack(WithdrawToNortazoCardCashBackBody(fullName, taxCode))
            }
        }
    }

    private fun observeViewModel() {
        // A null value counts as hidden, because only true shows the progress view.
        viewModel.isShowProgressView.observe(viewLifecycleOwner) { show ->
            UiUtils.setVisible(show == true, binding.progressView)
        }
        viewModel.showError().observe(viewLifecycleOwner) { error ->
            errorRetrofit2(error)
        }
        viewModel.resultMessage.observe(viewLifecycleOwner) { message ->
            val context = context ?: return@observe
            if (message != null) {
                DoneCashBackFragment.show(context, message)
            }
        }
    }

    override fun showAppBarShadow() {}

    companion object {
        val FRAGMENT_TAG: String = IdentificationCashBackFragment::class.java.simpleName

        /**
         * Silently does nothing for a null context or one that does not resolve to MainActivity.
         */
        fun show(activity: Context?) {
            activity ?: return
            MainActivity.getMainActivity(activity)?.apply {
                // Opens the screen by class under the MENU tab, with the other three arguments
                // null.
                navigationFragmentController.show(
                    IdentificationCashBackFragment::class.java,
                    TabFragments.MENU,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
