/*
 * Previews BnplPagerIndicator with five pages and the middle one, index 2, selected.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun BnplPagerIndicatorSampleTwo() {
    BnplPagerIndicator(
        pageCount = 5, selectedPage = 2
    )
}
