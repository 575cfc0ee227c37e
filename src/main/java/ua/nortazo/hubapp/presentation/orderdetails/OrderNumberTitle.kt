/*
 * Shows the order title with a '#' before the number, and on long press copies the bare number to
 * the clipboard, then calls onCopy.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import android.content.ClipboardManager
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.R

@Composable
private fun OrderNumberTitle(
	state: State<OrderDetailsUiState>,
	clip: ClipboardManager,
	onCopy: () -> Unit,
) {
	state.value.order?.number?.let { number ->
		val displayNumber = stringResource(R.string.order_title, "#$number")
		val copyDesc = stringResource(R.string.copy_order_number)
		val onCopyLongClick = remember(onCopy, clip, number) { { clip.setText(number); onCopy() } }
		val onClickNoOp = remember { {} }
		Text(
			text = displayNumber,
			fontSize = 18.sp,
			fontWeight = FontWeight.SemiBold,
			modifier = Modifier.combinedClickable(
				onLongClickLabel = copyDesc,
				onLongClick = onCopyLongClick,
				onClick = onClickNoOp,
			),
		)
	} ?: Text(
		text = "",
		modifier = Modifier
	)
}
