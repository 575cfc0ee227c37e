package ua.telviro.ui.black.table

import android.content.Context
import android.util.AttributeSet
import android.widget.TableRow

/**
 * Header row of BlackInfoTableView (root of layout black_info_table_header), added to its table above the rows.
 */
class BlackInfoTableHeaderView : TableRow {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
