/*
 * Collects a card holder's address (city, street type, street name, house, corp and flat number)
 * and, when a Design arrives in the arguments, recolors the next button and the fields' hints and
 * outlines. onViewCreated applies that styling first, then attaches a text watcher, a focus
 * listener and, for city and street type, a click listener to each field, and finally starts two
 * view-model subscriptions. validateField clears a field's error when given true and otherwise
 * checks the field. City and street type are judged by selectedCity and selectedStreetType, which
 * stay null until a choice is stored, and the other fields by the regex patterns.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.domain.model.address.City
import com.bank.domain.model.address.StreetType
import com.bank.domain.model.design.Design
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class CreditCardAddressFormFragment : BaseFragment2(R.layout.fragment_open_credit_card_address_form) {

    val binding by FragmentViewBinding.viewBinding(this, FragmentOpenCreditCardAddressFormBinding::bind)
    val viewModel by viewModel<QuestionnaireViewModel>()

    /**
     * The lookahead needs an uppercase letter from the listed set but consumes nothing, so that
     * letter also counts toward the run of 2 to 30 letters, apostrophes or hyphens; anything may
     * follow. For example, "Шевченка 5" matches, while "шевченка" fails the lookahead and "Ш"
     * alone is too short.
     */
    val streetNamePattern =
        Pattern.compile("^(?=[АБВГҐДЕЄЖЗИІЇЙКЛМНОПРСТУФХЦЧШЩЬЮЯ])([АБВГҐДЕЄЖЗИІЇЙКЛМНОПРСТУФХЦЧШЩЬЮЯабвгґдеєжзиіїйклмнопрстуфхцчшщьюя'-]{2,30}+).*$")
    /**
     * A number with no leading zero plus at most one trailing letter: "12" and "12А" match, but
     * "012" and "12АБ" do not.
     */
    val digitsPattern = Pattern.compile("^[1-9]\\d*((?:[А-Яа-яІЇіїґҐЄє]))?\$")
    /**
     * ASCII digits only, with leading zeros allowed, so "0" and "007" pass but "12а" fails.
     */
    val roomNumberPattern = Pattern.compile("^[0-9]+$")

    /**
     * Set outside this file once a city is picked; validateField checks this object rather than
     * the typed text.
     */
    var selectedCity: City? = null
    var selectedStreetType: StreetType? = null

    /** The container this form belongs to and the key its answer goes under (read by AddressFormClickListener). */
    class FormNavigator(val target: Any, val key: Any)

    var navigator: FormNavigator? = null

    override fun setNextButtonText() = with(binding) {
        btnNext.text = getString(R.string.button_text_next)
        tvTitle.text = getString(R.string.set_new_address_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")?.let { design ->
            with(binding) {
                // === Кнопка ===
                BankUtils.parseColorOrNull(design.buttonColor)?.let {
                    btnNext.backgroundTintList = ColorStateList.valueOf(it.toInt())
                }
                design.buttonCornerRadius?.let { radius ->
                    btnNext.cornerRadius =
                        scaleByDensity(resources, radius.toInt()).toInt()
                }

                // === Цвета для OutlinedBox ===
                val baseColor = BankUtils.parseColorOrNull(design.baseColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
                // Read from the city field before any hint colors are replaced, so the unfocused
                // state keeps the current default hint color.
                val defaultHintColor = binding.etCity.currentHintTextColor
                val outlineDefaultColor =
                    ContextCompat.getColor(requireContext(), R.color.outlined_edittext_color_selector)

                // ColorStateList takes the first state set that matches, and the empty set matches
                // every state, so the focused entry must stay first or base color would never
                // show.
                val hintColorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf()
                    ),
                    intArrayOf(baseColor, defaultHintColor)
                )

                val outlineColorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf()
                    ),
                    intArrayOf(baseColor, outlineDefaultColor)
                )

                // City and street type get only the hint color, so their outlines keep the stroke
                // colors from the layout.
                tilCity.defaultHintTextColor = hintColorStateList
                tilStreetType.defaultHintTextColor = hintColorStateList

                tilStreetName.defaultHintTextColor = hintColorStateList
                tilStreetName.setBoxStrokeColorStateList(outlineColorStateList)

                tilHouseNumber.defaultHintTextColor = hintColorStateList
                tilHouseNumber.setBoxStrokeColorStateList(outlineColorStateList)

                tilCorpNumber.defaultHintTextColor = hintColorStateList
                tilCorpNumber.setBoxStrokeColorStateList(outlineColorStateList)

                tilFlatNumber.defaultHintTextColor = hintColorStateList
                tilFlatNumber.setBoxStrokeColorStateList(outlineColorStateList)

                applyButtonState(true, btnNext, null, BankUtils.parseColorOrNull(design.buttonColor))
            }
        }

        with(binding) {
            ivBack.setOnClickListener(BackClickListener(this@CreditCardAddressFormFragment))
            ivSupportLogo.setOnClickListener(DebouncedClickListener5(this@CreditCardAddressFormFragment))

            // === Кнопка ===
            btnNext.setOnClickListener(AddressFormClickListener(this@CreditCardAddressFormFragment, binding))

            // === Поля ===
            etCity.addTextChangedListener(SurnameTextWatcher(0, binding, this@CreditCardAddressFormFragment))
            etStreetType.addTextChangedListener(FieldTextWatcher2(0, this@CreditCardAddressFormFragment, binding))
            etStreetName.addTextChangedListener(FormTextWatcher(0, this@CreditCardAddressFormFragment, binding))
            etHouseNumber.addTextChangedListener(HouseNumberTextWatcher(0, this@CreditCardAddressFormFragment, binding))
            etCorpNumber.addTextChangedListener(InputTextWatcher2(0, this@CreditCardAddressFormFragment, binding))
            etFlatNumber.addTextChangedListener(FlatNumberTextWatcher(this@CreditCardAddressFormFragment, binding))

            etCity.onFocusChangeListener =
                CityFocusListener(this@CreditCardAddressFormFragment, binding)
            // hasFocus is passed as the first argument: gaining focus clears the error, and losing
            // focus checks whether a street type was selected.
            etStreetType.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> validateField(hasFocus, "etStreetType", tilStreetType) }
            etStreetName.onFocusChangeListener =
                StreetNameFocusListener2(this@CreditCardAddressFormFragment, binding)
            etHouseNumber.onFocusChangeListener =
                HouseNumberFocusListener(this@CreditCardAddressFormFragment, binding)
            etCorpNumber.onFocusChangeListener =
                CorpNumberFocusListener2(this@CreditCardAddressFormFragment, binding)
            etFlatNumber.onFocusChangeListener =
                FlatNumberFocusListener(this@CreditCardAddressFormFragment, binding)

            etCity.setOnClickListener(CityFieldClickListener(this@CreditCardAddressFormFragment))

            etStreetType.setOnClickListener(StreetTypeClickListener(this@CreditCardAddressFormFragment))
        }

        viewModel.subscribeSearchCityFilter()
        viewModel.subscribeSearchStreetType()
    }

    override fun setToolbarTopMargin(inset: Int) {
        binding.clToolBar.inset(top = inset)
    }

    /**
     * Any fieldName not listed in the when leaves every field untouched when focus is lost.
     */
    fun validateField(isNextButtonState: Boolean, fieldName: String, valueHint: TextInputLayout) {
        if (isNextButtonState) {
            valueHint.error = null
            valueHint.isErrorEnabled = false
        } else {
            with(binding) {
                when (fieldName) {
                    "etCity" -> {
                        if (selectedCity == null) {
                            tilCity.isErrorEnabled = true
                            tilCity.error = getString(R.string.auth_select_city)
                        } else {
                            tilCity.error = null
                            tilCity.isErrorEnabled = false
                        }
                    }

                    "etStreetType" -> {
                        if (selectedStreetType == null) {
                            tilStreetType.isErrorEnabled = true
                            tilStreetType.error = getString(R.string.auth_select_street_type)
                        } else {
                            tilStreetType.error = null
                            tilStreetType.isErrorEnabled = false
                        }
                    }

                    "etStreetName" -> {
                        // Blank text is rejected before the regex runs, so an empty street name
                        // gets the invalid-name error.
                        if (etStreetName.text.isNullOrBlank() || !streetNamePattern.matcher(etStreetName.text.toString()).matches()) {
                            tilStreetName.error = getString(R.string.auth_pers_info_invalid_name)
                        } else {
                            tilStreetName.error = null
                            tilStreetName.isErrorEnabled = false
                        }
                    }

                    "etHouseNumber" -> {
                        // The house number is required, so blank input gets the same error as a
                        // malformed one such as "0".
                        if (etHouseNumber.text.isNullOrBlank() || !digitsPattern.matcher(etHouseNumber.text.toString()).matches()) {
                            tilHouseNumber.error = getString(R.string.auth_pers_info_invalid_digit)
                        } else {
                            tilHouseNumber.error = null
                            tilHouseNumber.isErrorEnabled = false
                        }
                    }

                    // Optional field: only a filled-in value is validated
                    "etCorpNumber" -> {
                        // A blank corp number skips the regex and goes to the branch that clears
                        // the error.
                        if (!etCorpNumber.text.isNullOrBlank() && !digitsPattern.matcher(etCorpNumber.text.toString()).matches()) {
                            tilCorpNumber.error = getString(R.string.auth_pers_info_invalid_digit)
                        } else {
                            tilCorpNumber.error = null
                            tilCorpNumber.isErrorEnabled = false
                        }
                    }

                    // Optional field: only a filled-in value is validated
                    "etFlatNumber" -> {
                        // As with corp number, an empty flat number clears the error, and only
                        // filled text must be all digits.
                        if (!etFlatNumber.text.isNullOrBlank() && !roomNumberPattern.matcher(etFlatNumber.text.toString()).matches()) {
                            tilFlatNumber.error = getString(R.string.auth_pers_info_invalid_room)
                        } else {
                            tilFlatNumber.error = null
                            tilFlatNumber.isErrorEnabled = false
                        }
                    }
                }
            }
        }
    }

    companion object
}
