/*
 * Shows a product size chart in a table with fixed headers. start packs the chart rows, the
 * available sizes and an optional product id into the Intent, and onCreate unpacks them after
 * inflating the layout. The rows are filtered and reordered to follow the available sizes before
 * being handed to SizeTableAdapter. The chart travels as one string-list extra per row, keyed by
 * EXTRA_SIZE_CHART plus the row index, so writing and reading must use the same contiguous
 * numbering from zero. Tapping the content area or the toolbar up button closes the screen through
 * back navigation.
 */
package ua.telviro.ui.product.sizetable

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.inqbarna.tablefixheaders.TableFixHeaders
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.RestApi
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ProgressView
import ua.telviro.ui.view.TitleView
import ua.telviro.utils.AnalyticsUtils

class SizeTableActivity : BaseActivity() {
    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var titleView: TitleView

    private var progress: ProgressView? = null
    private var errorView: View? = null
    private var table: TableFixHeaders? = null

    /**
     * Sizes in the order their rows should be shown; when the extra is missing this stays null and
     * no reordering happens.
     */
    private var availableSizes: ArrayList<String>? = null
    /**
     * Chart rows as read from the Intent, header row first; null when no chart was passed.
     */
    private var tableSize: List<List<String>>? = null

    /**
     * A chart needs more than one row to have data beneath its header, so a header-only chart
     * hides the table, while a null chart leaves the view untouched.
     */
    private fun displayTableIfNeeded() {
        tableSize?.let {
            if (it.size > 1)
                showSizeTable(it)
            else UiUtils.hide(table)
        }
    }

    /**
     * Must run after setContentView, and before loadDataFromIntent so that table is set when the
     * adapter is assigned.
     */
    private fun initViews() {
        table = findViewById(R.id.table)
        progress = findViewById(R.id.progress_view)
        errorView = findViewById(R.id.error_view)
        setOnClickListeners()
    }

    private fun loadDataFromIntent() {
        availableSizes = intent.getStringArrayListExtra(EXTRA_AVAILABLE_SIZES)
        tableSize = loadSizeChartFromIntent()
        displayTableIfNeeded()
    }

    /**
     * Reads row extras in index order and stops at the first missing index, so a gap drops every
     * later row; returns null when row 0 is absent, as happens when start was given an empty
     * chart.
     */
    private fun loadSizeChartFromIntent(): List<List<String>>? {
        if (!intent.hasExtra(EXTRA_SIZE_CHART + "0")) return null
        val mutableList = mutableListOf<List<String>>()
        var index = 0
        while (intent.hasExtra(EXTRA_SIZE_CHART + index)) {
            // A present key that holds no string list reads as null and is skipped, while the
            // index still advances.
            intent.getStringArrayListExtra(EXTRA_SIZE_CHART + index)?.let { mutableList.add(it) }
            index++
        }

        return mutableList
    }

    private fun setOnClickListeners() {
        // A click anywhere in the content container closes the screen.
        findViewById<View?>(R.id.size_table_content)?.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun setupAnalytics() {
        AnalyticsUtils.getHelper().apply {
            setCurrentScreen(this@SizeTableActivity, FRAGMENT_TAG, FRAGMENT_TAG)
        }
        AnalyticsUtils.getHelper().pushProductClickTableSize()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar?>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.app_name)
        }
    }

    /**
     * Example: chart [[Size, Chest], [S, 90], [M, 95], [L, 100]] with available sizes [L, S] gives
     * [[Size, Chest], [L, 100], [S, 90]]; M is dropped because it is not available.
     */
    private fun showSizeTable(sizeTable: List<List<String>>) {
        // Works on a copy, so rows can be removed as they are matched without changing the
        // caller's list.
        val sortedTableSize: ArrayList<List<String>> = ArrayList(sizeTable)
        val sizeTableForDisplaying = ArrayList<List<String>>()
        sizeTableForDisplaying.add(sortedTableSize.removeAt(0)) // Add size headers

        availableSizes?.forEach { size ->
            val result = sortedTableSize.firstOrNull { it[0] == size } ?: sortedTableSize.firstOrNull { size in it }
            result?.let {
                // Removing the matched row stops a later size from picking the same row again.
                sortedTableSize.remove(it)
                sizeTableForDisplaying.add(it)
            }
        }

        // If list is modified with new values otherwise use old
        val finalSizeTable = if (sizeTableForDisplaying.size > 1) {
            sizeTableForDisplaying
        } else {
            // Keeps the whole chart, header included, when no available size matched any row or no
            // sizes were passed.
            sizeTable
        }

        // Converts the rows to the array-of-arrays form the adapter expects; rows of different
        // lengths pass through unchanged.
        table?.adapter = SizeTableAdapter(this, Array(finalSizeTable.size) { finalSizeTable[it].toTypedArray() })
    }

    /**
     * Acts only on show and only when a product id was passed; the screen record is renamed to the
     * tag plus the id, and opened only if the rename reports success.
     */
    override fun analyticsScreenEvent(show: Boolean) {
        if (show) {
            intent.getStringExtra(EXTRA_PRODUCT_UUID)?.let {
                if (MKAnalytics.get().renameScreen(analyticsScreenRecord, "$FRAGMENT_TAG$it")) {
                    MKAnalytics.get().openScreen(analyticsScreenRecord)
                }
            }
        }
    }

    override fun createActivityGraph(): ObjectGraph = ActivityScope.activityScope(this).resultGraph

    /**
     * Closes the screen through the same back handling as the up button.
     */
    fun onCloseClicked() {
        onBackPressed()
    }

    /**
     * The layout must be set before the toolbar and views are looked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_size_table)
        setupToolbar()
        setupAnalytics()
        initViews()
        loadDataFromIntent()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        val FRAGMENT_TAG: String = SizeTableActivity::class.java.simpleName
        const val EXTRA_TABLE_SIZE_ID = "extra_table_size_id"
        const val EXTRA_PRODUCT_UUID = "extra_product_uuid"
        const val EXTRA_AVAILABLE_SIZES = "extra_available_sizes"
        const val EXTRA_SIZE_CHART = "extra_size_chart"

        /**
         * Each chart row becomes its own extra, keyed by EXTRA_SIZE_CHART followed by its index,
         * matching how loadSizeChartFromIntent reads them back.
         */
        fun start(
            activity: Context,
            tableSizeId: Int?,
            sizeChart: ArrayList<ArrayList<String>>,
            sizes: ArrayList<String>,
            productUuid: String?,
        ) {
            activity.apply {
                startActivity(
                    Intent(this, SizeTableActivity::class.java)
                        .apply {
                            tableSizeId?.let { putExtra(EXTRA_TABLE_SIZE_ID, it) }
                            sizeChart.forEachIndexed { index, it ->
                                putStringArrayListExtra(EXTRA_SIZE_CHART + index, it)
                            }
                            putStringArrayListExtra(EXTRA_AVAILABLE_SIZES, sizes)
                            productUuid?.let { putExtra(EXTRA_PRODUCT_UUID, it) }
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // NEW_TASK allows starting from a Context that is not an Activity;
                            // CLEAR_TOP closes activities above an existing instance in the task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                )
            }
        }
    }
}
