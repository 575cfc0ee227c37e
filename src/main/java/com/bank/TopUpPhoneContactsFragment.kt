/*
 * Runs the phone top-up screen, with a text input, a contacts list and a templates row. It builds
 * two view models from Koin scopes tied to this fragment. onViewCreated connects their LiveData to
 * the helper callbacks, adds the view listeners, starts the loading coroutines and reads the
 * optional prefilled number. Tapping a contact that has a phone, or calling showTemplateSheet,
 * pushes a TopUpPhoneAmountFragment onto the ErrorHandlingActivity and then posts a runnable 400
 * ms later.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template
import com.bank.domain.model.topupphone.PaymentItem
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class TopUpPhoneContactsFragment : BaseFragment2(R.layout.fragment_top_up_phone_contacts_new_design) {

    companion object {
        /** A non-null [phone] prefills the input (read under "PHONE_NUMBER" in onViewCreated). */
        fun newInstance(phone: String?): TopUpPhoneContactsFragment = TopUpPhoneContactsFragment().apply {
            // The key is written even when phone is null, but onViewCreated only fills the input
            // for a non-null value.
            arguments = Bundle().apply { putString("PHONE_NUMBER", phone) }
        }
    }

    /**
     * getBinding72 returns this delegate, so it is only usable while the fragment's view exists.
     */
    val binding by FragmentViewBinding.viewBinding(this, ClearableFieldBinding::bind)
    /**
     * Each view model gets its own getKoinScope() result, and both are stored in the fragment's
     * viewModelStore, so they live as long as the fragment.
     */
    private val topUpScope = getKoinScope()
    val topUpViewModel: TopUpPhoneViewModel by createViewModelLazy(
        TopUpPhoneViewModel::class,
        { viewModelStore },
        factoryProducer = { KoinViewModelFactory(TopUpPhoneViewModel::class, topUpScope, null, null) }
    )

    private val templatesScope = getKoinScope()
    private val templatesViewModel: DesignViewModel by createViewModelLazy(
        DesignViewModel::class,
        { viewModelStore },
        factoryProducer = { KoinViewModelFactory(DesignViewModel::class, templatesScope, null, null) }
    )

    /**
     * It is registered as a field initializer because registerForActivityResult must be called
     * before the fragment is created.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MultiCallbackAdapter(this, 13)
    )

    internal val contactsAdapter = ContactsAdapter(
        ContactBadgeCallback(this, 21),
        this::onContactClick,
        LambdaDispatcher(this, 25)
    )
    /**
     * It starts with only the contacts adapter and is attached to rvContacts in onViewCreated.
     */
    private val concatAdapter = ConcatAdapter(contactsAdapter)

    var transitionStartId = R.id.start
    /** The templates row; DispatchingFunction2 15 sets it up on each templates result. */
    var templatesAdapter: TemplatesAdapter? = null
    private var marginOffset = 0
    var isInitialized = false
    /**
     * It stays null until onViewCreated builds a vertical, non-reversed manager for rvContacts.
     */
    var layoutManager: LinearLayoutManager? = null
    var design: Design? = null

    /**
     * Despite the name, it sets every title, the input hint and both button and template texts
     * from string resources.
     */
    override fun setNextButtonText() {
        val viewBinding = getBinding72()
        viewBinding.tvTitleBig.text = getString(R.string.top_up_phone_big_title)
        viewBinding.tvTitleSmall.text = getString(R.string.top_up_phone_title)
        viewBinding.etInput.hint = getString(R.string.top_up_phone_input_title)
        viewBinding.btnCreatePay.text = getString(R.string.top_up_phone_top_up_btn)
        viewBinding.tvTemplatesTitle.text = getString(R.string.templates_title)
        viewBinding.tvCreateTemplateTitle.text = getString(R.string.create_template_title)
        viewBinding.tvCreateTemplateDescription.text = getString(R.string.create_template_description)
    }

    public fun getBinding72(): ClearableFieldBinding {
        return binding
    }

    /**
     * It reads the design field when the args lambda runs, so the value may be null if no design
     * has arrived yet. The cast throws if the host activity is not an ErrorHandlingActivity.
     */
    fun showTemplateSheet(pojo: Template) {
        FragmentNavigator.prepareForNavigation(requireActivity())
        val errorHandlingActivity = requireActivity() as ErrorHandlingActivity
        val accountPickerScreen = TopUpPhoneAmountFragment()
        accountPickerScreen.setArgs({ DispatchFunction1(8, pojo, design).invoke(this) })
        errorHandlingActivity.pushFragment(accountPickerScreen)
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 9), 400L)
    }

    private fun onContactClick(contact: PaymentItem.PaymentContact) {
        val phone = contact.phone
        // A contact with a null or empty phone does nothing, so no amount screen opens.
        if (phone != null && phone.length != 0) {
            FragmentNavigator.prepareForNavigation(requireActivity())
            val errorHandlingActivity = requireActivity() as ErrorHandlingActivity
            val accountPickerScreen = TopUpPhoneAmountFragment()
            accountPickerScreen.setArgs({ DispatchLambda2(8, contact, design).invoke(this) })
            errorHandlingActivity.pushFragment(accountPickerScreen)
            Handler(Looper.getMainLooper()).postDelayed(RunnableTask(this, 5), 400L)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val viewBinding = getBinding72()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on each onViewCreated.
        this.templatesViewModel.designState.observe(viewLifecycleOwner) { design -> CallbackDispatcher10(this, 21).invoke(design) }
        this.topUpViewModel.result.observe(viewLifecycleOwner) { top_up -> DispatchingFunction2(this, 15).invoke(top_up) }
        this.topUpViewModel.contacts.observe(viewLifecycleOwner) { contact -> FragmentResultHandler2(this, 1).invoke(contact) }
        // The subscription starts after the designState observer is in place, so its first value
        // reaches CallbackDispatcher10.
        this.templatesViewModel.subscribeDesignRoom()
        viewBinding.etInput.setOnFocusChangeListener(InputFocusListener(1, viewBinding, this))
        viewBinding.etInput.addTextChangedListener(FormTextWatcher(3, viewBinding, this))
        viewBinding.ivBack.setOnClickListener(BackPressDialogClickListener(this))
        viewBinding.btnCreatePay.setOnClickListener(CreatePayClickListener(this))
        viewBinding.ivClearSearch.setOnClickListener(ClearTextClickListener(viewBinding))
        viewBinding.ivCloseSearch.setOnClickListener(CloseSearchClickListener(viewBinding, this))
        viewBinding.ivOpenAllTemplates.setOnClickListener(OpenAllTemplatesClickListener(this))
        viewBinding.motionLayout.setTransitionListener(MotionTransitionListener2(viewBinding, this))
        viewBinding.rvContacts.addOnScrollListener(TransitionScrollListener(viewBinding, this))
        // These coroutines run in the view model's scope, not the view's, so they outlive a view
        // that is recreated.
        this.topUpViewModel.viewModelScope.launch { PhoneTemplatesLoader(topUpViewModel).load() }
        // The permission is checked once here. A later grant through permissionLauncher is not
        // seen by this call.
        val hasContactPermission = ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
        this.topUpViewModel.viewModelScope.launch { SyncContactsCoroutine2(topUpViewModel, hasContactPermission) }
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        getBinding72().rvContacts.setLayoutManager(layoutManager)
        viewBinding.rvContacts.setAdapter(concatAdapter)
        // With no item animator, contact list updates are applied without change animations.
        viewBinding.rvContacts.setItemAnimator(null)
        val args = getArguments()
        val string = args?.getString("PHONE_NUMBER")
        // An absent argument leaves the input as laid out. An empty string is still set.
        if (string != null) {
            viewBinding.etInput.setText(string)
        }
    }

    // Pushes the back button down by the given offset in both motion states.
    override fun setToolbarTopMargin(topMargin: Int) {
        // The offset is kept in marginOffset for other code to read.
        marginOffset = topMargin
        val viewBinding = getBinding72()
        // The new margin is the view's current layout-param top margin plus the offset, or just
        // the offset when the params are not MarginLayoutParams. For example, a base margin of 16
        // and an offset of 24 gives 40 in both the start and end sets.
        viewBinding.motionLayout.getConstraintSet(R.id.start).setMargin(R.id.ivBack, 3, ((viewBinding.ivBack.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + topMargin)
        viewBinding.motionLayout.getConstraintSet(R.id.end).setMargin(R.id.ivBack, 3, topMargin + ((viewBinding.ivBack.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
    }
}
