/*
 * Previews BnplPagerIndicator with three pages and the first one, index 0, selected.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun BnplPagerIndicatorSampleOne() {
    BnplPagerIndicator(
        pageCount = 3, selectedPage = 0
    )
}
