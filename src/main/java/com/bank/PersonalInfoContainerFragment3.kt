/*
 * Walks the user through one questionnaire step item by item, then submits the collected answers.
 * processForms shows the item at currentIndex as a child fragment picked by its type. Each child's
 * callback stores its answer and calls processForms again. Once every item is answered, the step
 * name picks the view model call that sends the data. The authScreenLiveData result then either
 * moves the auth flow on through authHolder or shows an error. Back presses pop child steps and
 * keep currentIndex in line with the visible item.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalInfoContainerFragment3 :BaseFragment(R.layout.fragment_personal_info_container) {
    private val binding by viewBinding(PersonalInfoContainerBindingFactory)
    private val viewModel by viewModel<QuestionnaireViewModel>()
    /**
     * Answers collected so far, keyed by form id and kept in insertion order: strings from list
     * and text items, booleans from switch items.
     */
    private val formValues = LinkedHashMap<String, Any>()
    /**
     * Extra fieldwork data from the latest list answer that supplied it; it is sent only with the
     * work_info step.
     */
    private var fieldworkInfoMap: LinkedHashMap<String, Any> = LinkedHashMap()
    var authHolder: PersonalInfoListener?=null

    fun setListener(listener: PersonalInfoListener) {
        authHolder = listener
    }

    /**
     * Filled by the address form together with registrationInfo; both are passed to
     * sendPersonalInfo.
     */
    var livingInfo: LivingInfoDomain? = null
    private var registrationInfo: RegistrationInfoDomain? = null
    /**
     * Work type matching the chosen employment type, looked up in the AUTO_WORK_VALUES argument
     * and handed to every later list and text item.
     */
    var autoWorkType: AutoWorkTypeDomain? = null

    /**
     * Index of the next item to show, not of the one on screen: after item k is shown it holds k +
     * 1, and it equals the list size once the last answer arrives.
     */
    private var currentIndex = 0

    companion object {}

    override fun setToolbarTopMargin(topMargin: Int) {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        // On success the auth flow hosting this container shows the next screen (as
        // ResultObserver5 7 does); on error the error is shown.
        viewModel.authScreenLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // Only success and error statuses act; any other status is ignored.
                Result.Status.SUCCESS -> authHolder?.fragment?.showScreen(result.data!!)
                Result.Status.ERROR -> showError(result.error!!)
                else -> {}
            }
        }

        processForms()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Several children means an earlier step lies below the visible one, so back pops
                // one child. Example: with items 0 and 1 shown, currentIndex is 2; popping item 1
                // makes it 1, so answering item 0 again reshows item 1.
                val fragmentCount = childFragmentManager.fragments
                if (fragmentCount.size > 1) {
                    // A search dialog on top is not a form item, so popping it leaves currentIndex
                    // unchanged; the zero check keeps the index from going negative.
                    val isFromError = fragmentCount.lastOrNull() is SearchDialog<*>
                    if (currentIndex != 0 && !isFromError) { // Checks if we're not on the first item
                        currentIndex-- // Decrement the currentIndex
                    }
                    childFragmentManager.popBackStack() // Pop back stack to show the previous fragment
                } else if (parentFragmentManager.backStackEntryCount != 0) {
                    this@PersonalInfoContainerFragment3.parentFragmentManager.popBackStack()
                } else {
                    val isBack = arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true
                    if (isBack) authHolder?.onBackPressed()
                    else
                        requireActivity().finish()
                }
            }
        })
    }

    /**
     * Adds rather than replaces, so earlier steps stay beneath the new one, and records each add
     * on the back stack so one back press undoes one step.
     */
    fun showChildFragment(fragment: BaseFragment) {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.animator.enter_from_left,
                R.animator.enter_from_right, R.animator.exit_from_right, R.animator.exit_from_left)
            .add(R.id.clPersonalInfoFragmentContainer, fragment, fragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    fun processForms() {
        // A missing or empty item list leaves nothing to show or submit.
        val linearForm = arguments?.getParcelableArrayList<PersonalInfoDomain>("personal_info_form")
        if (linearForm.isNullOrEmpty())
            return
        // All items are answered, so the step name selects the submission; a missing or unlisted
        // step submits nothing. Returning here skips the increment, so currentIndex stays at the
        // list size.
        if (currentIndex == linearForm.size) {
            when (getStep()) {
                "questionnaire/your_position" -> {
                    viewModel.sendYourPositionInfo(formValues)
                }
                "questionnaire/personal_info" -> {
                    with(viewModel) {
                        sendPersonalInfo(
                            DeviceInfoCollector.collectDeviceInfo(requireActivity()),
                            formValues,
                            livingInfo,
                            registrationInfo
                        )
                    }
                }
                "questionnaire/work_info" -> {
                    with(viewModel) {
                        // Unlike the other two steps, sendWorkInfo is called inside a coroutine
                        // launched in the view model's scope.
                        viewModelScope.launch {
                            sendWorkInfo(
                                DeviceInfoCollector.collectDeviceInfo(requireActivity()),
                                formValues,
                                fieldworkInfoMap
                            )
                        }
                    }
                }
            }
            return
        }

        // The let captures the shown item's index as it, because currentIndex has already been
        // incremented by the time the listener fires.
        currentIndex.let {
            val currentType = linearForm[currentIndex].type
            when (currentType) {
                "list" -> {
                    val formListener: PersonalInfoFormFragment.FormValueListener =
                        object : PersonalInfoFormFragment.FormValueListener {
                            override fun onFormValueSelected(
                                formId: String,
                                value: String,
                                fieldworkInfoDomain: LinkedHashMap<String, String>?,
                                sourceId: String?
                            ) {
                                if (linearForm[it].id == "employment_type") {
                                    // These three employment types are recorded as having no main
                                    // income.
                                    val notHaveIncome = value == "Unemployed" || value == "Pensioner" || value == "Student"
                                    viewModel.settingsRepository.setIsNotHaveMainIncome(notHaveIncome)
                                }
                                formValues[formId] = value
                                if (fieldworkInfoDomain != null) {
                                    // The old map is emptied and replaced by the one from this
                                    // answer, so only the latest fieldwork data is kept.
                                    fieldworkInfoMap.clear()
                                    fieldworkInfoMap = fieldworkInfoDomain as LinkedHashMap<String, Any>
                                }
                                if (linearForm[it].id == "employment_type") {
                                     // Set before processForms runs, so the next item is created
                                     // with the matching work type. It is null if nothing matches
                                     // or the argument is absent.
                                     autoWorkType = arguments
                                        ?.getParcelableArrayList<AutoWorkTypeDomain>(
                                            "AUTO_WORK_VALUES"
                                        )
                                        ?.firstOrNull { it.employment_type == value }
                                }
                                // Every answer callback re-enters processForms, which shows the
                                // next item or submits once the index reaches the list size.
                                processForms()
                            }
                        }

                    val formFragment = PersonalInfoFormFragment.newInstance(
                        linearForm[currentIndex], autoWorkType,
                        false, getDesignInfo(), linearForm[currentIndex].isBackStep, getStep(), null
                    )
                    formFragment.formListener = formListener
                    showChildFragment(formFragment)
                }
                "calendar", "edittext" -> {
                    val editTextFragment = EditTextFormFragment.newInstance(
                        linearForm[currentIndex], autoWorkType, getDesignInfo(), null,
                        null, linearForm[currentIndex].isBackStep, getStep(), null, null
                    )
                    editTextFragment.listener = object : EditTextFormFragment.EditTextFormListener {
                        override fun onResult(formId: String, value: String, sharedText: String?, selectedId: String?) {
                            formValues[formId] = value
                            processForms()
                        }
                    }
                    showChildFragment(editTextFragment)
                }
                "switch" -> {
                    // The address_same_registration switch opens the address form, which also
                    // returns both addresses. Other switches use the branches fragment and store
                    // only the checked state.
                    if (linearForm[currentIndex].id == "address_same_registration") {
                        val childFragment = AddressFormFragment().apply {
                            setArgs(
                                AddressFormArgsInitializer(linearForm[currentIndex], getDesignInfo(),
                                    linearForm[currentIndex].isBackStep, getStep())
                            )
                            listener = object : AddressFormFragment.AddressListener {
                                override fun onAddressSaved(formId: String, isAddressSame: Boolean,
                                                            registrationInfo: RegistrationInfoDomain?, livingInfo: LivingInfoDomain?) {
                                    formValues[formId] = isAddressSame
                                    this@PersonalInfoContainerFragment3.livingInfo = livingInfo
                                    this@PersonalInfoContainerFragment3.registrationInfo = registrationInfo
                                    processForms()
                                }
                            }
                        }
                        showChildFragment(childFragment)
                    } else {
                        val childFragment = BranchesFragment().apply {
                            setArgs(PersonalInfoArgsInitializer(linearForm[currentIndex], false, null))
                            answerListener = object : BranchesFragment.AnswerListener {
                                override fun onResult(formId: String, isChecked: Boolean) {
                                    formValues[formId] = isChecked
                                    processForms()
                                }
                            }
                        }
                        showChildFragment(childFragment)
                    }
                }
                "info" -> {
                    // An info item stores no value; its start button only moves on to the next
                    // item.
                    val photoDocFragment = PhotoDocFormFragment.newInstance(
                        linearForm[currentIndex],
                        arguments?.getBoolean("EXTRA_IS_BACK_STEP"), getDesignInfo(), getStep(), true
                    )
                    photoDocFragment.listener = object : PhotoDocFormFragment.FinishPhotoDocListener {
                        override fun onStartClicked() {
                            processForms()
                        }
                    }
                    showChildFragment(photoDocFragment)
                }

            }
        }
        // Runs after the child is shown, not after it is answered, so currentIndex already points
        // past the visible item.
        currentIndex++
    }

    override fun showError(error: Result.Error) {
        for (errorItem in error.errors) {
            when (errorItem) {
                is ProtocolError -> {
                    // Protocol and connection errors close by popping the activity's fragment back
                    // stack, while a 500 without the error-screen flag closes with no action.
                    showErrorDialog(
                        message = errorItem.message
                            ?: getString(R.string.error_message),
                        designInfo = getDesignInfo(),
                        onClose = { requireActivity().supportFragmentManager.popBackStack() }
                    )
                }
                is Error500 -> {
                    if (errorItem.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = errorItem.message
                                ?: getString(R.string.error_500),
                            designInfo = getDesignInfo(),
                            onClose = { }
                        )
                    }

                }
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = getDesignInfo(),
                        onClose = {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    )
                }
                else -> {
                    // Error types not handled here pass the whole error, not just this item, to
                    // the base handling, once for each such item.
                    super.showError(error)
                }
            }
        }
    }

    /**
     * Both getters read the fragment arguments and return null when the arguments or the key are
     * absent.
     */
    fun getDesignInfo(): DesignInfo? {
        return arguments?.getParcelable("EXTRA_DESIGN_INFO")
    }

    fun getStep(): String? {
        return arguments?.getString("EXTRA_STEP")
    }
}
