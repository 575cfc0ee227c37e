/*
 * Keeps one shared composable that draws the nav_back drawable as an Icon with an empty content
 * description.
 */
package ua.telviro.ui.view.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ua.telviro.R

object ComposableSingletonsToolAppBarKt {

    internal val lambda1: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.nav_back), contentDescription = "")
    }
}
