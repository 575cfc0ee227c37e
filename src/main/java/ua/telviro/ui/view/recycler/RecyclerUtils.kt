/*
 * Adds a RecyclerView scroll listener that checks, on every scroll callback, whether a
 * LinearLayoutManager already shows the last item, and then calls the given callback.
 */
package ua.telviro.ui.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnScrollToLastListener(isScrolledToLastListener: IsScrolledToLastListener) {
    addOnScrollListener(object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (layoutManager as? LinearLayoutManager)?.apply {
                // This check runs on each scroll event, so the callback can fire many times while
                // the end stays in view.
                if(isScrollToLast()) {
                    isScrolledToLastListener.scrolledToLast()
                }
            }
        }
    })
}

/**
 * Example: 5 children with the first visible at 15 and 20 items gives 5 + 15 = 20 >= 20, so this
 * is true. A first position of -1 (nothing laid out) returns false.
 */
fun LinearLayoutManager.isScrollToLast() = childCount + findFirstVisibleItemPosition() >= itemCount && findFirstVisibleItemPosition() >= 0
