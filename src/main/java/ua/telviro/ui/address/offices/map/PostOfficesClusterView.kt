package ua.telviro.ui.address.offices.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * XML-представление кластера отделений на карте (post_office_cluster): счётчик отделений
 * cluster_item_count, который PostOfficesClusterRenderer заполняет перед отрисовкой иконки.
 */
class PostOfficesClusterView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
