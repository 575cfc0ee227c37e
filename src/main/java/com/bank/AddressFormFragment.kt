/*
 * Collects a registration address and, when the user says it differs, a separate living address,
 * then hands both to the host. onViewCreated styles the screen from the design-info argument and
 * calls setupListeners only if the personal-info argument is present. setupListeners wires
 * everything else. The Yes/No cards, text watchers and focus listeners feed validateField. Taps on
 * the city and street-type fields open search dialogs, and their picks fill the selected* fields.
 * Those fields are shared by the dialog callbacks, validateField and the two create* builders.
 * Next turns them, plus the typed text, into domain objects for listener.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.databinding.FragmentPersonalInfoAddressFormBinding
import com.bank.domain.model.address.City
import com.bank.domain.model.address.StreetType
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

/**
 * Search dialogs are shown through the parent container fragment and closed by popping the parent
 * fragment manager. Results leave this fragment only through listener, never as a return value.
 */
class AddressFormFragment :
    BaseFragment2(R.layout.fragment_personal_info_address_form) {

    /**
     * Every handler reads views through this binding. All of them are registered from
     * onViewCreated, so they only run while a view exists.
     */
    val binding by viewBinding(FragmentPersonalInfoAddressFormBinding::bind)
    /**
     * Supplies the city and street-type search results that the dialogs observe. Its search
     * subscriptions are started at the end of setupListeners.
     */
    private val personalInfoViewModel: QuestionnaireViewModel by viewModel()
    /**
     * Stays null until Yes or No is tapped. Next sends `== true`, so an untouched choice is
     * reported as false.
     */
    private var sameAddressAsRegistration: Boolean? = null
    /**
     * Must be set by the host before Next is tapped. While it is null, Next does nothing.
     */
    var listener: AddressListener? = null
    /**
     * The four selected* fields change only when an item is picked in a search dialog; typing into
     * a city or street-type field never sets them. validateField treats null as an error. Each
     * create* builder returns null unless both its city and street type are set.
     */
    private var selectedCity: City? = null
    private var selectedStreetType: StreetType? = null
    private var selectedLiveCity: City? = null
    private var selectedLiveStreetType: StreetType? = null

    /**
     * Gets the id of the personal-info step, the Yes/No answer and both built addresses in one
     * call. Either address is null when its city or street type was not picked.
     */
    interface AddressListener {
        fun onAddressSaved(
            actionType: String,
            sameAddressAsRegistration: Boolean,
            registrationInfo: RegistrationInfoDomain?,
            livingInfo: LivingInfoDomain?
        )
    }

    /**
     * Used only to draw the onboarding progress bar, and only when an EXTRA_STEP argument is
     * present.
     */
    private val livingViewModel: OnboardingProgressViewModel by viewModel()

    /**
     * The lookahead requires the first character to come from the first listed set. The group then
     * consumes 2 to 30 characters from the wider set, which also allows apostrophe and hyphen, and
     * `.*` accepts anything after that. So a one-character string fails, a string starting with a
     * digit fails, and the 30 limit does not cap the total length.
     */
    private val namePattern = Pattern.compile("^(?=[\u0410\u0411\u0412\u0413\u0490\u0414\u0415\u0404\u0416\u0417\u0418\u0406\u0407\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042c\u042e\u042f])([\u0410\u0411\u0412\u0413\u0490\u0414\u0415\u0404\u0416\u0417\u0418\u0406\u0407\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042c\u042e\u042f\u0430\u0431\u0432\u0433\u0491\u0434\u0435\u0454\u0436\u0437\u0438\u0456\u0457\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044c\u044e\u044f'-]{2,30}+).*\$")
    /**
     * A number whose first digit is 1-9, optionally followed by one listed letter (optionally
     * hyphenated), then optionally "/" or "-" and a second number of the same form. For example
     * "12", "12/3" and "12-3" match, while "0", "12/" and "12/03" fail because each number must
     * start with 1-9.
     */
    private val houseNumberPattern = Pattern.compile("^[1-9]\\d*(?:-?[\u0410-\u042f\u0430-\u044f\u0406\u0407\u0457\u0490\u0491\u0404\u0454])?(?:[\\/-][1-9]\\d*(?:[\u0410-\u042f\u0430-\u044f\u0406\u0407\u0457\u0490\u0491\u0404\u0454])?)?\$")
    /**
     * In practice this accepts digits followed by at most one listed letter. The `^` inside the
     * repeated group cannot match again after the start, so "0" and "12" match but "12-3" and "12
     * " fail.
     */
    private val roomNumberPattern = Pattern.compile("(^[0-9]+([\u0410-\u042f\u0430-\u044f\u0406\u0407\u0457\u0490\u0491\u0404\u0454])?)+\$")

    /**
     * Pushes the toolbar down by the status-bar height so it is not drawn underneath it.
     */
    override fun setToolbarTopMargin(statusBarHeight: Int) {
        binding.clToolBar.applyInsets(top = statusBarHeight)
    }

    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)
        binding.tvYes.text = getString(ua.telviro.R.string.yes)
        binding.tvNo.text = getString(ua.telviro.R.string.no)
        binding.tvRegistrationInfoTitle.text = getString(R.string.address_registration)
    }

    /**
     * Order matters: progress binding and design styling only touch views, and listeners are
     * attached last, once the personal info has been read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a step argument, both the progress container and its title are hidden.
        if (arguments?.getString("EXTRA_STEP") != null) {
            livingViewModel.progress.observe(viewLifecycleOwner) { data ->
                data.data?.let {
                    // Emissions without data are skipped. The step name is re-read from arguments
                    // on every emission.
                    OnboardingProgressView.bindProgress(layoutInflater, binding.llProgressContainer, binding.tvProgressTitle, arguments?.getString("EXTRA_STEP"), it, BankUtils.parseColorOrNull(getDesignInfo()?.baseColor))
                }
            }
            // Called after the observer is registered, so the first progress result already has a
            // receiver.
            livingViewModel.subscribeOnboardingProgress()
        } else {
            binding.llProgressContainer.hide()
            binding.tvProgressTitle.hide()
        }

        // All button and field colouring is skipped when no design info was passed, leaving the
        // layout's defaults.
        getDesignInfo()?.let { designInfo ->
            designInfo.buttonTintColor(BankUtils)?.let { defaultColor ->
                binding.btnNext.backgroundTintList = ColorStateList.valueOf(defaultColor.toInt())
            }
            BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let { binding.btnNext.setTextColor(it) }
            designInfo.buttonCornerRadius?.let {
                // The corner radius is scaled against the display metrics through scaleByDensity
                // before it is applied.
                binding.btnNext.cornerRadius = scaleByDensity(resources, it.toInt()).toInt()
            }

            // Falls back to the app's green when the base colour is missing or cannot be parsed.
            val hintGreenColor = BankUtils.parseColorOrNull(designInfo.baseColor) ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
            // The unfocused hint colour is taken from tvNo's current hint colour, so the default
            // hint look is kept.
            val hintGreyColor = binding.tvNo.currentHintTextColor
            val borderNoColor = ContextCompat.getColor(requireContext(), R.color.outlined_edittext_color_selector)
            // The focused state is listed first because a ColorStateList uses the first matching
            // state set. The empty set acts as the default; reversing the order would make the
            // green never show.
            val colorStateListOfHint = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                intArrayOf(hintGreenColor, hintGreyColor)
            )
            val colorStateListOfBorder = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                intArrayOf(hintGreenColor, borderNoColor)
            )
            // The city and street-type fields only get hint colours. The typed-text fields also
            // get a border colour list.
            with(binding) {
                tilCity.setDefaultHintTextColor(colorStateListOfHint)
                tilStreetType.setDefaultHintTextColor(colorStateListOfHint)
                tilStreetName.setDefaultHintTextColor(colorStateListOfHint)
                tilStreetName.setBoxStrokeColorStateList(colorStateListOfBorder)
                tilHouseNumber.setDefaultHintTextColor(colorStateListOfHint)
                tilHouseNumber.setBoxStrokeColorStateList(colorStateListOfBorder)
                tilCorpNumber.setDefaultHintTextColor(colorStateListOfHint)
                tilCorpNumber.setBoxStrokeColorStateList(colorStateListOfBorder)
                tilFlatNumber.setDefaultHintTextColor(colorStateListOfHint)
                tilFlatNumber.setBoxStrokeColorStateList(colorStateListOfBorder)

                tilLiveCity.setDefaultHintTextColor(colorStateListOfHint)
                tilLiveStreetType.setDefaultHintTextColor(colorStateListOfHint)
                tilLiveStreetName.setDefaultHintTextColor(colorStateListOfHint)
                tilLiveStreetName.setBoxStrokeColorStateList(colorStateListOfBorder)
                tilLiveHouseNumber.setDefaultHintTextColor(colorStateListOfHint)
                tilLiveHouseNumber.setBoxStrokeColorStateList(colorStateListOfBorder)
                tilLiveCorpNumber.setDefaultHintTextColor(colorStateListOfHint)
                tilLiveCorpNumber.setBoxStrokeColorStateList(colorStateListOfBorder)
                tilLiveFlatNumber.setDefaultHintTextColor(colorStateListOfHint)
                tilLiveFlatNumber.setBoxStrokeColorStateList(colorStateListOfBorder)
            }

            // The Next button is styled as enabled here. Nothing in this class disables it later.
            applyButtonState(
                true,
                binding.btnNext,
                BankUtils.parseColorOrNull(designInfo.buttonTextColor),
                BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)
            )
        }

        // If this argument is missing, setupListeners never runs. Then no button, validator or
        // search dialog is wired.
        val personalInfo = arguments?.getParcelable<PersonalInfoDomain>("EXTRA_PERSONAL_INFO_FORM")
        personalInfo?.let { setupListeners(it) }
    }

    private fun setupListeners(personalInfo: PersonalInfoDomain) {
        binding.ivClose.setOnClickListener { requireActivity().finish() }
        // The default of true applies only when arguments itself is null. With arguments present
        // but no such key, getBoolean returns false and the back arrow is hidden.
        binding.ivBack.setVisible(arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: true)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.ivSupportLogo.setOnClickListener { showSupportDialog() }
        binding.tvTitle.text = personalInfo.title
        binding.tvYesNoTitle.text = personalInfo.description

        // Choosing Yes hides the living-address block. Any values already entered there are kept
        // and still sent on Next.
        binding.mcvYes.setOnClickListener {
            sameAddressAsRegistration = true
            binding.llAdress.isVisible = false
            applyFieldColors(sameAddressAsRegistration)
        }

        // Choosing No shows the living-address block. applyFieldColors then swaps which card looks
        // selected.
        binding.mcvNo.setOnClickListener {
            sameAddressAsRegistration = false
            binding.llAdress.isVisible = true
            applyFieldColors(sameAddressAsRegistration)
        }

        // Both addresses are rebuilt from current state on every tap, regardless of the Yes/No
        // answer. No validation is run before sending.
        binding.btnNext.setOnClickListener {
            listener?.onAddressSaved(personalInfo.id, sameAddressAsRegistration == true, createRegistrationInfo(), createLivingInfo())
        }

        // Each text watcher passes false, which makes validateField check the field named by the
        // key rather than clear it.
        binding.etCity.doAfterTextChanged { validateField(false, "etCity", binding.tilCity) }

        binding.etStreetType.doAfterTextChanged { validateField(false, "etStreetType", binding.tilStreetType) }

        // live address
        binding.etLiveCity.doAfterTextChanged { validateField(false, "etLiveCity", binding.tilLiveCity) }

        binding.etLiveStreetType.doAfterTextChanged { validateField(false, "etLiveStreetType", binding.tilLiveStreetType) }

        binding.etStreetName.doAfterTextChanged { validateField(false, "etStreetName", binding.tilStreetName) }

        binding.etLiveStreetName.doAfterTextChanged { validateField(false, "etLiveStreetName", binding.tilLiveStreetName) }

        binding.etHouseNumber.doAfterTextChanged { validateField(false, "etHouseNumber", binding.tilHouseNumber) }

        binding.etLiveHouseNumber.doAfterTextChanged { validateField(false, "etLiveHouseNumber", binding.tilLiveHouseNumber) }

        binding.etCorpNumber.doAfterTextChanged { validateField(false, "etCorpNumber", binding.tilCorpNumber) }

        binding.etLiveCorpNumber.doAfterTextChanged { validateField(false, "etLiveCorpNumber", binding.tilLiveCorpNumber) }

        binding.etFlatNumber.doAfterTextChanged { validateField(false, "etFlatNumber", binding.tilFlatNumber) }

        binding.etLiveFlatNumber.doAfterTextChanged { validateField(false, "etLiveFlatNumber", binding.tilLiveFlatNumber) }

        // focus listeners
        binding.etCity.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etCity", binding.tilCity) }
        // Gaining focus passes true and clears the field's error. Losing focus passes false and
        // validates, so errors appear when the user leaves a field.
        binding.etLiveCity.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etLiveCity", binding.tilLiveCity) }
        binding.etStreetType.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etStreetType", binding.tilStreetType) }
        binding.etLiveStreetType.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etLiveStreetType", binding.tilLiveStreetType) }
        binding.etStreetName.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etStreetName", binding.tilStreetName) }
        binding.etLiveStreetName.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etLiveStreetName", binding.tilLiveStreetName) }
        binding.etHouseNumber.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etHouseNumber", binding.tilHouseNumber) }
        binding.etLiveHouseNumber.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etLiveHouseNumber", binding.tilLiveHouseNumber) }
        binding.etCorpNumber.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etCorpNumber", binding.tilCorpNumber) }
        binding.etLiveCorpNumber.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etLiveCorpNumber", binding.tilLiveCorpNumber) }
        binding.etFlatNumber.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etFlatNumber", binding.tilFlatNumber) }
        binding.etLiveFlatNumber.setOnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etLiveFlatNumber", binding.tilLiveFlatNumber) }

        // search dialog openers
        binding.etCity.setOnClickListener { openCitySearch(false) }
        // The same dialog opener serves both addresses. The flag decides which selected* field and
        // view the pick is written to.
        binding.etLiveCity.setOnClickListener { openCitySearch(true) }
        binding.etStreetType.setOnClickListener { openStreetTypeSearch(false) }
        binding.etLiveStreetType.setOnClickListener { openStreetTypeSearch(true) }

        // Starts the view model's search streams once per setup. The dialogs only observe their
        // results.
        personalInfoViewModel.subscribeSearchCityFilter()
        personalInfoViewModel.subscribeSearchStreetType()
    }

    /**
     * Read fresh from arguments on every call; null when no design info was passed.
     */
    fun getDesignInfo(): DesignInfo? = arguments?.getParcelable("EXTRA_DESIGN_INFO")

    /**
     * Builds a city search dialog whose callbacks feed queries to the view model and write the
     * pick into the chosen address. It is shown only when the parent is one of the two container
     * types; under any other or no parent nothing is shown.
     */
    fun openCitySearch(isLiveAddress: Boolean) {
        val title = getString(R.string.auth_pers_info_city)
        val dialog = SearchDialog.newInstance(title, BankUtils.parseColorOrNull(getDesignInfo()?.baseColor)) as SearchDialog<City>
        dialog.listener = object : SearchDialog.Listener<City> {
            override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding =
                LayoutSearchCityItemBinding.inflate(layoutInflater, parent, attachToParent)
            override fun createAdapter(binding: ViewBinding): BindingViewHolder3<City> = CityItemViewHolder(binding)
            override fun onResume2() {
                // Found cities are shown in the dialog while its view lives.
                personalInfoViewModel.citiesState.observe(dialog.viewLifecycleOwner) { ResultObserver2(dialog, 7)(it) }
            }
            override fun onQueryChanged(query: String) {
                // Each query change starts a prefix search. Results arrive through citiesState,
                // observed in onResume2.
                personalInfoViewModel.searchCityByPrefixFilter(query)
            }
            // A pick stores the city, writes its formatted text, moves the cursor to the end, and
            // re-runs validation so a previous "select city" error clears. The dialog is then
            // popped.
            override fun onItemSelected(clickItem: City) {
                if (clickItem is City) {
                    if (isLiveAddress) {
                        selectedLiveCity = clickItem
                        with(binding) {
                            etLiveCity.setText(formatCityText(clickItem))
                            // setText resets the cursor to the start. This moves it after the
                            // newly set text.
                            etLiveCity.setSelection(etLiveCity.text!!.length)
                            validateField(false, "etLiveCity", tilLiveCity)
                        }
                    } else {
                        selectedCity = clickItem
                        with(binding) {
                            etCity.setText(formatCityText(clickItem))
                            etCity.setSelection(etCity.text!!.length)
                            validateField(false, "etCity", tilCity)
                        }
                    }
                }
                // The dialog is closed whether or not the pick was applied.
                parentFragmentManager.popBackStack()
            }
            override fun close() { parentFragmentManager.popBackStack() }
        }
        // `when` has no branch for null or other parents, so in those cases the dialog is created
        // but never shown.
        parentFragment.let { parent ->
            when (parent) {
                is PersonalInfoContainerFragment3 -> parent.showChildFragment(dialog)
                is com.bank.creditdnepr.ui_new_design.reidentification.PersonalInfoContainerFragment -> parent.showChildFragment(dialog)
            }
        }
    }

    /**
     * Works like openCitySearch, but the street types are requested when the dialog resumes, and
     * the keyboard is hidden after showing it.
     */
    fun openStreetTypeSearch(isLiveAddress: Boolean) {
        val title = getString(R.string.auth_pers_info_street_type)
        val dialog = SearchDialog.newInstance(title, BankUtils.parseColorOrNull(getDesignInfo()?.baseColor)) as SearchDialog<StreetType>
        dialog.listener = object : SearchDialog.Listener<StreetType> {
            override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding =
                LayoutSearchCityItemBinding.inflate(layoutInflater, parent, attachToParent)
            // Street types reuse the city item layout and are bound by their own view holder.
            override fun createAdapter(binding: ViewBinding): BindingViewHolder3<StreetType> = StreetTypeItemViewHolder(binding)
            override fun onResume2() {
                // The street types are loaded once observed; typing then filters them.
                personalInfoViewModel.streetTypesState.observe(dialog.viewLifecycleOwner) { ResultObserver2(dialog, 7)(it) }
                personalInfoViewModel.getStreetTypes()
            }
            override fun onQueryChanged(query: String) {
                personalInfoViewModel.searchStreetByPrefixFilter(query)
            }
            override fun onItemSelected(clickItem: StreetType) {
                if (clickItem is StreetType) {
                    if (isLiveAddress) {
                        selectedLiveStreetType = clickItem
                        with(binding) {
                            // Only the street type's name is shown, while its id goes into the
                            // built address.
                            etLiveStreetType.setText(clickItem.name)
                            etLiveStreetType.setSelection(etLiveStreetType.text!!.length)
                            validateField(false, "etLiveStreetType", tilLiveStreetType)
                        }
                    } else {
                        selectedStreetType = clickItem
                        with(binding) {
                            etStreetType.setText(clickItem.name)
                            etStreetType.setSelection(etStreetType.text!!.length)
                            validateField(false, "etStreetType", tilStreetType)
                        }
                    }
                }
                parentFragmentManager.popBackStack()
            }
            override fun close() { parentFragmentManager.popBackStack() }
        }
        parentFragment.let { parent ->
            when (parent) {
                is PersonalInfoContainerFragment3 -> parent.showChildFragment(dialog)
                is com.bank.creditdnepr.ui_new_design.reidentification.PersonalInfoContainerFragment -> parent.showChildFragment(dialog)
            }
        }
        // Hides the keyboard opened by the tapped field so it does not cover the dialog.
        FragmentNavigator.hideKeyboard(requireActivity())
    }

    /**
     * Builds a two-line label: kind and name, then a grey region line. The presence checks use
     * districtName and oblName, but the text appended is districtNameText and oblNameText. For
     * example kind "town", name "Elm", no district and oblast text "North" gives "town Elm\nNorth"
     * with "North" grey. With neither present the second line is empty.
     */
    private fun formatCityText(city: City): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(city.cityKindName)
        builder.append(" ")
        builder.append(city.cityName)
        builder.append("\n")
        val regionBuilder = SpannableStringBuilder()
        if (city.districtName != null) {
            regionBuilder.append(city.districtNameText)
        }
        if (city.oblName != null) {
            if (city.districtName != null) {
                regionBuilder.append(", ")
            }
            regionBuilder.append(city.oblNameText)
        }
        // The grey span covers the whole region text. Its inclusive end means text typed right
        // after it in the field takes the same colour.
        regionBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.grey_text_color_description)),
            0,
            regionBuilder.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.append(regionBuilder)
        return builder
    }

    /**
     * Does nothing while no answer is chosen. For Yes, the Yes card gets the base-colour stroke
     * and selected fill, and the No card grey stroke and white fill. For No, the two cards swap
     * those colours.
     */
    private fun applyFieldColors(sameAddress: Boolean?) {
        sameAddress?.let { isYes ->
            val context = binding.root.context

            val activeStrokeColor = if (isYes) {
                BankUtils.parseColorOrNull(getDesignInfo()?.baseColor) ?: ContextCompat.getColor(context, R.color.green_new_design)
            } else {
                ContextCompat.getColor(context, R.color.grey_time_item_border)
            }

            val activeFillColor = if (isYes) {
                BankUtils.parseColorOrNull(getDesignInfo()?.selectedElementColor) ?: ContextCompat.getColor(context, R.color.background_logo_progress)
            } else {
                ContextCompat.getColor(context, ua.telviro.R.color.white)
            }

            val inactiveStrokeColor = if (isYes) {
                ContextCompat.getColor(context, R.color.grey_time_item_border)
            } else {
                BankUtils.parseColorOrNull(getDesignInfo()?.baseColor) ?: ContextCompat.getColor(context, R.color.green_new_design)
            }

            val inactiveFillColor = if (isYes) {
                ContextCompat.getColor(context, ua.telviro.R.color.white)
            } else {
                BankUtils.parseColorOrNull(getDesignInfo()?.selectedElementColor) ?: ContextCompat.getColor(context, R.color.background_logo_progress)
            }

            binding.mcvYes.setStrokeColor(ColorStateList.valueOf(activeStrokeColor))
            binding.mcvYes.backgroundTintList = ColorStateList.valueOf(activeFillColor)

            binding.mcvNo.setStrokeColor(ColorStateList.valueOf(inactiveStrokeColor))
            binding.mcvNo.backgroundTintList = ColorStateList.valueOf(inactiveFillColor)
        }
    }

    /**
     * Built from the living-address picks and fields. Numeric ids are sent as strings, typed
     * fields are sent as typed (possibly empty), and missing district or oblast values become "".
     */
    private fun createLivingInfo(): LivingInfoDomain? {
        val liveCity = selectedLiveCity
        val liveStreetType = selectedLiveStreetType

        return if (liveCity != null && liveStreetType != null) {
            LivingInfoDomain(
                kodOblId = liveCity.kodOblId.toString(),
                districtId = liveCity.districtId.toString(),
                cityKindId = liveCity.cityKindId.toString(),
                cityId = liveCity.id.toString(),
                street = binding.etLiveStreetName.text.toString(),
                streetTypeId = liveStreetType.id.toString(),
                streetTypeName = liveStreetType.name,
                houseNumber = binding.etLiveHouseNumber.text.toString(),
                corpNumber = binding.etLiveCorpNumber.text.toString(),
                flatNumber = binding.etLiveFlatNumber.text.toString(),
                cityName = liveCity.cityName,
                districtName = liveCity.districtName ?: "",
                postIndex = liveCity.postIndex,
                cityKindName = liveCity.cityKindName,
                districtNameText = liveCity.districtNameText ?: "",
                oblNameText = liveCity.oblNameText ?: "",
                oblName = liveCity.oblName ?: "",
            )
        } else {
            null
        }
    }

    /**
     * Built like [createLivingInfo], from the registration address's own picks and fields.
     */
    private fun createRegistrationInfo(): RegistrationInfoDomain? {
        val city = selectedCity
        val streetType = selectedStreetType

        // Both the city and the street type must be picked; otherwise no registration info is
        // built.
        return if (city != null && streetType != null) {
            // The registration picks and fields fill the addr_living_* keys. kodOblId goes to
            // addr_living_state and districtId to addr_living_region, with missing names sent as
            // "".
            RegistrationInfoDomain(
                addr_living_state = city.kodOblId.toString(),
                addr_living_region = city.districtId.toString(),
                addr_living_city_type = city.cityKindId.toString(),
                addr_living_city = city.id.toString(),
                addr_living_street_type = streetType.id.toString(),
                addr_living_street = binding.etStreetName.text.toString(),
                addr_living_house = binding.etHouseNumber.text.toString(),
                addr_living_korp = binding.etCorpNumber.text.toString(),
                addr_living_apartment = binding.etFlatNumber.text.toString(),
                addr_living_districtNameText = city.districtNameText ?: "",
                addr_living_cityKindName = city.cityKindName,
                addr_living_districtName = city.districtName ?: "",
                addr_living_oblName = city.oblName ?: "",
                addr_living_oblNameText = city.oblNameText ?: "",
                addr_living_postIndex = city.postIndex,
                addr_living_cityName = city.cityName,
                addr_living_street_typeName = streetType.name,
            )
        } else {
            null
        }
    }

    // Clears the error of the given layout when the flag is set, otherwise validates the field named by the key.
    fun validateField(isValid: Boolean, errorString: String, field: TextInputLayout) {
        if (isValid) {
            field.apply {
                error = null
                isErrorEnabled = false
            }
        } else {
            // The key must match one of the literals below exactly. Any other key leaves every
            // layout untouched.
            when (errorString) {
                "etCorpNumber" -> {
                    // The corpus field may be empty. Non-empty text must match the house-number
                    // pattern, so "2" passes and "2/" shows an error.
                    if (!binding.etCorpNumber.text.isNullOrBlank() && !houseNumberPattern.matcher(binding.etCorpNumber.text.toString()).matches()) {
                        binding.tilCorpNumber.apply { error = getString(R.string.auth_pers_info_invalid_digit) }
                    } else {
                        binding.tilCorpNumber.apply { error = null; isErrorEnabled = false }
                    }
                }
                "etCity" -> {
                    // Validity depends only on whether a city was picked in the dialog, not on the
                    // text in the field.
                    if (selectedCity == null) {
                        binding.tilCity.apply {
                            isErrorEnabled = true
                            error = getString(R.string.auth_select_city)
                        }
                    } else {
                        binding.tilCity.apply {
                            error = null
                            isErrorEnabled = false
                        }
                    }
                }
                "etStreetName" -> {
                    // Street name is required: blank text is an error as well as text that fails
                    // the name pattern.
                    if (!binding.etStreetName.text.isNullOrBlank() && namePattern.matcher(binding.etStreetName.text.toString()).matches()) {
                        binding.tilStreetName.apply { error = null; isErrorEnabled = false }
                    } else {
                        binding.tilStreetName.apply { error = getString(R.string.auth_pers_info_invalid_name) }
                    }
                }
                "etStreetType" -> {
                    if (selectedStreetType == null) {
                        binding.tilStreetType.apply {
                            isErrorEnabled = true
                            error = getString(R.string.auth_select_street_type)
                        }
                    } else {
                        binding.tilStreetType.apply {
                            error = null
                            isErrorEnabled = false
                        }
                    }
                }
                "etFlatNumber" -> {
                    // The flat field may be empty. Non-empty text such as "12" passes, while
                    // "12-3" shows an error.
                    if (!binding.etFlatNumber.text.isNullOrBlank() && !roomNumberPattern.matcher(binding.etFlatNumber.text.toString()).matches()) {
                        binding.tilFlatNumber.apply { error = getString(R.string.auth_pers_info_invalid_room) }
                    } else {
                        binding.tilFlatNumber.apply { error = null; isErrorEnabled = false }
                    }
                }
                "etLiveCity" -> {
                    // Same rule as the registration city, applied to the living-address pick.
                    if (selectedLiveCity == null) {
                        binding.tilLiveCity.apply {
                            isErrorEnabled = true
                            error = getString(R.string.auth_select_city)
                        }
                    } else {
                        binding.tilLiveCity.apply {
                            error = null
                            isErrorEnabled = false
                        }
                    }
                }
                "etLiveHouseNumber" -> {
                    // Unlike the corpus and flat fields, the house number is required: blank text
                    // is an error.
                    if (!binding.etLiveHouseNumber.text.isNullOrBlank() && houseNumberPattern.matcher(binding.etLiveHouseNumber.text.toString()).matches()) {
                        binding.tilLiveHouseNumber.apply { error = null; isErrorEnabled = false }
                    } else {
                        binding.tilLiveHouseNumber.apply { error = getString(R.string.auth_pers_info_invalid_digit) }
                    }
                }
                "etLiveCorpNumber" -> {
                    // Optional like the registration corpus field, and checked with the same
                    // house-number pattern.
                    if (!binding.etLiveCorpNumber.text.isNullOrBlank() && !houseNumberPattern.matcher(binding.etLiveCorpNumber.text.toString()).matches()) {
                        binding.tilLiveCorpNumber.apply { error = getString(R.string.auth_pers_info_invalid_digit) }
                    } else {
                        binding.tilLiveCorpNumber.apply { error = null; isErrorEnabled = false }
                    }
                }
                "etLiveStreetName" -> {
                    // Required, with the same name pattern as the registration street name.
                    if (!binding.etLiveStreetName.text.isNullOrBlank() && namePattern.matcher(binding.etLiveStreetName.text.toString()).matches()) {
                        binding.tilLiveStreetName.apply { error = null; isErrorEnabled = false }
                    } else {
                        binding.tilLiveStreetName.apply { error = getString(R.string.auth_pers_info_invalid_name) }
                    }
                }
                "etLiveStreetType" -> {
                    // Valid only once a living street type has been picked in the dialog.
                    if (selectedLiveStreetType == null) {
                        binding.tilLiveStreetType.apply {
                            isErrorEnabled = true
                            error = getString(R.string.auth_select_street_type)
                        }
                    } else {
                        binding.tilLiveStreetType.apply {
                            error = null
                            isErrorEnabled = false
                        }
                    }
                }
                "etLiveFlatNumber" -> {
                    // Optional, checked with the room pattern like the registration flat field.
                    if (!binding.etLiveFlatNumber.text.isNullOrBlank() && !roomNumberPattern.matcher(binding.etLiveFlatNumber.text.toString()).matches()) {
                        binding.tilLiveFlatNumber.apply { error = getString(R.string.auth_pers_info_invalid_room) }
                    } else {
                        binding.tilLiveFlatNumber.apply { error = null; isErrorEnabled = false }
                    }
                }
                "etHouseNumber" -> {
                    // Required: blank text or text failing the house-number pattern, such as "0",
                    // shows an error.
                    if (!binding.etHouseNumber.text.isNullOrBlank() && houseNumberPattern.matcher(binding.etHouseNumber.text.toString()).matches()) {
                        binding.tilHouseNumber.apply { error = null; isErrorEnabled = false }
                    } else {
                        binding.tilHouseNumber.apply { error = getString(R.string.auth_pers_info_invalid_digit) }
                    }
                }
            }
        }
    }

    companion object
}
