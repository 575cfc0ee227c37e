/*
 * Renders a back-icon button whose click runs onOtherAction first and then onBack.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun TopBarActionButton(onBack: () -> Unit, onOtherAction: () -> Unit) {
	// Remembered per callback pair, so recompositions reuse one click lambda.
	val handleTopBarAction = remember(onBack, onOtherAction) {
		{
			onOtherAction()
			onBack()
		}
	}
	IconButton(onClick = handleTopBarAction, content = { OrderDetailsBackIcon() })
}
