/*
 * Shows a modal error alert with the caller's title and message, plus a retry button and a cancel
 * button. Each button plays a haptic tap and then calls its callback. The dialog holds no state of
 * its own, so it stays on screen until the caller stops composing it.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.nortazo.hubapp.presentation.theme.OrangePrimary
import ua.nortazo.hubapp.presentation.theme.TextPrimary
import ua.nortazo.hubapp.presentation.theme.TextSecondary
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

@Composable
fun ErrorDialog(title: String, message: String, onDismiss: () -> Unit, onRetry: () -> Unit) {
    // Created once here and shared by both button handlers, so each click taps before its callback
    // runs.
    val tap = rememberHubHaptic()
    // onDismissRequest (back press or a tap outside the dialog) calls onDismiss directly, without
    // the haptic tap that the cancel button plays.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { tap(); onRetry() },
                colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary),
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.padding(start = 8.dp)
            ) {
                // The button labels are fixed text, not parameters, so only the title and message
                // change from call to call.
                Text("Повторить", color = androidx.compose.ui.graphics.Color.White, fontSize = 14.sp)
            }
        },
        dismissButton = {
            TextButton(onClick = { tap(); onDismiss() }) {
                Text("Отмена", color = TextSecondary, fontSize = 14.sp)
            }
        },
        title = { Text(title, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold) },
        text = {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                // The full-width column keeps long messages left-aligned and wrapping; a 20.sp
                // line height gives wrapped lines more spacing than the 14.sp font alone would.
                Text(message, color = TextSecondary, fontSize = 14.sp, lineHeight = 20.sp)
            }
        },
        containerColor = androidx.compose.ui.graphics.Color.White,
        shape = RoundedCornerShape(16.dp)
    )
}
