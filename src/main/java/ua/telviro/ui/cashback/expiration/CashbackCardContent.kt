/*
 * Draws a cashback card inside the parent ConstraintLayout's scope: a padded column of title,
 * amount and description on the left, and an icon stretched to the card's height on the right. It
 * runs as the layout's composable content and calls onHelpersChanged when composing alters the
 * scope's helpers.
 */
package ua.telviro.ui.cashback.expiration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import ua.telviro.R
import ua.telviro.ui.main.copmpose.NortazoTypography

class CashbackCardContent internal constructor(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val iconRes: Int,
    private val title: String,
    private val style: CashbackCardStyle,
    private val amount: String,
    private val description: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // Read before reset() so the previous composition's value can be compared once the new
            // constraints are declared.
            val helpersHash = scope.helpersHashCode
            // Clears the references and helpers left from the previous composition, so
            // createRefs() starts from a clean scope.
            reset()
            val (text, image) = createRefs()

            // The column spans from the parent start to the image start, so it narrows as the icon
            // widens.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(text, CashbackCardTextConstraint(image)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.black),
                    style = NortazoTypography.titleMedium
                )
                // Only the amount's colour follows the card style; the title and description use
                // fixed colour resources.
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = amount,
                    color = style.amountColor,
                    style = NortazoTypography.headlineExtraLarge
                )
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = description,
                    color = colorResource(R.color.cashback_amount_pending),
                    style = NortazoTypography.bodySmall
                )
            }

            // Decorative icon with no content description; FillHeight scales it to the height its
            // constraint gives it.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.constrainAs(image, CashbackCardImageConstraint),
                contentScale = ContentScale.FillHeight
            )

            // Helpers changed during composition; let the layout re-measure
            if (scope.helpersHashCode != helpersHash) {
                onHelpersChanged()
            }
        }
    }
}
