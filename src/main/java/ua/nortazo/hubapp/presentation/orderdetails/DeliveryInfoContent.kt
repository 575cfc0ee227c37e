/*
 * Lays out the delivery block of an order's details from one OrderDetails value. It starts with a
 * header row holding the delivery icon or a grey placeholder, the delivery method and a
 * free-return note. Below it come an address box and a TTN row, each shown only when its field is
 * non-null. The address box is the only interactive part: a long press calls onCopy and then
 * onCopyText with the address. Apart from remembered lambdas no state is kept, so the output
 * follows the passed details on each recomposition.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bank.RemoteImage
import com.bank.StringBuilderAppender
import com.bank.StringUtils3

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.presentation.theme.TextMuted

import unnamed.DispatchHelper

@Composable
internal fun DeliveryInfoContent(onCopy: () -> Unit, onCopyText: (String) -> Unit, details: OrderDetails) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconUrl = details.deliveryIconPngUrl
        // The image is drawn only for a non-null URL that StringUtils3.isBlank rejects. A null or
        // blank URL falls to the placeholder, which keeps the same 36 dp rounded size so the text
        // column starts at the same offset either way.
        if (iconUrl != null && !StringUtils3.isBlank(iconUrl)) {
            RemoteImage(
                url = iconUrl,
                modifier = StringBuilderAppender.clipRounded(
                    Modifier.size(36.dp),
                    8f
                ),
                contentScale = ContentScale.Fit
            )
        } else {
            // Grey placeholder when there is no delivery icon
            Box(
                modifier = StringBuilderAppender.clipRounded(
                    Modifier.size(36.dp),
                    8f
                )
                    .background(Color(0xFFEEEEEE))
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null deliveryMethod shows the generic delivery string instead.
            Text(
                text = details.deliveryMethod ?: stringResource(R.string.delivery),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.free_return),
                color = TextMuted,
                fontSize = 14.sp
            )
        }
    }
    val addr = details.deliveryAddress
    // An empty but non-null address still renders the tinted box and its long-press action.
    if (addr != null) {
        DispatchHelper.addVerticalSpacer(8f, Modifier)
        val copyText = stringResource(R.string.copy_text)
        // Keyed on both callbacks and the address, so a new address or new callbacks rebuild the
        // lambda; it calls onCopy first, then onCopyText(addr).
        val onAddressLongClick = remember(onCopy, onCopyText, addr) { { onCopy(); onCopyText(addr) } }
        // The plain click is an empty lambda, so a tap does nothing and only the long press,
        // labelled with copy_text for accessibility, triggers copying.
        val stackTraceString = remember { {} }
        Box(
            modifier = StringBuilderAppender.clipRounded(
                Modifier.fillMaxWidth(),
                8f
            )
                .background(Color(0xFFE9F8F6))
                .combinedClickable(
                    onClick = stackTraceString,
                    onLongClick = onAddressLongClick,
                    onLongClickLabel = copyText
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = addr,
                color = TextMuted,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
    val ttn = details.deliveryTtn
    if (ttn != null) {
        DispatchHelper.addVerticalSpacer(8f, Modifier)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label take all free width, pushing the TTN value to the row's
            // end.
            Text(
                text = stringResource(R.string.ttn),
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp
            )
            Text(
                text = ttn,
                color = TextMuted,
                fontSize = 14.sp
            )
        }
    }
}
