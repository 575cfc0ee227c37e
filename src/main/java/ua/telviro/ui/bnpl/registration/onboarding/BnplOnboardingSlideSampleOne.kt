/*
 * Shows BnplOnboardingSlide in the IDE preview with every BnplIntroSlide argument filled in.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplIntroSlide

@Preview
@Composable
fun BnplOnboardingSlideSampleOne() {
    // The slide's arguments are positional, so they must keep BnplIntroSlide's constructor order.
    BnplOnboardingSlide(
        slide = BnplIntroSlide(
            "https://example.com/image.png",
            "Розділіть покупку на 4 рівні платежі без відсотків та переплат",
            "Купуйте зараз, платіть потім"
        )
    )
}
