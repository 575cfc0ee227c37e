package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet

import butterknife.ButterKnife

import ua.telviro.R
import ua.telviro.facilities.EventBus

/**
 * The view shown in place of an empty list: a tappable text (text_empty_list) that posts
 * EmptyListClickedEvent. Subclasses give their own layout through errorViewLayoutId and find their
 * extra views in initViews.
 */
open class EmptyListView : ErrorView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val errorViewLayoutId: Int
        get() = R.layout.empty_list_view

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * Runs once the layout is inflated; binds the click on the empty-list text.
     */
    open fun initViews() {
        ButterKnife.bind(this)
    }

    /**
     * Bound to text_empty_list (EmptyListView_ViewBinding).
     */
    fun onEmptyListClicked() {
        onEmptyListClickedEvent()
    }

    open fun onEmptyListClickedEvent() {
        EventBus.postToUi(EmptyListClickedEvent(context))
    }

    /**
     * Carries the sender's context string, so a listener can ignore taps from another screen.
     */
    class EmptyListClickedEvent(context: Context?) : EventBus.Event<String>(context?.toString().orEmpty()) {
        fun isAnotherContext(context: Context?): Boolean {
            return get() != context?.toString().orEmpty()
        }
    }
}
