/*
 * Supplies one sample ThanksLanding for Compose previews of the thank-you screen. It builds the
 * sample by parsing a hard-coded JSON document rather than constructing objects by hand, so the
 * preview goes through the shared ThanksPageSectionGson parser and its field mapping. Parsing runs
 * once, when the provider is created. The result is exposed as a one-element sequence, so no
 * network or view model is involved.
 */
package ua.telviro.ui.thankyou

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ua.telviro.data.rest.entities.api2.thanks.ThanksLanding
import ua.telviro.data.rest.entities.api2.thanks.ThanksPageSectionGson

class ThankYouPreviewProvider : PreviewParameterProvider<ThanksLanding> {

    /**
     * The initializer runs while the provider is being constructed, so a parse failure throws from
     * the constructor instead of appearing later. With exactly one landing in the sequence, each
     * preview that uses this provider is drawn once.
     */
    override val values: Sequence<ThanksLanding> = sequenceOf(getMockedThankLanding())

    /**
     * Returns a landing whose top level holds the page title, background color, button text and
     * colors, the hero and timeline images, a list of four sections and a multiorder list. Editing
     * a key here changes only the preview data, not what the screen gets from the API.
     */
    private fun getMockedThankLanding(): ThanksLanding {
        // The four sections are tagged by section-type as heading, order, delivery and cashback.
        // The single multiorder group repeats the last three with identical content. The order
        // section lists two image paths and an order-items-total-count of 2, so the count matches
        // the paths. Colors are hex strings and prices are preformatted text, and the item count
        // is the only JSON number. trimIndent removes only the common leading whitespace, which
        // the JSON parser would skip anyway.
        val mockData =
            """
            {
               "thanks-page-title-html":"Дякуємо, Тарас, ви успішно оформили замовлення",
               "thanks-page-color-bg":"#fafafa",
               "timeline-done-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/ico-done.png?v=5ba852",
               "main-button-text":"Готово",
               "main-button-color-text":"#ffffff",
               "thanks-page-sections":[
                  {
                     "section-type":"thanks-page-section=202509-h1",
                     "text-title-color":"#2b2b37",
                     "text-title":"Дякуємо, Тарас, ви успішно оформили замовлення"
                  },
                  {
                     "text-title":"Замовлення",
                     "text-order-code":"№K5D08F5",
                     "text-price-crossed-color":"#636366",
                     "text-savings":"Економія 658 ₴",
                     "section-has-ad":false,
                     "text-title-color":"#2b2b37",
                     "text-price-crossed":"660 ₴",
                     "section-type":"thanks-page-section=202509-order",
                     "text-price-payed":"2 ₴",
                     "section-color-bg":"#ffffff",
                     "text-savings-color":"#fdede7",
                     "order-items-img-urls":[
                        "s3/1/23/121/12991265/39072004/39072004_retouched.jpg",
                        "s3/6/fa/d6/13326550/40229267/40229267_retouched.jpg"
                     ],
                     "text-savings-color-bg":"#ff5700",
                     "text-price-payed-img-url":"https://thanks.shop.example/static/img/cart/shop-card-icon.png?v=3f6b39",
                     "text-price-payed-color":"#ff5700",
                     "text-order-code-color":"#636366",
                     "order-items-total-count":2
                  },
                  {
                     "text-title":"Доставка з",
                     "text-price-crossed-color":"#636366",
                     "section-has-ad":false,
                     "text-title-color":"#2b2b37",
                     "text-price-crossed":"99 ₴",
                     "section-type":"thanks-page-section=202509-delivery",
                     "text-price-payed":"безкоштовно",
                     "section-color-bg":"#ffffff",
                     "text-date-color":"#636366",
                     "text-title-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/pill-black.png?v=38b470",
                     "text-price-payed-color":"#2b2b37",
                     "text-date":"до 21 Жов, 2025"
                  },
                  {
                     "text-title":"Кешбек з",
                     "text-title-color":"#2b2b37",
                     "section-type":"thanks-page-section=202509-cashback",
                     "text-price-payed":"2 ₴",
                     "section-color-bg":"#ffffff",
                     "text-date-color":"#636366",
                     "text-title-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/pill-black.png?v=38b470",
                     "text-price-payed-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/ico-cashback.png?v=c468cb",
                     "text-price-payed-color":"#26adB8",
                     "text-date":"доступний через 17 днів"
                  }
               ],
               "thanks-page-hero-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/il-kcard-black.png?v=559a73",
               "main-button-color-bg":"#ff5700",
               "thanks-sections-multiorder":[
                  [
                     {
                        "text-title":"Замовлення",
                        "text-order-code":"№K5D08F5",
                        "text-price-crossed-color":"#636366",
                        "text-savings":"Економія 658 ₴",
                        "section-has-ad":false,
                        "text-title-color":"#2b2b37",
                        "text-price-crossed":"660 ₴",
                        "section-type":"thanks-page-section=202509-order",
                        "text-price-payed":"2 ₴",
                        "section-color-bg":"#ffffff",
                        "text-savings-color":"#fdede7",
                        "order-items-img-urls":[
                           "s3/1/23/121/12991265/39072004/39072004_retouched.jpg",
                           "s3/6/fa/d6/13326550/40229267/40229267_retouched.jpg"
                        ],
                        "text-savings-color-bg":"#ff5700",
                        "text-price-payed-img-url":"https://thanks.shop.example/static/img/cart/shop-card-icon.png?v=3f6b39",
                        "text-price-payed-color":"#ff5700",
                        "text-order-code-color":"#636366",
                        "order-items-total-count":2
                     },
                     {
                        "text-title":"Доставка з",
                        "text-price-crossed-color":"#636366",
                        "section-has-ad":false,
                        "text-title-color":"#2b2b37",
                        "text-price-crossed":"99 ₴",
                        "section-type":"thanks-page-section=202509-delivery",
                        "text-price-payed":"безкоштовно",
                        "section-color-bg":"#ffffff",
                        "text-date-color":"#636366",
                        "text-title-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/pill-black.png?v=38b470",
                        "text-price-payed-color":"#2b2b37",
                        "text-date":"до 21 Жов, 2025"
                     },
                     {
                        "text-title":"Кешбек з",
                        "text-title-color":"#2b2b37",
                        "section-type":"thanks-page-section=202509-cashback",
                        "text-price-payed":"2 ₴",
                        "section-color-bg":"#ffffff",
                        "text-date-color":"#636366",
                        "text-title-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/pill-black.png?v=38b470",
                        "text-price-payed-img-url":"https://thanks.shop.example/static/img/thankyou_page/202509/ico-cashback.png?v=c468cb",
                        "text-price-payed-color":"#26adB8",
                        "text-date":"доступний через 17 днів"
                     }
                  ]
               ]
            }
            """.trimIndent()

        // Decoding with ThanksPageSectionGson.gson rather than a new Gson gives the preview data
        // the same configuration as that shared instance. The !! throws if the parser returns
        // null, so values never holds a null landing.
        val themeResponse = ThanksPageSectionGson.gson.fromJson(mockData, ThanksLanding::class.java)!!
        return themeResponse
    }
}
