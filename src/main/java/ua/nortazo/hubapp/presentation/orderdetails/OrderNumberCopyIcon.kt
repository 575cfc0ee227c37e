/*
 * Draws a copy icon next to the order number. A long press puts the number on the clipboard and
 * then calls onCopy. Nothing is drawn while the order or its number is null.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import android.content.ClipboardManager
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.TextSecondary

@Composable
private fun RowScope.OrderNumberCopyIcon(
	state: State<OrderDetailsUiState>,
	clip: ClipboardManager,
	onCopy: () -> Unit,
) {
	state.value.order?.number?.let { number ->
		val copyDesc = stringResource(R.string.copy_order_number)
		// Keyed on onCopy, clip and number, so a changed order number gets a fresh lambda that
		// copies the current text rather than an old one.
		val onCopyLongClick = remember(onCopy, clip, number) { { clip.setText(number); onCopy() } }
		// A plain tap does nothing; only the long press copies.
		val onClickNoOp = remember { {} }
		// The 48 dp box gives a touch target larger than the 20 dp icon inside it.
		Box(
			modifier = Modifier
				.size(48.dp)
				.combinedClickable(
					onLongClickLabel = copyDesc,
					onLongClick = onCopyLongClick,
					onClick = onClickNoOp,
				),
			contentAlignment = Alignment.Center,
		) {
			Icon(
				imageVector = Icons.Default.ContentCopy,
				contentDescription = stringResource(R.string.copy_order_number),
				tint = TextSecondary,
				modifier = Modifier.size(20.dp),
			)
		}
	}
}
