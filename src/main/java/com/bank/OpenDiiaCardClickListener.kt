/*
 * Handles a click on the new-card screen by building a link from the fragment's arguments and
 * opening it with an ACTION_VIEW intent. The clicked view is disabled while this runs and
 * re-enabled 400 ms later through the nested runnable. If starting the activity throws, an error
 * message styled with the fragment's design is shown instead.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCardPdfFragment
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class OpenDiiaCardClickListener(val newCardPdfFragment: NewCardPdfFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        val diyaCardVaccinationAid = "https://diia.app/vaccination-aid"
        val diyaCard = "https://diia.app/diia-card/acmelender?serviceCode="
        val diyaCardDefault = "https://diia.app/diia-card/acmelender"

        // The e-accounts deep-link flag is checked first, then the card deep-link flag, then the
        // tariff code; missing arguments or flags count as false.
        val link = if (newCardPdfFragment.arguments?.getBoolean("EXTRA_IS_OPEN_FOR_DIYA_E_ACCOUNTS_DEEP_LINK") ?: false) diyaCardVaccinationAid
        else if (newCardPdfFragment.arguments?.getBoolean("EXTRA_IS_DIYA_CARD_BY_DEEP_LINK") ?: false) {
            val serviceCode = newCardPdfFragment.arguments?.getString("EXTRA_DIYA_SERVICE_CODE")
            // Known codes map to fixed path values, any other code is appended as is. For example,
            // code medCheckUp with app id 42 gives diyaCard followed by
            // medCheckUp&applicationId=42.
            if (serviceCode == "warmWinter-support")
                diyaCard + "warmWinter" + "&applicationId=" + newCardPdfFragment.arguments?.getString("EXTRA_DIYA_APP_ID")
            else if (serviceCode == "medCheckUp")
                diyaCard + "medCheckUp" + "&applicationId=" + newCardPdfFragment.arguments?.getString("EXTRA_DIYA_APP_ID")
            else diyaCard + newCardPdfFragment.arguments?.getString("EXTRA_DIYA_SERVICE_CODE") + "&applicationId=" + newCardPdfFragment.arguments?.getString("EXTRA_DIYA_APP_ID")
        } else
            when (newCardPdfFragment.arguments?.getString("tariffModelCode")) {
                "TAR_DIIA_MS40_CARD_UAH" -> diyaCard + "medCheckUp"
                "TAR_DIIA_TEPLA_ZYMA_CARD_UAH" -> diyaCard + "warmWinter"
                "TAR_DIIA_SCHOOL_CARD_UAH" -> diyaCard + "schoolStarterPack"
                else -> diyaCardDefault
            }
        // Any exception from starting the activity, such as no app able to handle the link, falls
        // through to the error message.
        try {
            newCardPdfFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            val bannerOptions =
                DesignInfo(buttonBackgroundColor = newCardPdfFragment.design?.buttonColor, bannerCornerRadius = newCardPdfFragment.design?.buttonCornerRadius)
            newCardPdfFragment.showMessage(
                bannerOptions = bannerOptions,
                buttonCornerRadius = newCardPdfFragment.design?.buttonCornerRadius,
                message = newCardPdfFragment.getString(R.string.error_message),
                onButtonClick = FragmentAction(newCardPdfFragment, 9)
            )
        }
        // Posted after both the success and error paths, so the view is re-enabled in either case.
        view.postDelayed(ClickReenableRunnable(view), 400L)
    }

    class ClickReenableRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableClick(view)
        }
    }
}
