/*
 * Renders a full-screen notification opt-in page with an illustration, a title, four bulleted
 * benefits and two actions pinned to the bottom. Both actions first call the haptic function, then
 * ask the view model to record that the prompt was shown, and leave navigation to
 * onPermissionHandled. On Android 13 and above, the main action requests POST_NOTIFICATIONS
 * through Accompanist's permission state unless it is already granted. Below Android 13 it calls
 * onPermissionHandled at once. The view model comes from NotificationViewModelFactory unless a
 * caller passes one in.
 */
package ua.nortazo.hubapp.presentation.notification

import android.Manifest
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.OrangePrimary
import ua.nortazo.hubapp.presentation.util.rememberHubHaptic

/**
 * The opt-in is needed because rememberPermissionState and isGranted belong to Accompanist's
 * experimental permissions API.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionScreen(
    onPermissionHandled: () -> Unit,
    viewModel: NotificationViewModel = viewModel(factory = NotificationViewModelFactory()),
) {
    // The haptic function is remembered across recompositions and is called first in each button
    // click, before any state change.
    val haptic = rememberHubHaptic()

    // --- Notification Permission (Android 13+) ---
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Calling this composable only inside a version check still keeps composition order
        // stable, because the SDK level cannot change while the app runs. On older versions the
        // state stays null.
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    } else null

    // Modifier order matters here. The status bar inset is applied before the white background, so
    // the background is painted only below the status bar. The 24dp side padding then sits inside
    // the white area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(48.dp))

        // --- Illustration ---
        Image(
            painter = painterResource(id = R.drawable.ic_notification_bell),
            contentDescription = null,
            modifier = Modifier.size(160.dp),
        )

        Spacer(modifier = Modifier.height(32.dp))

        // --- Title ---
        Text(
            text = stringResource(R.string.enable_notifications_title),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // --- Benefits list ---
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Resource ids are listed in display order, and each entry becomes one bullet row.
            // Adding a benefit means adding its string resource here.
            listOf(
                R.string.notification_benefit_1,
                R.string.notification_benefit_2,
                R.string.notification_benefit_3,
                R.string.notification_benefit_4,
            ).forEach { resId ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Orange dot bullet
                    Spacer(
                        modifier = Modifier
                            .size(7.dp)
                            .clip(CircleShape)
                            .background(OrangePrimary),
                    )
                    // With the 7dp dot and this 12dp gap, benefit text starts 19dp past the
                    // column's start. That is 43dp from the screen edge once the 24dp side padding
                    // is added.
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(resId),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                }
            }
        }

        // This spacer takes all leftover height, pushing both buttons to the bottom. The column
        // does not scroll, so if the content outgrows the screen the spacer gets zero height.
        Spacer(modifier = Modifier.weight(1f))

        // --- Enable Notifications button ---
        Button(
            onClick = {
                haptic()
                viewModel.markPromptShown()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When permission is already granted, the click moves on at once. Otherwise
                    // only the system request is launched, and this handler does not call
                    // onPermissionHandled.
                    notificationPermissionState?.let { state ->
                        if (state.status.isGranted) {
                            onPermissionHandled()
                        } else {
                            state.launchPermissionRequest()
                        }
                    } ?: run {
                        onPermissionHandled()
                    }
                } else {
                    // Pre-Android 13: notifications are granted by default
                    onPermissionHandled()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary),
            shape = MaterialTheme.shapes.extraLarge,
        ) {
            Text(
                text = stringResource(R.string.enable_notifications),
                style = MaterialTheme.typography.labelLarge,
                color = Color.White,
            )
        }

        // Below this 16dp gap, the secondary action also marks the prompt as shown before calling
        // onPermissionHandled, so either choice records it the same way.
        Spacer(modifier = Modifier.height(16.dp))

        // --- Remind me later ---
        TextButton(
            onClick = {
                haptic()
                viewModel.markPromptShown()
                onPermissionHandled()
            },
        ) {
            Text(
                text = stringResource(R.string.remind_me_later),
                style = MaterialTheme.typography.labelLarge,
                color = OrangePrimary,
            )
        }

        // The bottom margin keeps the text button 24dp above the column's lower edge. No
        // navigation-bar inset is applied.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
