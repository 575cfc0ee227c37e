/*
 * Defines three fixed visual styles for cashback cards, each giving a background colour, an
 * optional border, an elevation and an amount colour. Background and elevation are plain values.
 * Border and amount colour read colour resources, so they can only be read inside a composition.
 */
package ua.telviro.ui.cashback.expiration

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.telviro.R

/**
 * Визуальные стили карточек кэшбэка: цвет фона, обводка, тень и цвет суммы.
 */
internal sealed class CashbackCardStyle {

    abstract val backgroundColor: Color

    /**
     * Nullable so that a style can have no border. Expiring and Pending return null.
     */
    @get:Composable
    abstract val borderStroke: BorderStroke?
    abstract val elevation: Dp

    @get:Composable
    abstract val amountColor: Color

    object Available : CashbackCardStyle() {
        /**
         * Only Available has a tinted background. The other two are white, and all three share the
         * same 2.dp elevation.
         */
        override val backgroundColor = Color(0xFFE0F7FA)
        override val borderStroke: BorderStroke
            @Composable get() = BorderStroke(
                width = 1.dp,
                color = colorResource(R.color.cashback_amount_available_stroke),
            )
        override val elevation: Dp
            get() = 2.dp
        override val amountColor: Color
            @Composable get() = colorResource(R.color.cashback_amount_available)
    }

    object Expiring : CashbackCardStyle() {
        override val backgroundColor = Color.White
        /**
         * Narrowing the type to Nothing? is allowed because it is a subtype of BorderStroke?, so
         * this getter can only return null.
         */
        override val borderStroke: Nothing?
            @Composable get() = null
        override val elevation: Dp
            get() = 2.dp
        override val amountColor: Color
            @Composable get() = colorResource(R.color.cashback_amount_expiring)
    }

    object Pending : CashbackCardStyle() {
        override val backgroundColor = Color.White
        override val borderStroke: Nothing?
            @Composable get() = null
        override val elevation: Dp
            get() = 2.dp
        override val amountColor: Color
            @Composable get() = colorResource(R.color.cashback_amount_pending)
    }
}
