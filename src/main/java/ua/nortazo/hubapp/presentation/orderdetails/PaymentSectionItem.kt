/*
 * Renders the order's payment block inside a titled section. It shows optional rows for payment
 * method, delivery cost and bonus payment, then the amount to pay, a divider and the paid sum in
 * semi-bold. Each optional row, with its spacer, appears only when its field is non-null. Delivery
 * and paid amounts are shown as whole numbers with the ₴ sign.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails

@Composable
internal fun PaymentSectionItem(details: OrderDetails) {
    DetailSection(stringResource(R.string.payment_section)) {
        // When paymentMethod is null, both the spacer and the row are skipped; otherwise the label
        // sits left and the method right.
        details.paymentMethod?.let { method ->
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(R.string.payment_method), color = Color.Black, fontSize = 16.sp)
                Text(text = method, color = Color.Black, fontSize = 16.sp)
            }
        }

        // The cost is truncated to Int rather than rounded, so 59.9 shows as 59 ₴.
        details.deliveryCost?.let { cost ->
            val display = cost.toDouble()
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(R.string.delivery), color = Color.Black, fontSize = 16.sp)
                    // The badge sits beside the delivery label only when isBlack is set; the cost
                    // shows either way.
                    if (details.isBlack) BlackBadge()
                }
                Text(
                    text = "${display.toInt()} ₴",
                    color = Color.Black,
                    fontSize = 16.sp,
                )
            }
        }

        details.bonusPayment?.let {
            val display = it.toDouble()
            // Values within 1e-9 of zero count as no bonus, so no row or spacer is added.
            if (kotlin.math.abs(display) > 1e-9) {
                Spacer(Modifier.height(8.dp))
                // The bonus always shows as a deduction, whatever its stored sign: 40 and -40 both
                // pass -40.0.
                PaymentRow(stringResource(R.string.bonus_payment), -kotlin.math.abs(display))
            }
        }

        Spacer(Modifier.height(8.dp))
        // When toPay is null, it is derived as total plus delivery minus the absolute bonus, with
        // missing parts counted as zero. For example, 500 + 60 - 40 gives 520.0.
        val toPayValue = details.toPay
            ?: (details.totalAmount + (details.deliveryCost?.toDouble() ?: 0.0) - kotlin.math.abs(details.bonusPayment?.toDouble() ?: 0.0))
        PaymentRow(stringResource(R.string.amount_to_pay), toPayValue)

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 10.dp),
            color = Color(0xFFEEEEEE),
        )

        // A null paidSum shows as 0 ₴, so this row is always present.
        val paidValue = details.paidSum ?: 0.0
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the label all the spare width, which pushes the amount to the right
            // edge despite Arrangement.Start.
            Text(
                text = stringResource(R.string.paid),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = "${paidValue.toInt()} ₴",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
