/*
 * Supplies two fixed button labels for a row-scoped slot: a white retry label and an OrangePrimary
 * cancel label, both 14 sp semibold, each resolving its string resource during composition.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.OrangePrimary

internal val retryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.retry),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Same size and weight as the retry label, so the two differ only in text and color.
 */
internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.cancel),
        color = OrangePrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
