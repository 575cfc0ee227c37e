/*
 * Builds the error screens from four shared pieces: an image, a title, an optional description and
 * one action button. ErrorView fills the screen, while ErrorViewDialog turns a Throwable into text
 * via getErrorMessage and passes it to ErrorDialogView. Both stack the pieces in a fixed-width
 * LazyColumn. Every text and colour comes from resources, so these functions must run inside
 * composition. MaterialDialogEffect ties a MaterialDialog's lifetime to a composition key.
 */
package ua.telviro.ui.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.afollestad.materialdialogs.MaterialDialog

import ua.telviro.R
import ua.telviro.utils.RestUtils
import ua.telviro.utils.compose.fonts

/**
 * Full-screen variant with no description text. The button label comes from getButtonErrorText and
 * each click goes straight to onClickButton.
 */
@Composable
fun ErrorView(
    e: Throwable?,
    buttonErrorText: ButtonErrorText,
    onClickButton: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white_light)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 58dp bottom padding sits inside the vertically centred Column, so the list is drawn
        // a little above the true centre.
        LazyColumn(
            modifier = Modifier
                .width(296.dp)
                .padding(bottom = 58.dp)
        ) {
            item {
                ErrorImage()
            }
            item {
                ErrorTitleTextView()
            }
            item {
                RefreshButton(
                    buttonText = getButtonErrorText(buttonErrorText),
                    onClickButton,
                )
            }
        }
    }
}

@Composable
fun ErrorViewDialog(
    e: Throwable?,
    buttonText: String,
    onDismiss: () -> Unit,
    onClickButton: () -> Unit
) {
    // A null throwable gives an empty description, but the description text and its spacer are
    // still laid out.
    ErrorDialogView(getErrorMessage(e), buttonText, onDismiss, onClickButton)
}

@Composable
fun ErrorDialogView(
    errorMessage: String,
    buttonText: String,
    onDismiss: () -> Unit,
    onClickButton: () -> Unit
) {

    // Back presses and taps outside the dialog call onDismiss. The button only calls onClickButton
    // and does not close the dialog itself. The dialog stays up until the caller stops composing
    // it.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white_light)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LazyColumn(
                modifier = Modifier
                    .width(296.dp)
                    .padding(26.dp)
            ) {
                item {
                    ErrorImage()
                }
                item {
                    ErrorTitleTextView()
                }
                item {
                    ErrorDescriptionTextView(errorMessage)
                }
                item {
                    RefreshButton(buttonText, onClickButton)
                }
            }
        }
    }
}

@Composable
fun getErrorMessage(e: Throwable?): String {
    // A null throwable returns at once, before RestUtils is called. This function is composable
    // only because it reads a string resource.
    e ?: return ""

    // Only errors that RestUtils.getError does not recognise show their own message; recognised
    // ones get the generic server connection text. A Throwable with a null message yields an
    // empty message.
    if (RestUtils.getError(e) == null) {
        return e.message ?: ""
    }

    return stringResource(id = R.string.server_connection_error)
}

@Composable
fun ErrorImage() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in place, so this spacer does not push the image down. It only
        // sets a minimum height for the Box.
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            modifier = Modifier
                .width(220.dp)
                .height(168.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.no_connection),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * The title always shows the generic unknown-error string, whatever error caused the screen.
 */
@Composable
fun ErrorTitleTextView() {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.api_unknown_error),
        textAlign = TextAlign.Center,
        color = colorResource(id = R.color.charcoal_grey_87),
        fontSize = 24.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun ErrorDescriptionTextView(errorMessage: String) {
    // The spacer and the text are separate siblings with no wrapper, so the caller's layout
    // decides how they are arranged.
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = errorMessage,
        textAlign = TextAlign.Center,
        color = colorResource(id = R.color.charcoal_grey_54),
        fontSize = 15.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Light
    )
}

@Composable
fun getButtonErrorText(buttonErrorText: ButtonErrorText): String {
    // The when is an expression, so it must cover every ButtonErrorText case. REFRESH shows the
    // update_from_play string, not a refresh label.
    return when (buttonErrorText) {
        ButtonErrorText.OK -> stringResource(id = R.string.ok)
        ButtonErrorText.CANCEL -> stringResource(id = R.string.cancel)
        ButtonErrorText.REFRESH -> stringResource(id = R.string.update_from_play)
    }
}

/**
 * Shows the built dialog once per key and dismisses it, without running its dismiss listener,
 * when the key changes or the caller leaves composition.
 */
@Composable
fun MaterialDialogEffect(key: Any?, build: () -> MaterialDialog.Builder) {
    DisposableEffect(key) {
        // The dialog is built and shown inside the effect, so it runs once per key and not on
        // every recomposition.
        val dialog = build().show()
        onDispose {
            // The listener is cleared before dismiss, so closing the dialog on key change or
            // leaving composition never reaches the listener set by the builder.
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
    }
}

@Composable
fun RefreshButton(buttonText: String, onClickButton: () -> Unit) {
    // As in ErrorDescriptionTextView, the 24dp gap above the button depends on the caller's
    // layout.
    Spacer(modifier = Modifier.height(24.dp))
    Button(
        onClick = { onClickButton() },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.mk_pink),
            contentColor = colorResource(id = R.color.white)
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
    ) {
        // The 6dp vertical padding adds to the button's own content padding and makes the button
        // taller.
        Text(
            text = buttonText,
            modifier = Modifier.padding(vertical = 6.dp),
            fontSize = 14.sp,
            fontFamily = fonts,
            fontWeight = FontWeight.Medium
        )
    }
}
