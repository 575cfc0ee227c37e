/*
 * Previews BnplOnboardingSlide when the first two BnplIntroSlide arguments are null and only the
 * third is set.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplIntroSlide

@Preview
@Composable
fun BnplOnboardingSlideSampleThree() {
    BnplOnboardingSlide(
        slide = BnplIntroSlide(
            null,
            null,
            "Без прихованих платежів"
        )
    )
}
