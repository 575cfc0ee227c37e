/*
 * Renders the placeholder screens shown in the orders area when there is nothing to list. The two
 * screen composables wrap an inflated XML layout through AndroidView; both use the same layout and
 * differ only in the button's label and click action. A separate set of Compose pieces draws an
 * image, a title, a description and two buttons, all sized by the shared constants below. The
 * go-to-shop paths, Compose and XML alike, return the user by calling onBackPressed on the
 * activity obtained from MainActivity.getMainActivity.
 */
package ua.telviro.ui.orders.compose.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import ua.telviro.R
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.MKButton
import ua.telviro.utils.compose.getFonts

/**
 * Common width for the label, the description and both buttons, so they line up when stacked in
 * one column.
 */
private val WidgetSize = 296.dp
private val WidgetHeight = 48.dp
private val CornerCircle = 4.dp

@Composable
fun NotAuthorizedOrdersView(onClickButton: () -> Unit) {
    Box {
        // The factory runs only when the view is first created, and update does nothing. The click
        // listener therefore keeps the onClickButton captured at creation, even if a later
        // recomposition passes a new lambda.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context -> createNotAuthorizedView(onClickButton, context) },
            update = { view -> /* no-op */ }
        )
    }
}

@Composable
fun EmptyOrdersView() {
    Box {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context -> createEmptyOrdersView(context) },
            update = { view -> /* no-op */ }
        )
    }
}

/**
 * The image is forced into a 220 by 168 dp box with FillBounds, so the drawable is stretched to
 * that size whatever its aspect ratio. It is centred within the full-width Box.
 */
@Composable
fun EmptyOrdersImage() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painterResource(id = R.drawable.no_orders),
            contentDescription = null,
            alignment = Alignment.Center,
            modifier = Modifier
                .width(220.dp)
                .height(168.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
fun EmptyOrdersLabel() {
    // The Spacer and Text are emitted straight into the caller's layout. The 19 dp gap only
    // separates them from the content above when the caller is a Column; inside a Box they would
    // overlap.
    Spacer(modifier = Modifier.height(19.dp))
    Text(
        text = stringResource(id = R.string.basket_is_empty),
        modifier = Modifier.width(WidgetSize),
        color = colorResource(id = R.color.charcoal_grey_87),
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFonts(),
        textAlign = TextAlign.Center
    )
}

@Composable
fun EmptyOrdersDescription() {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(id = R.string.basket_is_empty_description),
        modifier = Modifier.width(WidgetSize),
        color = colorResource(id = R.color.charcoal_grey_54),
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        fontFamily = getFonts(),
        textAlign = TextAlign.Center
    )
}

@Composable
fun GoToShopButton() {
    // The context is read here, during composition, because LocalContext cannot be read inside the
    // non-composable onClick lambda.
    val context = LocalContext.current
    Spacer(modifier = Modifier.height(24.dp))
    Button(
        onClick = {
            MainActivity.getMainActivity(context).onBackPressed()
        },
        modifier = Modifier
            .width(WidgetSize)
            .height(WidgetHeight)
            .clip(RoundedCornerShape(CornerCircle)),
        colors = ButtonDefaults.buttonColors(
            colorResource(id = R.color.mk_pink),
            contentColor = colorResource(id = R.color.white),
        )
    ) {
        Text(
            text = stringResource(id = R.string.basket_back_to_campaign),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = getFonts()
        )
    }
}

@Composable
fun AuthButton(onClickButton: () -> Unit) {
    Spacer(modifier = Modifier.height(24.dp))
    // Unlike GoToShopButton, this button runs whatever action the caller supplies, so the caller
    // decides how sign-in starts.
    Button(
        onClick = onClickButton,
        modifier = Modifier
            .width(WidgetSize)
            .height(WidgetHeight)
            .clip(RoundedCornerShape(CornerCircle)),
        colors = ButtonDefaults.buttonColors(
            colorResource(id = R.color.mk_pink),
            contentColor = colorResource(id = R.color.white),
        )
    ) {
        Text(
            text = stringResource(id = R.string.enter_in_personal_account),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = getFonts()
        )
    }
}

fun createNotAuthorizedView(clickToEnterInPersonalAccount: () -> Unit, context: Context): View {
    // Inflated with no parent, so the root's layout params from XML are not applied; the
    // AndroidView modifier sizes the view instead.
    val view = LayoutInflater.from(context)
        .inflate(R.layout.new_orders_empty_layout, null, false)
    val button = view.findViewById<View>(R.id.empty_orders_goto_button)
    // The button keeps the label set in the layout, while createEmptyOrdersView replaces it with
    // the back-to-campaign text.
    button.setOnClickListener { clickToEnterInPersonalAccount.invoke() }
    return view
}

private fun createEmptyOrdersView(context: Context): View {
    val view = LayoutInflater.from(context)
        .inflate(R.layout.new_orders_empty_layout, null, false)
    // The lookup is typed as MKButton so that setText can be called with a string resource id.
    val button = view.findViewById<MKButton>(R.id.empty_orders_goto_button)
    button.setText(R.string.basket_back_to_campaign)
    button.setOnClickListener { navigateBackToCampaign(context) }
    return view
}

private fun navigateBackToCampaign(context: Context) {
    MainActivity.getMainActivity(context).onBackPressed()
}
