/*
 * A Compose top bar with a fixed white background, a dark content colour and a 2 dp elevation. The
 * title comes from a string resource and is drawn in the app's font at 20 sp, and the back icon's
 * button calls onBackClick on each tap.
 */
package ua.telviro.ui.view.compose

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.utils.compose.getFonts

/**
 * The app's white top bar for Compose screens: the title and a back arrow that runs onBackClick.
 */
@Composable
fun CreateMkTopAppBar(@StringRes title: Int, onBackClick: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = title),
                fontFamily = getFonts(),
                fontWeight = FontWeight.Medium,
                fontSize = 20.sp
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painter = painterResource(id = R.drawable.nav_back), contentDescription = "")
            }
        },
        backgroundColor = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.charcoal_grey_87),
        elevation = 2.dp
    )
}
