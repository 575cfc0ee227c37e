/*
 * Renders the cashback screen with Jetpack Compose. CashbackScreen reads the view model's UI state
 * and shows one of three things: a progress view, the cashback content, or an error dialog. The
 * content is a ConstraintLayout that holds a scrolling column of account cards above a button area
 * pinned to the bottom. Cards and buttons appear only when the matching account keys or flags are
 * present in AllCashBack. User actions go back to the caller through lambdas. The only state kept
 * here is a scroll state, which both the content and the app bar shadow use.
 */
package ua.telviro.ui.cashback.expiration

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.cashback.AccountUserName
import ua.telviro.data.rest.entities.api2.cashback.AllCashBack
import ua.telviro.data.rest.entities.api2.cashback.UserAccount
import ua.telviro.data.rest.entities.api2.cashback.Withdraw
import ua.telviro.ui.main.copmpose.NortazoTypography
import ua.telviro.ui.view.compose.ProgressView
import ua.telviro.utils.Retrofit2ErrorUtils

@Composable
@Preview(showBackground = true)
fun CashbackScreenPreview() {
    // The sample data has the transit and main accounts but no expires key, so the preview shows
    // no Expiring card. The main amount is 5678, which is above 0, and withdraw.isActive is true,
    // so every button in CashbackButtons is shown.
    val dummyAllCashBack = AllCashBack(
        accounts = hashMapOf(
            AccountUserName.USER_TRANSIT.account to UserAccount(
                amount = 1234,
                amountStr = "1 234 ₴",
                hint = "Буде нараховано протягом 30 днів",
                title = "Очікує нарахування",
            ),
            AccountUserName.USER_MAIN.account to UserAccount(
                amount = 5678,
                amountStr = "5 678 ₴",
                hint = "Можна витратити на покупки",
                title = "Доступно до використання",
            )
        ),
        conditions = emptyList(),
        withdraw = Withdraw(
            amountFee = "50 ₴",
            amountFull = "5 678 ₴",
            amountWithdraw = "5 628 ₴",
            hints = null,
            isActive = true,
            taxTotal = "0 ₴"
        )
    )

    // Places the app bar above the content in a plain Column instead of a Scaffold, with the
    // shadow fixed off, so the preview needs no view model.
    Column {
        CashbackAppBar(
            showShadow = false,
            onBackClick = {},
            onHelpClick = {}
        )

        val scrollState = rememberScrollState()
        // Passing hasBlack as false selects the locked logo. The four no-op lambdas map by
        // position to onGoToCampaign, onWithdrawClick, onCashBackHistory and
        // onOpenCashbackHistoryClick, so adding or reordering parameters would silently shift
        // them.
        CashbackContent(
            dummyAllCashBack,
            scrollState,
            hasBlack = false,
            {}, {}, {}, {}
        )
    }
}

@Composable
@Preview(showBackground = true)
fun CashbackCardPreview() {
    // No onClick is passed, so this preview shows the card in its non-clickable form.
    CashbackCard(
        title = "Доступно до використання",
        amount = "5 678 ₴",
        description = "Можна витратити на покупки",
        iconRes = R.drawable.cashback_coin,
        style = CashbackCardStyle.Available
    )
}

/**
 * A white card with rounded corners. The left side stacks the title, the amount and the
 * description, and an icon sits at the top right. The style supplies the elevation and border, and
 * onClick decides whether the card responds to taps.
 */
@Composable
private fun CashbackCard(
    title: String,
    amount: String,
    description: String,
    @DrawableRes iconRes: Int,
    style: CashbackCardStyle,
    onClick: (() -> Unit)? = null
) {
    // Both branches keep the same 16dp top padding, which spaces the cards apart in the column.
    // The clickable modifier is added only when a handler is given, so cards without one get no
    // tap ripple.
    Card(
        modifier = if (onClick != null) Modifier
            .padding(top = 16.dp)
            .clickable(onClick = onClick) else Modifier.padding(top = 16.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = colorResource(id = R.color.white),
        elevation = style.elevation,
        border = style.borderStroke
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Destructuring createRefs gives four references in declaration order; each one is
            // then bound to exactly one child.
            val (iconRef, titleRef, amountRef, descriptionRef) = createRefs()

            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )
            // Each text links its top to the bottom of the one before it. This chain fixes the
            // vertical order title, amount, description, and moving a link would change the
            // stacking.
            Text(
                text = amount,
                modifier = Modifier.constrainAs(amountRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                }
            )
            Text(
                text = description,
                modifier = Modifier.constrainAs(descriptionRef) {
                    top.linkTo(amountRef.bottom)
                    start.linkTo(parent.start)
                }
            )
            // The icon is constrained only to the parent's top and end, independent of the text
            // chain.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}

/**
 * Splits the screen into a scrolling card area and a bottom button area. The scroll state is
 * passed in rather than remembered here so the caller can also use it.
 */
@Composable
private fun CashbackContent(
    allCashBack: AllCashBack, scrollState: ScrollState,
    hasBlack: Boolean,
    onGoToCampaign: (String) -> Unit,
    onWithdrawClick: (Boolean) -> Unit,
    onCashBackHistory: () -> Unit,
    onOpenCashbackHistoryClick: (Boolean) -> Unit,
) {

    ConstraintLayout(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxSize()
    ) {
        val (content, buttons) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttons.top)
                    // fillToConstraints stretches the column from the parent's top to the top of
                    // the buttons. The cards then scroll inside the remaining space instead of
                    // pushing the buttons off screen.
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header sits inside the scrolling column, so it scrolls away together with the
            // cards.
            BlackStatusHeader(isShowScrollShadow = hasBlack)

            // Each card is drawn only if its key is in the accounts map, in the fixed order
            // transit, main, expires. All three cards call onOpenCashbackHistoryClick with true.
            allCashBack.accounts[AccountUserName.USER_TRANSIT.account]?.let {
                CashbackCard(
                    title = it.title,
                    amount = it.amountStr,
                    description = it.hint,
                    iconRes = R.drawable.cashback_timer,
                    style = CashbackCardStyle.Pending,
                    onClick = {
                        onOpenCashbackHistoryClick(true)
                    }
                )
            }
            allCashBack.accounts[AccountUserName.USER_MAIN.account]?.let {
                CashbackCard(
                    title = it.title,
                    amount = it.amountStr,
                    description = it.hint,
                    iconRes = R.drawable.cashback_coin,
                    style = CashbackCardStyle.Available,
                    onClick = {
                        onOpenCashbackHistoryClick(true)
                    }
                )
            }

            // The expires card uses the fire icon and the Expiring style and, like the others, is
            // skipped when its key is absent.
            allCashBack.accounts[AccountUserName.USER_EXPIRES.account]?.let {
                CashbackCard(
                    title = it.title,
                    amount = it.amountStr,
                    description = it.hint,
                    iconRes = R.drawable.cashback_fire,
                    style = CashbackCardStyle.Expiring,
                    onClick = {
                        onOpenCashbackHistoryClick(true)
                    }
                )
            }
        }

        // The box is pinned to the bottom and takes its height from CashbackButtons. The column
        // above ends at the box's top edge.
        Box(
            modifier = Modifier
                .constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
        ) {
            CashbackButtons(allCashBack, onGoToCampaign, onWithdrawClick, onCashBackHistory)
        }
    }
}

/**
 * Shows the screen title next to a logo. The boolean, which CashbackContent fills from hasBlack,
 * only chooses between the active and the locked logo drawable.
 */
@Composable
private fun BlackStatusHeader(isShowScrollShadow: Boolean) {
    Row(
        modifier = Modifier.padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.my_cashback_title),
            color = colorResource(R.color.black),
            style = NortazoTypography.headlineLarge,
        )

        Image(
            modifier = Modifier
                .padding(start = 8.dp)
                .width(85.dp)
                .height(34.dp),
            painter = painterResource(id = if (isShowScrollShadow) R.drawable.active_black_logo_toolbar else R.drawable.black_logo_locked),
            contentDescription = "",

            )
    }
}

/**
 * Builds up to three buttons. The pink campaign button needs a main account with an amount above
 * 0, and the two white buttons need withdraw.isActive. If neither condition holds, only the
 * column's 8dp bottom padding is left.
 */
@Composable
private fun CashbackButtons(
    allCashBack: AllCashBack,
    onGoToCampaign: (String) -> Unit,
    onWithdrawClick: (Boolean) -> Unit,
    onCashBackHistory: () -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        allCashBack.accounts.get(AccountUserName.USER_MAIN.account)?.let {
            // For example, an amount of 5678 shows the button, while 0 or a negative amount hides
            // it, even when a main account exists.
            if (it.amount > 0) {
                // On click, the handler reads the main account from the map again and passes its
                // amountStr, such as "5 678 ₴", to onGoToCampaign.
                TextButton(
                    onClick = {
                        allCashBack.accounts[AccountUserName.USER_MAIN.account]?.let {
                            onGoToCampaign(it.amountStr)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.mk_pink)),
                ) {
                    allCashBack.accounts[AccountUserName.USER_MAIN.account]?.let {
                        // The amount string is placed into the cashback_go_to_market_button string
                        // resource as its format argument.
                        Text(
                            text = stringResource(R.string.cashback_go_to_market_button, it.amountStr),
                            color = colorResource(R.color.white),
                            style = NortazoTypography.bodyMedium,
                        )
                    }

                }
            }
        }

        if (allCashBack.withdraw.isActive) {
            // This 8dp spacer is drawn whenever withdrawal is active, even when the campaign
            // button above it is hidden.
            Box(modifier = Modifier.height(8.dp))
            // The withdraw handler always receives true.
            TextButton(
                onClick = { onWithdrawClick(true) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.white)),
            ) {}

            TextButton(
                onClick = { onCashBackHistory() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.white)),
            ) {}
        }
    }
}

@Composable
fun CashbackScreen(
    viewModel: CashbackInfoViewModel,
    hasBlack: Boolean,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
    onGoToCampaign: (String) -> Unit,
    onWithdrawClick: (Boolean) -> Unit,
    onCashBackHistory: () -> Unit,
    onOpenCashbackHistoryClick: (Boolean) -> Unit,
) {

    val scrollState = rememberScrollState()
    // Reading scrollState.value during composition makes this function recompose as the user
    // scrolls. An offset of 0 gives the app bar 0dp elevation, and any positive offset gives it
    // 2dp.
    val showScrollShadow = scrollState.value > 0

    Scaffold(
        topBar = {
            CashbackAppBar(
                showShadow = showScrollShadow,
                onBackClick = onBackClick,
                onHelpClick = onHelpClick,
            )
        }
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Collecting the state inside the Box means each new UI state recomposes this block
            // and picks one of the three branches below.
            val state by viewModel.uiState.collectAsState()

            // Binding the state to s lets the branches smart-cast it, so they can read s.data and
            // s.error.
            when (val s = state) {
                is CashbackInfoUiState.Loading -> ProgressView(true)
                is CashbackInfoUiState.Success -> {
                    CashbackContent(
                        s.data,
                        scrollState,
                        hasBlack,
                        onGoToCampaign = onGoToCampaign,
                        onWithdrawClick = onWithdrawClick,
                        onCashBackHistory = onCashBackHistory,
                        onOpenCashbackHistoryClick = onOpenCashbackHistoryClick
                    )
                }
                is CashbackInfoUiState.Error -> {
                    // Run in an effect keyed on the error state, so showErrorDialog runs once
                    // per error rather than on every recomposition.
                    val context = LocalContext.current
                    // The context is read during composition, outside the coroutine, because
                    // LocalContext.current can only be read in a composable scope.
                    LaunchedEffect(s) {
                        (Retrofit2ErrorUtils()).showErrorDialog(s.error, context)
                    }
                }
            }
        }
    }
}

/**
 * A white top bar with an empty title and two icon buttons, one for back and one for help. Its
 * elevation switches between 2dp and 0dp depending on showShadow, which CashbackScreen derives
 * from the scroll offset.
 */
@Composable
private fun CashbackAppBar(
    showShadow: Boolean,
    onBackClick: () -> Unit,
    onHelpClick: () -> Unit,
) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackClick) {
            }
        },
        actions = {
            IconButton(onClick = onHelpClick) {
            }
        },
        backgroundColor = colorResource(R.color.white),
        elevation = if (showShadow) 2.dp else 0.dp
    )
}
