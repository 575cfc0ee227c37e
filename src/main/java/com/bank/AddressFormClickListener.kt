package com.bank

import android.view.View
import com.bank.domain.model.auth.LivingInfoDomain
import com.rebbix.telviro.R

/**
 * Слушатель нажатий на кнопку отправки формы адреса.
 *
 * Проверяет поля формы адреса для получения кредитной карты,
 * собирает данные формы и переходит к следующему экрану анкеты.
 *
 * @property viewModel Фрагмент формы адреса: выбранные город и тип улицы, шаблоны валидации и навигация
 * @property binding Форма адреса, из полей которой собирается адрес
 */
class AddressFormClickListener(
        @JvmField val viewModel: CreditCardAddressFormFragment,
        @JvmField val binding: FragmentOpenCreditCardAddressFormBinding
) : View.OnClickListener {

    /**
     * Обрабатывает нажатие кнопки отправки формы адреса
     *
     * **Порядок проверки:**
     * - Город должен быть выбран
     * - Тип улицы должен быть выбран
     * - Название улицы не пустое и соответствует шаблону
     * - Номер дома не пустой и состоит из допустимых символов
     * - Корпус, если задан, состоит из допустимых символов
     * - Номер квартиры, если задан, соответствует шаблону
     *
     * Если всё верно, собирает [LivingInfoDomain], сохраняет его в контейнере анкеты
     * и показывает следующую форму.
     *
     * Кнопка блокируется на время обработки и разблокируется через 400ms.
     *
     * @param v View, которое инициировало событие (кнопка)
     */
    override fun onClick(v: View) {
        // Disabling the button keeps a double tap from saving the form and advancing twice.
        ViewUtils.disable(v)

        val formBinding = viewModel.binding

        // All six error states are cleared first, so only the error for the current attempt
        // remains visible.
        formBinding.clBetweenSelectCity.error = null
        formBinding.clBetweenSelectCity.isErrorEnabled = false
        formBinding.clBetweenSelectStreetType.error = null
        formBinding.clBetweenSelectStreetType.isErrorEnabled = false
        formBinding.textInputLayoutStreetName.error = null
        formBinding.textInputLayoutStreetName.isErrorEnabled = false
        formBinding.textInputLayoutHomeNumber.error = null
        formBinding.textInputLayoutHomeNumber.isErrorEnabled = false
        formBinding.textInputLayoutBuildingLetter.error = null
        formBinding.textInputLayoutBuildingLetter.isErrorEnabled = false
        formBinding.textInputLayoutApartmentNumber.error = null
        formBinding.textInputLayoutApartmentNumber.isErrorEnabled = false

        // The checks are evaluated in order and stop at the first failure, so at most one field
        // shows an error per tap.
        when {
            viewModel.selectedCity == null -> {
                formBinding.clBetweenSelectCity.isErrorEnabled = true
                formBinding.clBetweenSelectCity.error = viewModel.getString(R.string.auth_select_city)
            }
            viewModel.selectedStreetType == null -> {
                formBinding.clBetweenSelectStreetType.isErrorEnabled = true
                formBinding.clBetweenSelectStreetType.error =
                    viewModel.getString(R.string.auth_select_street_type)
            }
            // Street name and apartment errors set only the text, not isErrorEnabled; the city and
            // street type branches set both.
            formBinding.etStreetName.text == null ||
                StringUtils2.isBlank(formBinding.etStreetName.text) ||
                !viewModel.streetNamePattern.matcher(formBinding.etStreetName.text.toString()).matches() ->
                        formBinding.textInputLayoutStreetName.error =
                    viewModel.getString(R.string.auth_pers_info_invalid_name)
            // Blank or null text fails, so the home number is required, unlike the building and
            // apartment fields.
            formBinding.etHomeNumber.text == null ||
                StringUtils2.isBlank(formBinding.etHomeNumber.text) ||
                !viewModel.digitsPattern
                    .matcher(formBinding.etHomeNumber.text.toString())
                    .matches() ->
                    formBinding.textInputLayoutHomeNumber.error =
                        viewModel.getString(R.string.auth_pers_info_invalid_digit)
            // An empty building field passes; only non-blank text must match the digits pattern.
            formBinding.etBuildingLetter.text != null &&
                !StringUtils2.isBlank(formBinding.etBuildingLetter.text) &&
                !viewModel.digitsPattern
                    .matcher(formBinding.etBuildingLetter.text.toString())
                    .matches() ->
                    formBinding.textInputLayoutBuildingLetter.error =
                        viewModel.getString(R.string.auth_pers_info_invalid_digit)
            // An empty apartment field passes; only non-blank text must match the room number
            // pattern.
            formBinding.etApartmentNumber.text != null &&
                !StringUtils2.isBlank(formBinding.etApartmentNumber.text) &&
                !viewModel.roomNumberPattern
                    .matcher(formBinding.etApartmentNumber.text.toString())
                    .matches() ->
                    formBinding.textInputLayoutApartmentNumber.error =
                        viewModel.getString(R.string.auth_pers_info_invalid_room)
            else -> {
                val navigator = viewModel.navigator
                // Without a navigator the form is valid but nothing is saved and no screen
                // changes.
                if (navigator != null) {
                    val city = viewModel.selectedCity
                    val streetType = viewModel.selectedStreetType
                    // The null checks are repeated here because the properties are read again
                    // after validation; if either became null, null is stored.
                    val livingInfo =
                        if (city != null && streetType != null) {
                            // Missing district and region names become empty strings; postIndex
                            // and cityKindName are passed as they are.
                            LivingInfoDomain(
                                city.kodOblId.toString(),
                                city.districtId.toString(),
                                city.cityKindId.toString(),
                                city.id.toString(),
                                binding.etStreetName.text.toString(),
                                streetType.id.toString(),
                                streetType.name,
                                binding.etHomeNumber.text.toString(),
                                // official building designation (letter/liter/structure)
                                binding.etBuildingLetter.text.toString(),
                                binding.etApartmentNumber.text.toString(),
                                city.cityName,
                                city.districtName ?: "",
                                city.postIndex,
                                city.cityKindName,
                                city.districtNameText ?: "",
                                city.oblNameText ?: "",
                                city.oblName ?: ""
                            )
                        } else null

                    // The container and key come from the navigator and are cast without checks.
                    val container = navigator.target as PersonalInfoContainerFragment2
                    // The entry for this form is set to false before moving to the next form.
                    container.formValues[navigator.key as String] = false.toString()
                    container.livingInfo = livingInfo
                    container.showNextForm(null)
                }
            }
        }

        // ✅ AUTO-UNLOCK: Unlock button after 400ms delay
        v.postDelayed({ ViewUtils.enable(v) }, 400L)
    }
}
