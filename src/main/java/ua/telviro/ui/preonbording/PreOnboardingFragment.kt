package ua.telviro.ui.preonbording

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bank.RemoteImage

import ua.telviro.data.rest.entities.api2.preonboarding.PreOnboardingStep

@Composable
fun PagerIndicator(count: Int, selectedIndex: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws no dots; a selectedIndex outside 0 until count leaves
        // every dot in the small, faint state.
        repeat(count) { index ->
            val size by animateDpAsState(
                targetValue = if (index == selectedIndex) 8.dp else 4.dp,
                label = "IndicatorSize"
            )
            val color by animateColorAsState(
                targetValue = if (index == selectedIndex) Color(0xFFFF5722) else Color(0x22000000),
                label = "IndicatorColor"
            )

            // The 6 dp padding sits outside the size, so each dot takes size plus 12 dp: 16 dp
            // across for an unselected dot, 20 dp for the selected one.
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .size(size)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

@Composable
fun PreOnboardingSlide(step: PreOnboardingStep) {
    // The scroll modifier comes before the horizontal padding, so content that is taller than the
    // screen still scrolls while keeping 16 dp side margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Only the PNG variant is used for the main image; a step without one simply has no image.
        step.image?.png?.let {
            RemoteImage(
                it,
                Modifier
                    .size(280.dp)
                    .padding(bottom = 32.dp),
                null
            )
        }

        // Blank or missing titles and subtitles are skipped completely, so they leave no empty
        // padding behind.
        if (!step.title.isNullOrBlank()) {
            Text(
                text = step.title,
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.h5.copy(
                    color = Color(0xFF2B2B37),
                    fontSize = 28.sp,
                ),
                textAlign = TextAlign.Center,
            )
        }

        if (!step.subtitle.isNullOrBlank()) {
            Text(
                text = step.subtitle,
                modifier = Modifier.padding(bottom = 24.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = Color(0xFF666666),
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                ),
                textAlign = TextAlign.Center,
            )
        }

        step.list?.let { list ->
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {

                list.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An item with no icon still keeps the 12 dp spacer, so its text is pushed
                        // only slightly to the right.
                        item.icon?.let { icon ->
                            // Prefer the PNG icon, fall back to the SVG one
                            (icon.png ?: icon.svg)?.let {
                                RemoteImage(
                                    it,
                                    Modifier
                                        .size(24.dp)
                                        .padding(end = 4.dp),
                                    null
                                )
                            }
                        }
                        Spacer(Modifier.width(12.dp))
                        // A missing item text is shown as an empty line, so the row and its icon
                        // stay in place.
                        Text(
                            text = item.text ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.body1.copy(
                                color = Color(0xFF333333),
                            )
                        )
                    }
                }
            }
        }
    }
}
