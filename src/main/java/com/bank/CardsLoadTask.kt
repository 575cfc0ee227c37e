package com.bank

import kotlinx.coroutines.delay

/**
 * Через 100 миллисекунд переключает пейджер главного экрана на первую страницу.
 * **/
internal suspend fun cardsLoadTask(fragment: MainScreenNewDesignFragment) {
    // Suspends through delay(), so cancelling the caller before 100 ms skips the page
    // switch.
    delay(100)
    // Touches the fragment's binding, so it must run on the main thread while the view exists.
    fragment.binding.vpCards.currentItem = 0
}
