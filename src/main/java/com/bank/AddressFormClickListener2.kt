/*
 * Validates the address form when its confirm view is clicked. It checks city, street type, street
 * name, house number, building and apartment in that order, and stops at the first field that
 * fails by putting an error on that field's input layout. Each check that passes clears that
 * field's old error, so fields after a failure keep whatever error they had before. When every
 * check passes and the fragment has a router, it builds a LivingInfoDomain and stores it on the
 * router's OpenCreditCardMainFragment. It then records the answer "false" for the router's
 * question id.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.domain.model.auth.LivingInfoDomain
import com.rebbix.telviro.R

class AddressFormClickListener2(
    private val fragment: OpenCreditCardAddressFormFragment,
    private val binding: AddressFormBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Blocks repeat taps while validation runs; the re-enable at the end is posted after any
        // break, so the view never stays disabled.
        ViewUtils.disableClick(v)

        do {
            // City and street type are picked rather than typed, so a null selection is their only
            // failing case; this error text is a literal, not a resource.
            if (fragment.city == null) {
                fragment.binding.tilCity.error = "Оберыть населенний пункт"
                break
            }
            else {
                fragment.binding.tilCity.error = null
            }

            if (fragment.streetType == null) {
                fragment.binding.tilStreetType.error = "Оберіть тип вулиці"
                break
            }
            else {
                fragment.binding.tilStreetType.error = null
            }

            // Null or empty text becomes "", which the non-empty test below rejects.
            val effectiveStreetName = if (!fragment.binding.etStreetName.text.isNullOrEmpty())
                fragment.binding.etStreetName.text.toString()
            else
                ""

            // The street name must be non-empty and match namePattern in full, because matches()
            // rejects a partial match.
            if (!effectiveStreetName.let { !it.isNullOrEmpty() } || !fragment.namePattern.matcher(
                    effectiveStreetName
                ).matches()
            ) {
                fragment.binding.tilStreetName.error = fragment.getString(R.string.auth_pers_info_invalid_name)
                break
            }
            else {
                fragment.binding.tilStreetName.error = null
            }

            // House number is required: empty text fails, and non-empty text must fully match
            // houseNumberPattern.
            if (fragment.binding.etHouseNumber.text.let { it == null || it.isNullOrEmpty() } ||
                (fragment.binding.etHouseNumber.text.let { it != null && !it.isNullOrEmpty() } && !fragment.houseNumberPattern.matcher(fragment.binding.etHouseNumber.text.toString()).matches())
            ) {
                fragment.binding.tilHouseNumber.error =
                    fragment.getString(R.string.auth_pers_info_invalid_digit)
                break
            }
            else {
                fragment.binding.tilHouseNumber.error = null
            }

            // The building field is optional: empty passes, and non-empty text must match the same
            // houseNumberPattern as the house number.
            if (fragment.binding.etHouseCorpus.text.let { it != null && !it.isNullOrEmpty() } &&
                !fragment.houseNumberPattern.matcher(fragment.binding.etHouseCorpus.text.toString()).matches()
            ) {
                fragment.binding.tilHouseCorpus.error =
                    fragment.getString(R.string.auth_pers_info_invalid_digit)
                break
            }
            else {
                fragment.binding.tilHouseCorpus.error = null
            }

            // The apartment is optional as well, but non-empty text is checked against
            // digitsPattern.
            if (fragment.binding.etApartment.text.let { it != null && !it.isNullOrEmpty() } &&
                !fragment.digitsPattern.matcher(fragment.binding.etApartment.text.toString()).matches()
            ) {
                fragment.binding.tilApartment.error =
                    fragment.getString(R.string.auth_pers_info_invalid_digit)
                break
            }
            else {
                fragment.binding.tilApartment.error = null
            }

            // возвращаем результат в основной фрагмент
            fragment.router?.let { r ->
                // Объект собирается, только если выбраны населённый пункт и тип улицы
                var livingInfo: LivingInfoDomain? = null
                val city = fragment.city
                if (city != null && fragment.streetType != null) {
                    // Arguments are positional, so their order must follow LivingInfoDomain's
                    // constructor. Text is read from the listener's own binding, numeric city ids
                    // become strings, and null city names become "".
                    livingInfo = LivingInfoDomain(
                        city.kodOblId.toString(),
                        city.districtId.toString(),
                        city.cityKindId.toString(),
                        city.id.toString(),
                        binding.etStreetName.text.toString(),
                        fragment.streetType?.id.toString(),
                        fragment.streetType?.name.orEmpty(),
                        binding.etHouseNumber.text.toString(),
                        binding.etHouseCorpus.text.toString(),
                        binding.etApartment.text.toString(),
                        city.cityName.orEmpty(),
                        city.districtName.orEmpty(),
                        city.postIndex.orEmpty(),
                        city.cityKindName.orEmpty(),
                        city.districtNameText.orEmpty(),
                        city.oblNameText.orEmpty(),
                        city.oblName.orEmpty()
                    )
                }
                // The router's fragment must be an OpenCreditCardMainFragment, or this cast
                // throws.
                val mainDotFragment = r.fragment as OpenCreditCardMainFragment
                mainDotFragment.livingInfo = livingInfo
                OpenCreditCardMainFragment.putAnswer(mainDotFragment, r.questionId, "false")
            }

        } while (false) // тело выполняется один раз; любой break прерывает

        // The 400 ms delay keeps the view unclickable for a moment even after an early break,
        // which absorbs double taps.
        v.postDelayed({ ViewUtils.enableClick(v) }, 400L)
    }
}
