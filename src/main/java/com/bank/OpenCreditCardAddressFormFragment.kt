/*
 * Drives an address form screen. onViewCreated wires click listeners and text watchers to the
 * bound fields, starts the city-search subscription and the street-type load, and observes profile
 * and messenger data from the view models. The watchers are built with this fragment and the
 * binding. updateNextButtonState enables the next button only when city, street type, street name
 * and house number are all non-blank. messengers caches the latest list emitted by cardViewModel.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.address.City
import com.bank.domain.model.address.StreetType
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class OpenCreditCardAddressFormFragment : BaseFragment2(R.layout.fragment_open_credit_card_address_form),
    MessengerBottomSheetDialog.MessengerListener {
    val binding by viewBinding(AddressFormBinding::bind)
    val addressViewModel: QuestionnaireViewModel by viewModel()
    private val mainViewModel: ProfileViewModel by viewModel()
    val cardViewModel: CardViewModel by viewModel()
    /**
     * Replaced whole by each emission of cardViewModel.messengers, and empty until the first one
     * arrives.
     */
    var messengers = listOf<Messenger>()
    var profile: Profile? = null

    var router: AddressFormListener? = null
    var city: City? = null
    var streetType: StreetType? = null

    // Capitalised Ukrainian word of 2 to 30 letters, apostrophes or hyphens
    val namePattern: Pattern =
        Pattern.compile("^(?=[\u0410\u0411\u0412\u0413\u0490\u0414\u0415\u0404\u0416\u0417\u0418\u0406\u0407\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042c\u042e\u042f])([\u0410\u0411\u0412\u0413\u0490\u0414\u0415\u0404\u0416\u0417\u0418\u0406\u0407\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042c\u042e\u042f\u0430\u0431\u0432\u0433\u0491\u0434\u0435\u0454\u0436\u0437\u0438\u0456\u0457\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044c\u044e\u044f'-]{2,30}+).*$")

    // Number not starting with zero, optionally followed by one Cyrillic letter
    val houseNumberPattern: Pattern =
        Pattern.compile("^[1-9]\\d*((?:[\u0410-\u042f\u0430-\u044f\u0406\u0407\u0456\u0457\u0491\u0490\u0404\u0454]))?$")
    /**
     * Accepts one or more ASCII digits only, so an empty string fails.
     */
    val digitsPattern: Pattern = Pattern.compile("^[0-9]+$")

    override fun setNextButtonText() {
        with(binding) {
            btnNext.text = getString(R.string.button_text_next)
            tvTitle.text = getString(R.string.set_new_address_title)
        }
    }

    /**
     * Implements MessengerBottomSheetDialog.MessengerListener and hands the chosen id to
     * cardViewModel unchanged.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        cardViewModel.setMainMessenger(mainMessengerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside binding.apply, this refers to the binding, so the fragment is captured first to
        // be passed to the listeners.
        val fragment = this
        binding.apply {
            ivBack.setOnClickListener(BackClickListener(fragment))
            btnNext.setOnClickListener(AddressFormClickListener2(fragment, this))
            etCity.addTextChangedListener(SearchTextWatcher(fragment, 0))
            etStreetType.addTextChangedListener(FieldTextWatcher(fragment, 2))
            etStreetName.addTextChangedListener(NameValidationWatcher(fragment, this))
            etHouseNumber.addTextChangedListener(InputValidationWatcher(1, this, fragment))
            etCorpNumber.addTextChangedListener(InputTextWatcher(2, this, fragment))
            etFlatNumber.addTextChangedListener(InputFieldWatcher(2, this, fragment))
            etStreetType.setOnClickListener(StreetTypeClickListener(fragment))
        }
        addressViewModel.subscribeSearchCityFilter()

        addressViewModel.getStreetTypes()

        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are registered
        // again on the next onViewCreated.
        mainViewModel.profile.observe(viewLifecycleOwner) { ResultCallback2(this, 18)(it) }

        cardViewModel.messengers.observe(viewLifecycleOwner) { messengers = it }
        cardViewModel.mainMessenger.observe(viewLifecycleOwner) { SwitchFunction1(this, 18)(it) }

        // These loads are requested after the observers above are attached, so each result reaches
        // them.
        cardViewModel.loadMessengers()
        cardViewModel.loadMainMessenger()
    }

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updateMargins(top = top)
    }

    /**
     * Reads the binding of the fragment passed in, not of this. Corp and flat numbers are not
     * required. Example: city, street type and street name filled but a blank house number calls
     * applyButtonState(false, btnNext).
     */
    fun updateNextButtonState(fragment: OpenCreditCardAddressFormFragment) {
        with(fragment.binding) {
            when {
                !etCity.text.isNullOrBlank() &&
                        !etStreetType.text.isNullOrBlank() &&
                        !etStreetName.text.isNullOrBlank() &&
                        !etHouseNumber.text.isNullOrBlank()
                -> fragment.applyButtonState(true, btnNext)

                else ->
                    fragment.applyButtonState(false, btnNext)
            }
        }
    }

    companion object
}
