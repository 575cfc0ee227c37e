/*
 * Builds each SmartTabLayout tab from a single layout. It fills the tab_text view with the
 * adapter's page title and, for an IconPageAdapter, adds a left drawable and loads a remote image
 * into the tab_icon view. It then gives the last of several tabs a right margin of
 * rightChildPadding and sets the others to zero. The padding between icon and text is read from
 * resources once, at construction.
 */
package ua.telviro.ui.view.tabs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.ui.view.MKImageView

class CustomTabViewProvider @JvmOverloads constructor(
    context: Context?,
    @field:LayoutRes private val mTabItemLayoutId: Int = R.layout.tab_item_campaings_new,
    private val rightChildPadding: Int = 0
) : SmartTabLayout.TabProvider {
    /**
     * Zero when the provider was built without a context.
     */
    private val mTabIconPadding: Int
    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View? {
        val view = LayoutInflater.from(container.context)
            .inflate(mTabItemLayoutId, container, false) ?: return null
        val titleView = view.findViewById<View>(R.id.tab_text)
        if (titleView is TextView) {
            titleView.text = adapter.getPageTitle(position)
            // The icon drawable is applied only when the layout's title view is a TextView.
            if (adapter is IconPageAdapter) {
                val drawable = (adapter as IconPageAdapter).getPageIcon(position)
                if (drawable != null) {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    titleView.compoundDrawablePadding = mTabIconPadding
                }
            }
        }
        if (adapter is IconPageAdapter) {
            val iconUrl = (adapter as IconPageAdapter).getPageIconUrl(position)
            // A null or empty URL skips loading and leaves the icon view as inflated.
            if (!TextUtils.isEmpty(iconUrl)) {
                val icon = view.findViewById<View>(R.id.tab_icon)
                if (icon is MKImageView) {
                    icon.excludeTransparentWebpForOldDevicesJava = true
                    icon.setImageUrl(iconUrl)
                }
            }
        }
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // For example, with 3 tabs only position 2 gets the margin; a single tab gets none,
            // because count > 1 fails.
            if (adapter.count > 1 && position == adapter.count - 1) {
                params.rightMargin = rightChildPadding
            } else {
                params.rightMargin = 0
            }
            // Reassigned so the changed margin is applied to the view.
            view.layoutParams = params
        }
        return view
    }

    init {
        mTabIconPadding = context?.resources?.getDimensionPixelOffset(R.dimen.tab_title_icon_padding) ?: 0
    }
}
