/*
 * Renders the buyer block of the order details screen as a titled DetailSection containing a round
 * avatar and a column of buyer text. The class holds the order details and three callbacks that
 * the composable reads during composition. Long-pressing the name calls onLongPress and then
 * onCopy with the buyer name. The phone line appears only when a phone is present, and tapping it
 * passes that number to onPhoneClick. A do-not-call notice is added when the order's flag is set.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.presentation.theme.OrangePrimary

/**
 * The callbacks are only invoked from gestures. Composing the item never calls them.
 */
internal class BuyerSectionItem(
    private val details: OrderDetails,
    private val onLongPress: () -> Unit,
    private val onCopy: (String) -> Unit,
    private val onPhoneClick: (String) -> Unit,
) {

@Composable
fun BuyerSectionItem(invoke: LazyItemScope) {
    DetailSection(
        title = stringResource(R.string.buyer_section),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar is always the placeholder drawable, cropped to a 36dp circle. It has a
            // null contentDescription, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.ic_avatar_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val name = details.buyerName
                // stringResource is composable, so the long-click label is resolved here rather
                // than inside the gesture lambda.
                val copyLabel = stringResource(R.string.copy_text)
                // combinedClickable requires an onClick, but the empty one leaves long press as
                // the only action on the name.
                Text(
                    text = name,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.combinedClickable(
                        onClick = { /* no-op */ },
                        onLongClickLabel = copyLabel,
                        onLongClick = {
                            onLongPress()
                            onCopy(details.buyerName)
                        },
                    ),
                )
                // Copying the property into a local lets the null check smart-cast it, so the text
                // and the click lambda both get a non-null String.
                val phone = details.buyerPhone
                if (phone != null) {
                    Text(
                        text = phone,
                        color = OrangePrimary,
                        fontSize = 14.sp,
                        modifier = Modifier.clickable(onClick = { onPhoneClick(phone) }),
                    )
                }
                // The 4dp spacer is emitted only together with the notice, so the column's spacing
                // is unchanged when the flag is false.
                if (details.buyerDontCallMe) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.buyer_dont_call_me),
                        color = Color(0xFF636366),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
        }
    }
}
}
