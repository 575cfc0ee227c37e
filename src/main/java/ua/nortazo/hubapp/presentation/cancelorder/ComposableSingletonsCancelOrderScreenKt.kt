/*
 * Holds the cancel-order screen's composable pieces as ready-made lambdas and assembles them into
 * a Scaffold with a top bar, a scrolling body and a bottom confirm button. The body shows a
 * disclaimer, a section label and the reason card from CancelReasonItemContent. One remembered
 * MutableState is shared by the card and the button: the card writes the chosen reason code, and
 * the button reads it to decide whether it is enabled.
 */
package ua.nortazo.hubapp.presentation.cancelorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.nortazo.hubapp.R
import ua.nortazo.hubapp.presentation.theme.OrangePrimary
import ua.nortazo.hubapp.presentation.theme.SwipeCancelGray
import ua.nortazo.hubapp.presentation.theme.ScreenBackgroundLight

/**
 * Each field is an object-level val, so each lambda is created once and the same instance is
 * passed on every recomposition.
 */
internal object ComposableSingletonsCancelOrderScreenKt {

    /**
     * The title comes from string resources, so it follows the device locale.
     */
    @JvmField
    val cancelOrderTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.cancel_order_screen_title),
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
        )
    }

    /**
     * Shares the title's styling (SemiBold, 18sp) but uses a fixed escaped string, and this is the
     * version topAppBar shows.
     */
    @JvmField
    val cancelOrderHeaderText: @Composable () -> Unit = {
        Text(
            text = "\u0421\u043a\u0430\u0441\u0443\u0432\u0430\u0442\u0438 \u0417\u0430\u043c\u043e\u0432\u043b\u0435\u043d\u043d\u044f",
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
        )
    }

    /**
     * A null contentDescription gives accessibility services no label for this icon.
     */
    @JvmField
    val backArrowIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    /**
     * Wrapping the icon in IconButton gives it the standard button touch target and ripple.
     */
    @JvmField
    val topBarNavigationButton: @Composable () -> Unit = {
        IconButton(onClick = {}, content = backArrowIcon)
    }

    /**
     * Same arrow as backArrowIcon, but with a localized accessibility label from R.string.back.
     */
    @JvmField
    val backButtonIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }

    /**
     * The receiver is LazyItemScope so the lambda can be passed directly as a LazyColumn item's
     * content; cancelReasonLabel uses the same style with a fixed string.
     */
    @JvmField
    val reasonSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel_reason_section),
            modifier = Modifier.padding(bottom = 8.dp),
            color = SwipeCancelGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp,
        )
    }

    /**
     * Fixed paragraph shown above the reason label, with 16dp below it; its color is a hard-coded
     * ARGB value rather than a theme constant.
     */
    @JvmField
    val fraudDisclaimerText: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "\u0417\u0430\u043c\u043e\u0432\u043b\u0435\u043d\u043d\u044f #SP-9AB1 \u0431\u0443\u0434\u0435 \u0441\u043a\u0430\u0441\u043e\u0432\u0430\u043d\u043e, \u0430 \u043f\u043e\u043a\u0443\u043f\u0446\u044f \u043e\u0434\u0440\u0430\u0437\u0443 \u043f\u043e\u0432\u0456\u0434\u043e\u043c\u043b\u0435\u043d\u043e. \u0426\u044f \u0434\u0456\u044f \u0454 \u043d\u0435\u0437\u0432\u043e\u0440\u043e\u0442\u043d\u043e\u044e. \u0427\u0430\u0441\u0442\u0456 \u0441\u043a\u0430\u0441\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u043d\u0438\u0436\u0443\u044e\u0442\u044c \u0432\u0430\u0448 \u0440\u0435\u0439\u0442\u0438\u043d\u0433 \u043f\u0440\u043e\u0434\u0430\u0432\u0446\u044f.",
            modifier = Modifier.padding(bottom = 16.dp),
            color = Color(0xFF49454F),
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
    }

    /**
     * Matches reasonSectionHeader's 12sp SemiBold style, 0.5sp letter spacing and 8dp bottom
     * padding, so the two are interchangeable visually.
     */
    @JvmField
    val cancelReasonLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "\u041f\u0420\u0418\u0427\u0418\u041d\u0410 \u0421\u041a\u0410\u0421\u0423\u0412\u0410\u041d\u041d\u042f",
            modifier = Modifier.padding(bottom = 8.dp),
            color = SwipeCancelGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp,
        )
    }

    /**
     * This item adds a 16dp vertical gap when it is placed in a list.
     */
    @JvmField
    val reasonListSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * The RowScope receiver matches Button's content slot, so the lambda can be passed straight as
     * the button's content.
     */
    @JvmField
    val confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u041f\u0456\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u0438",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * The opt-in is required because TopAppBar is marked as experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val topAppBar: @Composable () -> Unit = {
        TopAppBar(
            title = cancelOrderHeaderText,
            navigationIcon = topBarNavigationButton,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
        )
    }

    // Sample screen with a preselected cancel reason
    @JvmField
    val cancelOrderScaffold: @Composable () -> Unit = {
        val selectedReason = remember { mutableStateOf<String?>("SupplierSuspectedFraud") }
        Scaffold(
            bottomBar = {
                val bottomBarSelectedReason = selectedReason
                Box(
                    modifier = Modifier.fillMaxWidth().background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    // The button is enabled only while a reason is selected. Here the state starts
                    // as "SupplierSuspectedFraud", so the button starts enabled. Because
                    // bottomBarSelectedReason is the same state object the card writes to, reading
                    // .value here recomposes the button on each selection change.
                    Button(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        shape = RoundedCornerShape(28.dp),
                        enabled = bottomBarSelectedReason.value != null,
                        colors = ButtonDefaults.buttonColors(containerColor = OrangePrimary),
                        content = confirmButtonLabel,
                    )
                }
            },
            containerColor = ScreenBackgroundLight,
            topBar = topAppBar,
            content = { innerPadding ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                ) {
                    // Items render in declaration order: disclaimer, then label, then card.
                    // innerPadding keeps them clear of the top and bottom bars before the extra
                    // 16dp side and top insets apply.
                    item(content = fraudDisclaimerText)
                    // This is the label shown above the reason card.
                    item(content = cancelReasonLabel)
                    // The remembered state is passed into the card, so taps there update what the
                    // bottom button reads.
                    item { CancelReasonItemContent(selectedReason) }
                }
            },
        )
    }
}
