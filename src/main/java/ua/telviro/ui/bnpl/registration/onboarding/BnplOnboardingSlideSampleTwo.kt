/*
 * Previews BnplOnboardingSlide with the first BnplIntroSlide argument null and the other two given
 * as text, covering the case with no example URL.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplIntroSlide

@Preview
@Composable
fun BnplOnboardingSlideSampleTwo() {
    BnplOnboardingSlide(
        slide = BnplIntroSlide(
            null,
            "Оформлення займає лише кілька хвилин. Не потрібні довідки та складні перевірки",
            "Швидке оформлення"
        )
    )
}
