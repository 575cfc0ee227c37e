/*
 * Renders the screens of a BNPL onboarding flow in Compose: a scrollable slide built from a
 * BnplIntroSlide, a row of dots marking the current page, a close icon and a full-width next
 * button. The slide shows only the parts of its data that are present, so one layout serves slides
 * with or without an image, title or subtitle. The indicator knows nothing of the slides; the
 * caller passes a page count and selected index. Close and next are plain callbacks, so the caller
 * owns navigation. Preview functions exercise each slide shape and each indicator position.
 */
package ua.telviro.ui.bnpl.registration.onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bank.StringUtils3

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplIntroSlide
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.main.copmpose.NortazoTypography

/**
 * Prefix for image paths in the previews only; a live slide takes its whole image URL from its own
 * data.
 */
private const val BASE_IMAGE_URL = "https://testenv.shop.example"

@Composable
fun BnplOnboardingSlide(slide: BnplIntroSlide) {
    // Scrolling is vertical so long subtitles on small screens can still be read; the 40dp side
    // padding narrows the text column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.white))
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null image leaves no 220dp gap, so the title moves to the top, still 24dp below it.
        slide.image?.let { image ->
            MkImage(
                width = 220.dp,
                height = 220.dp,
                url = image,
                false,
                testTag = "bnpl_onboarding_slide_img"
            )
        }
        // Blank titles and subtitles are not shown
        slide.title?.takeUnless { StringUtils3.isBlank(it) }?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .withTestTag("bnpl_onboarding_slide_title"),
                color = colorResource(R.color.black),
                style = NortazoTypography.titleRegular,
            )
        }
        // The subtitle uses the same blank check as the title, so a whitespace-only subtitle is
        // skipped rather than drawn as empty space, with its own onboarding colour.
        slide.subtitle?.takeUnless { StringUtils3.isBlank(it) }?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .withTestTag("bnpl_onboarding_slide_subtitle"),
                color = colorResource(R.color.bnpl_onboarding_subtitle),
                style = NortazoTypography.labelRegular,
            )
        }
    }
}

/**
 * Preview with image, title and subtitle all present.
 */
@Preview
@Composable
fun BnplOnboardingSlidePreview_Complete() {
    MaterialTheme {
        BnplOnboardingSlide(
            slide = BnplIntroSlide(
                id = 1,
                image = "$BASE_IMAGE_URL/storage/images/bnpl/bnpl-panel-intro.svg",
                title = "Кредит для поповнення коштів у Vitrina",
                subtitle = "Отримай кредит для поповнення коштів на мобільний, зручно сплачуй його наступні 3 місяці і роби покупки у Vitrina без стресу!"
            )
        )
    }
}

/**
 * Preview with no image, checking that text starts at the top.
 */
@Preview
@Composable
fun BnplOnboardingSlidePreview_NoImage() {
    MaterialTheme {
        BnplOnboardingSlide(
            slide = BnplIntroSlide(
                id = 2,
                image = null,
                title = "Купуй без зайвого стресу",
                subtitle = "Розділяй витрати на 3 частини та сплачуй кожні два тижні."
            )
        )
    }
}

/**
 * Preview with only a title, checking that a null subtitle adds no padding.
 */
@Preview
@Composable
fun BnplOnboardingSlidePreview_TitleOnly() {
    MaterialTheme {
        BnplOnboardingSlide(
            slide = BnplIntroSlide(
                id = 3,
                image = null,
                title = "Купуй у нас у кредит",
                subtitle = null
            )
        )
    }
}

@Composable
fun BnplPagerIndicator(
    pageCount: Int,
    selectedPage: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(colorResource(R.color.white)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws one dot per page. A pageCount of zero leaves an empty 24dp row, and a selectedPage
        // outside 0 until pageCount marks no dot as active. For 3 pages with selectedPage 1, the
        // middle dot grows to 8dp and the outer two stay 4dp.
        repeat(pageCount) { index ->
            val size by animateDpAsState(
                targetValue = if (index == selectedPage) 8.dp else 4.dp,
                label = "IndicatorSize"
            )
            // The active dot uses the same colour resource as the next button, so changing that
            // resource changes both.
            val color by animateColorAsState(
                targetValue = if (index == selectedPage) {
                    colorResource(R.color.bnpl_onboarding_button)
                } else {
                    colorResource(R.color.bnpl_onboarding_indicator_inactive)
                },
                label = "IndicatorColor"
            )

            // Padding comes before size, so each dot occupies its size plus 12dp. At the 8dp
            // maximum that is 20dp, which fits in the 24dp row.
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

@Preview
@Composable
fun BnplPagerIndicatorPreview_FirstPage() {
    MaterialTheme {
        BnplPagerIndicator(pageCount = 3, selectedPage = 0)
    }
}

@Preview
@Composable
fun BnplPagerIndicatorPreview_MiddlePage() {
    MaterialTheme {
        BnplPagerIndicator(pageCount = 3, selectedPage = 1)
    }
}

@Preview
@Composable
fun BnplPagerIndicatorPreview_LastPage() {
    MaterialTheme {
        BnplPagerIndicator(pageCount = 3, selectedPage = 2)
    }
}

@Composable
fun CloseBnplOnboardingButton(
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping before clickable keeps the touch ripple circular. Padding after clickable
        // shrinks the drawn glyph to 24dp but keeps the full 32dp area tappable. The content
        // description is the announced label for screen readers.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Закрити",
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(32.dp)
                .clip(CircleShape)
                .clickable { onClose() }
                .padding(4.dp),
            tint = colorResource(R.color.bnpl_onboarding_close_icon)
        )
    }
}

@Composable
fun NextBnplFragmentButton(buttonText: String, onClick: () -> Unit) {
    // Button colours set only the background, so the white label colour comes from the Text below,
    // not from the button defaults.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(40.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.bnpl_onboarding_button),
        )
    ) {
        Text(
            text = buttonText,
            color = colorResource(R.color.white),
            style = NortazoTypography.labelLarge
        )
    }
}

/**
 * Marks the node so its test tag is exposed as a resource id, which lets UI Automator tests find
 * the slide's title and subtitle by tag.
 */
private fun Modifier.withTestTag(tag: String): Modifier {
    return semantics {
        testTagsAsResourceId = true
    }.testTag(tag)
}
