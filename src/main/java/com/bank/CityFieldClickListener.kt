/*
 * Opens a city search dialog from the address form. It blocks clicks on the tapped view, builds
 * the dialog with the city title and the screen design's base colour, and attaches a
 * CitySearchListener. The dialog is shown only when the parent fragment is a
 * PersonalInfoContainerFragment2.
 */
package com.bank

import android.view.View
import com.bank.domain.model.address.City
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

class CityFieldClickListener(val fragment: CreditCardAddressFormFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.run {
            ViewUtils.disableClicks(view)
            val city = getString(R.string.auth_pers_info_city)
            val color = BankUtils.parseColorOrNull(arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")?.baseColor)
            val cityDialog = SearchDialog.newInstance(city, color)
            val callback = CitySearchListener(this, cityDialog)
            @Suppress("UNCHECKED_CAST")
            (cityDialog as SearchDialog<City>).listener = callback
            val container = parentFragment?.takeIf { it is PersonalInfoContainerFragment2 } as? PersonalInfoContainerFragment2
            container?.showFragment(cityDialog)
            // Clicks on the view come back 400 ms later.
            view.postDelayed(ClickDelayRunnable(view), 400L)
        }
    }

    class ClickDelayRunnable(val view: View) : Runnable {

        override fun run() {
            ViewUtils.enableClicks(view)
        }
    }
}
