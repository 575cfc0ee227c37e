/*
 * Lazy-list item that shows the HTML title together with the landing's done image.
 */
package ua.telviro.ui.thankyou

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ua.telviro.data.rest.entities.api2.thanks.ThanksLanding

@Composable
fun LazyItemScope.OrderConfirmationTitleItem(title: String, landing: ThanksLanding) {
    TitleSectionFromHTML(
        title = title,
        image = landing.doneImage
    )
}
