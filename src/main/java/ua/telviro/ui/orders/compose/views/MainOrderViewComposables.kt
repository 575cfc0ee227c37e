/*
 * Provides a screen title and a back-arrow icon as no-argument composable lambdas, the shape that
 * Material app bar title and navigation slots accept.
 */
package ua.telviro.ui.orders.compose.views

import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.utils.compose.getFonts

/**
 * The negative x offset draws the title 16dp to the left. Offset moves only where it is drawn, not
 * the space it takes in layout.
 */
internal val myOrdersTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.my_orders),
        modifier = Modifier.offset(x = (-16).dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts()
    )
}

/**
 * contentDescription is a fixed English string, not a resource, so screen readers announce it
 * untranslated.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back"
    )
}
