/*
 * Previews BnplPagerIndicator on its last page: index 3 of four pages, pageCount - 1.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun BnplPagerIndicatorSampleThree() {
    BnplPagerIndicator(
        pageCount = 4, selectedPage = 3
    )
}
