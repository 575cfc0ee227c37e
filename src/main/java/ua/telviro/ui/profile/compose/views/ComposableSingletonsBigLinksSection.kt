package ua.telviro.ui.profile.compose.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bank.ExtractRoundBackgroundModifier

// Small white rounded dot
internal val whiteDotContent: @Composable () -> Unit = {
    Box(
        modifier = ExtractRoundBackgroundModifier.round(
            Modifier.size(20.dp),
            10
        ).background(color = Color.White)
    )
}
