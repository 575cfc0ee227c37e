/*
 * Supplies row content for an add-review button: the add_review string in upper case, medium
 * weight, 14sp, with 6dp vertical padding.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.telviro.R
import ua.telviro.utils.compose.getFonts

object ReviewButtonContent {

  /**
   * The resource text is upper-cased with locale-independent rules at display time, so the string
   * resource can keep normal casing.
   */
  val content: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.add_review).uppercase(),
      modifier = Modifier.padding(
        vertical = 6.dp, horizontal = 0.dp,
      ),
      fontFamily = getFonts(),
      fontSize = 14.sp,
      fontWeight = FontWeight.Medium,
      letterSpacing = 0.5.sp,
    )
  }
}
