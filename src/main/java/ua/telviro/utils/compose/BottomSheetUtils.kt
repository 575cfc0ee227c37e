/*
 * Shows Compose content as a modal bottom sheet on top of the Activity's existing views. The
 * MainActivity extension looks up the container view, and addContentToView attaches a new
 * ComposeView that hosts BottomSheetWrapper. The wrapper opens the sheet on its first Hidden state
 * and removes its own ComposeView when the sheet later returns to Hidden. The sheet can be closed
 * in three ways: the onClose callback given to content, the back button, or the caller setting
 * isSheetClose to true.
 */
package ua.telviro.utils.compose

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.ui.main.MainActivity

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
private fun BottomSheetWrapper(
    group: ViewGroup,
    composeView: ComposeView,
    content: @Composable (onClose: () -> Unit) -> Unit,
    isSheetClose: MutableState<Boolean>
) {
    val TAG: String = group.javaClass.simpleName
    val scope = rememberCoroutineScope()

    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Tells the initial Hidden state apart from a later one, and is remembered across
    // recompositions.
    val isSheetOpened = remember { mutableStateOf(false) }

    // Reading this state recomposes the wrapper whenever the caller changes it, so setting it to
    // true hides the sheet.
    if (isSheetClose.value) {
        scope.launch {
            sheetState.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            content {
                scope.launch {
                    sheetState.hide()
                }
            }
        },
        sheetState = sheetState
    ) {}

    // While this composable is active, back presses hide the sheet instead of reaching the
    // Activity.
    BackHandler {
        scope.launch {
            sheetState.hide()
        }
    }

    // The first Hidden state opens the sheet; a later Hidden state means it was closed, so the view is removed.
    LaunchedEffect(sheetState.currentValue) {
        when (sheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                if (isSheetOpened.value) {
                    group.removeView(composeView)
                } else {
                    isSheetOpened.value = true
                    sheetState.show()
                }
            }
            else -> {
                Log.i(TAG, "Bottom sheet ${sheetState.currentValue} state")
            }
        }
    }
}

private fun addContentToView(
    viewGroup: ViewGroup,
    content: @Composable (onClose: () -> Unit) -> Unit,
    isSheetClose: MutableState<Boolean>
) {
    val composeView = ComposeView(viewGroup.context).apply {
        setContent {
            BottomSheetWrapper(viewGroup, this, content, isSheetClose)
        }
    }
    viewGroup.addView(composeView)
}

fun MainActivity.showAsBottomSheet(
    content: @Composable (onClose: () -> Unit) -> Unit,
    isSheetClose: MutableState<Boolean>
) {
    // Throws if the id matches no view or a view that is not a ViewGroup.
    addContentToView(findViewById<View>(R.id.main_coordinator_content) as ViewGroup, content, isSheetClose)
}
