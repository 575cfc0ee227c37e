/*
 * Supplies five composable UI pieces for the cashback screen: a centered title, a back icon, a
 * help icon, and two pink text labels for withdraw and history. Each piece is created once as a
 * private value, and an internal getter hands it out. Callers therefore get the same lambda
 * instance on every call. The last two need a RowScope receiver, so they fit slots that supply a
 * row scope.
 */
package ua.telviro.ui.cashback.expiration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.telviro.R
import ua.telviro.ui.main.copmpose.NortazoTypography

object ComposableSingletons {
    private val lambda1: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The offset draws the title 16 dp left of the center the Box computes, while its
            // measured size and the Box layout stay unchanged.
            Text(
                text = stringResource(R.string.cash_back_title), modifier = Modifier.offset(x = (-16).dp),
                color = colorResource(id = R.color.toolbar_text_color_new),
                style = NortazoTypography.titleLarge
            )
        }
    }
    private val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.nav_back), contentDescription = ""
        )
    }

    /**
     * The description is a literal, not a string resource, so it reads the same in every locale.
     */
    private val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_question_mark),
            contentDescription = "open_cashback_support"
        )
    }

    /**
     * The RowScope receiver only fixes where this lambda can be passed; the body calls no RowScope
     * members.
     */
    private val lambda4: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cashback_withdraw_button), color = colorResource(R.color.mk_pink), style = NortazoTypography.bodyMedium)
    }

    private val lambda5: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cashback_history_nortazo), color = colorResource(R.color.mk_pink), style = NortazoTypography.bodyMedium)
    }

    internal fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }

    internal fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }

    internal fun getLambda3(): @Composable () -> Unit {
        return lambda3
    }

    internal fun getLambda4(): @Composable RowScope.() -> Unit {
        return lambda4
    }

    internal fun getLambda5(): @Composable RowScope.() -> Unit {
        return lambda5
    }
}
