/*
 * Specialises the search list for Latin-only input by treating any Cyrillic letter in the filter
 * text as an error. showLatinError() blocks the add-new callback inherited from the base class
 * while such letters are present. Its own query watcher filters the adapter and also sets the
 * error label's text for the current query. For example, "вул" sets the Latin-required message,
 * while "Main" sets the street-not-found message.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import java.util.regex.Matcher
import java.util.regex.Pattern
import ua.telviro.R
import ua.telviro.ui.tools.SearchAdapter

open class SearchPlListView : SearchListView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createOnQueryTextWatcher(): SearchView.OnQueryTextListener {
        // The error label is looked up on each call; the base init() calls this method once.
        val errorMessage = findViewById<View>(R.id.error_messsage) as TextView
        // If the adapter is not a SearchAdapter, the base watcher is returned instead.
        val adapter = searchAdapter ?: return super.createOnQueryTextWatcher()
        return OnQueryTextWatcher(adapter, errorMessage)
    }

    // Any Cyrillic letter in the entered text means a non-Latin input
    override fun showLatinError(): Boolean {
        // The class covers Russian and Ukrainian letters in both cases, including Ukrainian і, ї,
        // є, ґ and Russian ё.
        val pattern = Pattern.compile("([а-яА-ЯіІїЇєЄґҐёЁ])")
        val matcher: Matcher = pattern.matcher(searchAdapter?.filteredText ?: "")
        return matcher.find()
    }

    class OnQueryTextWatcher(private val mAdapter: SearchAdapter,
                             private val mErrorMessage: TextView):
        SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            mAdapter.filter.filter(newText)
            mAdapter.notifyDataSetChanged()
            val pattern = Pattern.compile("([а-яА-ЯіІїЇєЄґҐёЁ])")
            val matcher: Matcher = pattern.matcher(newText)
            // Only the label's text changes here; it is never shown or hidden. One Cyrillic letter
            // anywhere in the query is enough to pick the Latin-required message.
            if (matcher.find()) {
                mErrorMessage.setText(R.string.error_field_latin_required)
            } else {
                mErrorMessage.setText(R.string.street_not_found)
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submit handling to the SearchView.
            return false
        }
    }
}
