/*
 * Base layout for market screens that leaves back presses, reset and state contents to subclasses
 * and handles search submission itself. On save, the subclass Bundle from saveSate is wrapped in a
 * SavedState together with the superclass state. On restore, that Bundle is unwrapped and passed
 * to restoreState. A non-blank search query opens the product search list under parentUrl, then
 * records the screen change and the search in analytics.
 */
package ua.telviro.ui.market

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.tools.OnBackPressHandler
import ua.telviro.ui.tools.SavedState
import ua.telviro.utils.AnalyticsUtils

abstract class AbsMarketView : RelativeLayout, OnBackPressHandler,
    FloatingSearchView.OnSearchListener {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Returns true only for a non-null fragment that is not hidden.
     */
    fun isFragmentVisible(fragment: BaseFragment?) =
        fragment != null && !fragment.isHidden

    abstract override fun onBackPressed(): Boolean

    abstract fun reset()

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The state must be the SavedState built by onSaveInstanceState, because this unchecked
        // cast throws on any other type.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        restoreState(savedState.getState())
    }

    abstract fun restoreState(state: Bundle?)

    abstract fun saveSate(): Bundle?

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.setState(saveSate())
        return savedState
    }

    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {}
    override fun onSearchAction(currentQuery: String?) {
        if (currentQuery == null)
            return
        // A query made only of characters at or below the space code is ignored. For example, "
        // " opens nothing and logs nothing.
        if (currentQuery.trim { it <= ' ' }.isEmpty())
            return
        NewProductListFragment.showSearchList(
            context,
            currentQuery,
            context.getString(R.string.search_result),
            null,
            null,
            parentUrl,
            currentQuery
        )
        // openScreen is logged only when renameScreen returns true.
        if (MKAnalytics.get()
                .renameScreen(this, NewProductListFragment.FRAGMENT_TAG + "SEARCH")
        ) {
            MKAnalytics.get().openScreen(this)
        }
        AnalyticsUtils.getHelper().pushSearchClick(context, parentUrl, currentQuery);
        AnalyticsUtils.getHelper()
            .setCurrentScreen(
                BaseActivity.get(context),
                NewProductListFragment.FRAGMENT_TAG + "SEARCH",
                javaClass.simpleName
            );
    }

    /**
     * Used as the parent of the search list and passed to the search-click analytics. It may be
     * null.
     */
    abstract val parentUrl: String?
}
