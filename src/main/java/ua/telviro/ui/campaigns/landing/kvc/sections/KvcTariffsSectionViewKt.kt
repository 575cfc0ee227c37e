/*
 * Renders a tariffs section as one Compose column: an optional centered title and subtitle, a
 * white elevated card of label/value rows separated by dividers, then a footer date and a list of
 * underlined links. Each row's value is an HTML string. Html.fromHtml turns it into spans, and a
 * classic TextView hosted through AndroidView displays them, so bold, underline and line breaks
 * survive. A tap on a footer link passes that link's url to the caller's onLinkClick callback.
 * Test tags combined with testTagsAsResourceId expose the key nodes as resource ids to UI tests.
 * The preview builds sample data and renders the section with the default callback.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections

import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import ua.telviro.R
import ua.telviro.data.rest.entities.kvc.KvcLink
import ua.telviro.data.rest.entities.kvc.KvcTariffItem
import ua.telviro.data.rest.entities.kvc.KvcTariffsFooter
import ua.telviro.data.rest.entities.kvc.KvcTariffsSection

/**
 * Title and subtitle are shown only when they are non-null and non-empty. The footer date and
 * links are read directly, so every section must carry a footer.
 */
@Composable
internal fun KvcTariffsBinder(
	section: KvcTariffsSection,
	onLinkClick: (url: String) -> Unit = {},
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 24.dp)
			.semantics { testTagsAsResourceId = true }
			.testTag("kvc_tariffs_section"),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// This fixed gap is always drawn, even when neither the title nor the subtitle is shown.
		Spacer(modifier = Modifier.height(160.dp))

		section.title?.let { title ->
			if (title.isNotEmpty()) {
				Text(
					text = title,
					modifier = Modifier
						.align(Alignment.CenterHorizontally)
						.semantics { testTagsAsResourceId = true }
						.testTag("kvc_tariffs_title"),
					color = colorResource(id = R.color.black),
					fontSize = 28.sp,
					fontWeight = FontWeight.Bold // 700
				)
			}
		}

		section.subtitle?.let { subtitle ->
			if (subtitle.isNotEmpty()) {
				Text(
					text = subtitle,
					modifier = Modifier
						.padding(top = 8.dp)
						.align(Alignment.CenterHorizontally)
						.semantics { testTagsAsResourceId = true }
						.testTag("kvc_tariffs_subtitle"),
					color = colorResource(id = R.color.product_grey),
					fontSize = 18.sp
				)
			}
		}

		Spacer(modifier = Modifier.height(24.dp))

		Card(
			modifier = Modifier.fillMaxWidth(),
			shape = RoundedCornerShape(24.dp),
			backgroundColor = Color.White,
			elevation = 8.dp
		) {
			Column {
				// The index is needed only to decide where dividers go. An empty items list still
				// draws the card, just with no rows.
				section.items.forEachIndexed { index, item ->
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = 24.dp, vertical = 16.dp)
							.semantics { testTagsAsResourceId = true }
							.testTag("kvc_tarif_item"),
						horizontalArrangement = Arrangement.SpaceBetween,
						verticalAlignment = Alignment.CenterVertically
					) {
						// The weights split the row width left after padding and the spacer. For
						// example, with a 312 dp card, 312 − 48 − 16 = 248 dp remain, giving the
						// label about 111.6 dp and the value about 136.4 dp.
						Text(
							text = item.label,
							modifier = Modifier
								.weight(0.45f)
								.semantics { testTagsAsResourceId = true }
								.testTag("kvc_tarif_label"),
							color = colorResource(id = R.color.black),
							fontSize = 15.sp,
							fontWeight = FontWeight.Bold,
						)

						Spacer(modifier = Modifier.width(16.dp))

						// The factory runs only when the view is created, so fixed styling is set
						// there. The update block runs after creation and again on recomposition,
						// so the HTML is re-parsed whenever the item changes. TextView's textSize
						// setter takes sp, which matches the 15.sp label.
						AndroidView(
							modifier = Modifier
								.weight(0.55f)
								.semantics { testTagsAsResourceId = true }
								.testTag("kvc_tarif_value"),
							factory = { ctx ->
								TextView(ctx).apply {
									textSize = 15f
									setTextColor(android.graphics.Color.BLACK)
									gravity = android.view.Gravity.START
								}
							},
							update = { tv ->
								// Render HTML with <b>, <u>, <br>
								val spanned: Spanned = Html.fromHtml(item.htmlValue, Html.FROM_HTML_MODE_LEGACY)
								tv.text = spanned
							}
						)
					}

					// Dividers go only between rows. With 3 items, lastIndex is 2, so dividers
					// follow indices 0 and 1, giving two in total.
					if (index < section.items.lastIndex) {
						Divider(
							color = Color(0xFFF0F0F0),
							thickness = 1.dp
						)
					}
				}
			}
		}

		Spacer(modifier = Modifier.height(24.dp))

		// Footer date
		Text(
			text = section.footer.date,
			modifier = Modifier.align(Alignment.CenterHorizontally),
			color = Color.Gray,
			fontSize = 14.sp,
			fontWeight = FontWeight.SemiBold // 600
		)

		// Each link spans the full width. Because clickable comes before padding, the tap area
		// includes the padding.
		Spacer(modifier = Modifier.height(16.dp))

		// Footer links
		section.footer.links.forEach { link ->
			Text(
				text = link.text,
				modifier = Modifier
					.fillMaxWidth()
					.clickable { onLinkClick(link.url) }
					.padding(horizontal = 16.dp, vertical = 4.dp),
				color = colorResource(id = R.color.kvc_orange),
				fontSize = 14.sp,
				fontWeight = FontWeight.SemiBold,
				textDecoration = TextDecoration.Underline,
				textAlign = TextAlign.Center
			)
		}
	}
}

@Preview(showBackground = true)
@Composable
fun PreviewKvcTariffsBinder() {
	// Several sample values use b and br tags, so the preview shows the HTML rendering path as
	// well as plain text.
	val items = listOf(
		KvcTariffItem(
			label = "Пільговий період",
			htmlValue = "до <b>67</b> днів"
		),
		KvcTariffItem(
			label = "Відсоткова ставка на місяць",
			htmlValue = "3.2%"
		),
		KvcTariffItem(
			label = "Дохід на залишок власних коштів",
			htmlValue = "<b>4%</b> річних"
		),
		KvcTariffItem(
			label = "Зняття готівки",
			htmlValue = "<b>0,5%</b> — власні кошти<br>4% — кредитні кошти"
		),
		KvcTariffItem(
			label = "Кешбек",
			htmlValue = "до 25% за категоріями<br><b>5% — постійно на одяг</b> поза Nortazo"
		),
		KvcTariffItem(
			label = "Знижки на Nortazo",
			htmlValue = "до 30%"
		),
		KvcTariffItem(
			label = "Поповнення карти",
			htmlValue = "безкоштовно"
		),
		KvcTariffItem(
			label = "Перекази з карти на карту",
			htmlValue = "безкоштовно"
		),
		KvcTariffItem(
			label = "Поповнення мобільного",
			htmlValue = "безкоштовно"
		),
		KvcTariffItem(
			label = "Оплата комуналки",
			htmlValue = "безкоштовно"
		),
	)

	val links = listOf(
		KvcLink(text = "Істотні характеристики послуги (зг. 141 Постанови НБУ)", url = ""),
		KvcLink(text = "Попередження про умови використання продукту", url = ""),
	)

	val section = KvcTariffsSection(
		title = "Тарифи",
		subtitle = "У нас все просто та вигідно. Та майже все безкоштовно :)",
		items = items,
		footer = KvcTariffsFooter(
			date = "Станом на 21.09.2023",
			links = links
		)
	)

	// No onLinkClick is passed here, so link taps in the preview fall through to the default no-op
	// callback.
	KvcTariffsBinder(section = section)
}
