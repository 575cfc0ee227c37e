/*
 * Binds each PageInfo to a card in a RecyclerView. Each card gets an optional header, then one
 * freshly inflated row per content entry, with an optional icon and text whose hyperlink phrases
 * become clickable spans. The host fills the public properties from outside. screen supplies the
 * text colour and icon overrides, matched by page order and entry order. Assigning items is a
 * plain field write, so the caller must notify the adapter itself.
 */
package com.bank

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.design.Screen
import com.rebbix.telviro.R

class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var title : String? = null
    var screen : Screen? = null
    var cornerRadius : Float? = null
    var linkColor : String? = null
    var items : List<PageInfo> = emptyList()

    inner class PageViewHolder(val binding: InfoPageItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every view type uses the one PageViewHolder layout, which onBindViewHolder relies on when it
     * casts the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PageViewHolder(InfoPageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes items directly, so items must not shrink between the count and the
        // bind.
        val pageInfo = items[position]
        (holder as PageViewHolder).let { pvh ->

            cornerRadius?.let {
                // A null cornerRadius leaves the radius untouched, so a recycled card keeps
                // whatever radius it had before.
                pvh.binding.card.radius = it
            }
            
            // Uses screen.textColor when it parses, else the white colour resource; this colour is
            // applied to the header and to every row's text.
            val textColor = CurrencyFormatter.parseColorOrNull(screen?.textColor)
                ?: ContextCompat.getColor(pvh.binding.root.context, ua.telviro.R.color.white)

            // Both branches toggle visibility because holders are recycled; skipping show would
            // leave a header hidden after binding a page without one.
            if (pageInfo.pageHeader.isEmpty()) pvh.binding.tvPageHeader.hide()
            else {
                pvh.binding.tvPageHeader.let {
                    it.show()
                    it.text = pageInfo.pageHeader
                    // The font is set on every bind, so a recycled header never keeps the previous
                    // page's weight.
                    val font = if (pageInfo.isBold) R.font.e_ukraine_bold else R.font.e_ukraine_regular
                    it.typeface = ResourcesCompat.getFont(pvh.binding.root.context, font)
                    it.setTextColor(textColor)
                }
            }

            // Clears the rows from this holder's previous binding; without this, rows would pile
            // up as holders are reused.
            pvh.binding.llInfoItemsContainer.removeAllViews()
            pageInfo.pageContent.forEach { infoPageDetailed ->
                val itemView = LayoutCreditMarketingInfoBinding.inflate(
                    LayoutInflater.from(pvh.binding.root.context),
                    pvh.binding.llInfoItemsContainer,
                    false
                )

                // Takes the icon from the screen page whose order matches this page, then from
                // that page's first info entry whose order matches this entry. For page 2, entry 3
                // this is pages[order 2].info[order 3].icon; if any step is missing or null, the
                // entry's own image is used.
                val image =
                    screen?.pages
                        ?.find { it.order == pageInfo.order }
                        ?.info
                        ?.find { it.order == infoPageDetailed.order }
                        ?.icon
                        ?: infoPageDetailed.image

                itemView.apply {
                    ivLogo.apply {
                        // A null or empty image hides the logo instead of loading anything.
                        if (!image.isNullOrEmpty()) {
                            show()
                            ImageLoader.loadImage(ivLogo, image)
                        }
                        else hide()
                    }
                    tvText.apply {
                        setTextColor(textColor)
                        val mainText = infoPageDetailed.text
                        val spanText = SpannableString(mainText)
                        infoPageDetailed.hyperLinks?.forEach { link ->
                            link.apply {
                                val linkTextUrl = text
                                val linkUrl = url
                                // Links lacking either text or url are skipped.
                                if (linkTextUrl != null && linkUrl != null) {
                                    // This is a case-insensitive search for the first occurrence
                                    // only; -1 becomes null, so a phrase that is not found adds no
                                    // span. For "Read terms here" with link text "TERMS", start is
                                    // 5 and end is 10.
                                    val start =
                                        mainText.indexOf(linkTextUrl, 0, true).takeUnless { it == -1 }
                                    if (start != null) {
                                        val end = start + linkTextUrl.length
                                        // The span covers start up to end, excluding end.
                                        // HyperLinkSpan receives the adapter and holder along with
                                        // the url.
                                        spanText.setSpan(
                                            HyperLinkSpan(linkUrl, this@PagesAdapter, holder),
                                            start,
                                            end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                            }
                        }
                        text = spanText
                        // Without LinkMovementMethod the clickable spans would not receive taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        typeface = ResourcesCompat.getFont(pvh.binding.root.context, R.font.e_ukraine_regular)
                        // The textSize setter takes scaled pixels, so this is 11sp.
                        textSize = 11F
                    }
                    // Rows are appended in pageContent order.
                    pvh.binding.llInfoItemsContainer.addView(root)
                }
            }
        }
    }
}
