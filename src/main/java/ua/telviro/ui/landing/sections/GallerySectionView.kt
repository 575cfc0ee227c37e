/*
 * Shows a landing gallery section as a two-column grid of image-and-caption cells, and a tapped
 * cell passes its link to the deep-link dispatcher. After inflation the view gets its dispatcher
 * injected from the view scope. onBindSection then sets the theme background, installs a grid
 * layout manager and builds a new GalleryAdapter from the section items. The adapter creates a
 * GalleryHolder for each cell, and the holder fills in the image and caption. Injection in
 * onFinishInflate must happen before onBindSection reads deepLinkDispatcher, or the lateinit
 * access throws.
 */
package ua.telviro.ui.landing.sections

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView


import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.LandingBaseSection.Theme
import ua.telviro.data.rest.entities.api2.LandingSectionGalery
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.utils.PaddingUtils
import ua.telviro.utils.ResourcesUtils

class GallerySectionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), BindLandingSection<LandingSectionGalery> {

    // Set by ViewScope injection in onFinishInflate; reading it before then throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    // A null theme falls back to SILVER, and any theme other than WHITE or DARK also gets the
    // silver background.
    private fun setTheme(theme: Theme?) = with(theme ?: Theme.SILVER) {
        val backgroundColor = when (this) {
            Theme.WHITE -> R.color.white
            Theme.DARK -> R.color.mk_background_dark
            else -> R.color.mk_background_silver
        }
        setBackgroundColor(ResourcesUtils.getColor(context, backgroundColor))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
    }

    // Acts only when the current layout params are MarginLayoutParams, so before a parent assigns
    // such params it does nothing; exceptions from PaddingUtils are sent to Crashlytics instead of
    // being thrown.
    fun setTopPadding() {
        val layoutParams = layoutParams
        if (layoutParams is MarginLayoutParams) {
            val padding = resources.getDimension(R.dimen.app_padding).toInt()
            runCatching {
                PaddingUtils().setTopPadding(this, padding)
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionGalery, position: Int) {
        setTheme(section.theme)

        // Nested scrolling is turned off, so scroll gestures inside the grid are not dispatched as
        // nested scrolls to a scrolling parent.
        isNestedScrollingEnabled = false

        // Every bind replaces both the layout manager and the adapter, so rebinding this view with
        // another section drops the old items and scroll state.
        layoutManager = GridLayoutManager(context, 2)
        adapter = GalleryAdapter(deepLinkDispatcher, section.items)
    }

    class GalleryAdapter(
        private val mDeepLinkDispatcher: DeepLinkDispatcher,
        items: List<LandingSectionGalery.Item>?
    ) : BindableRecyclerAdapter<LandingSectionGalery.Item>(R.layout.item_landing_gallery) {
        init {
            replaceWith(items)
        }

        override fun bindView(item: LandingSectionGalery.Item, position: Int, view: View) {
            // Items are bound in GalleryHolder.updateItem
        }

        /**
         * A null item, a null link or an empty link all give a null Uri, which is still passed to
         * startDeepLinkIfSupport.
         */
        override fun createOnClickListener(): OnItemClickListener<LandingSectionGalery.Item> {
            return object : BindableRecyclerAdapter.OnItemClickListener<LandingSectionGalery.Item> {
                override fun onClickItem(view: View, item: LandingSectionGalery.Item?, position: Int) {
                    val uriRaw = item?.link?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        Uri.parse(it)
                    }

                    mDeepLinkDispatcher.startDeepLinkIfSupport(uriRaw)
                }
            }
        }

        /**
         * Returns a GalleryHolder for every cell, so binding happens in its updateItem. Because
         * createOnClickListener runs once per holder, each cell gets its own listener object.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<LandingSectionGalery.Item> {
            val layoutInflater = getLayoutInflater(parent.context)
            val view = layoutInflater.inflate(getItemLayoutId(viewType), parent, false)
            val onClickListener = createOnClickListener()

            return GalleryHolder(itemView = view, onClickListener)
        }
    }

    class GalleryHolder(
        itemView: View,
        listener: BindableRecyclerAdapter.OnItemClickListener<LandingSectionGalery.Item>?
    ) : BindableRecyclerAdapter.BindableViewHolder<LandingSectionGalery.Item>(itemView, listener) {

        private val imageView: MKImageView = itemView.findViewById(R.id.img)
        /**
         * The caption color is fixed once when the holder is created and does not follow the
         * section theme.
         */
        private val textView: TextView = itemView.findViewById<TextView>(R.id.text).apply {
            setTextColor(ResourcesUtils.getColor(context, R.color.charcoal_grey_87))
        }

        /**
         * A null or empty caption hides the text view, and a recycled holder shows it again when
         * the next item has text; the image URL is passed on even when it is null.
         */
        override fun updateItem(item: LandingSectionGalery.Item?, position: Int) {
            super.updateItem(item, position)
            val text = item?.text
            imageView.setImageUrl(item?.img)

            if (text.isNullOrEmpty()) {
                UiUtils.hide(textView)
            } else {
                UiUtils.show(textView)
                textView.text = item?.text
            }
        }
    }
}
