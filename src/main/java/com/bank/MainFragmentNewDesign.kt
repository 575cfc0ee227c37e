package com.bank

import com.rebbix.telviro.R

/** The bottom-navigation tabs of the main host, in the order of its menu. */
enum class MainTab {
    Main,
    Products,
    More
}

/** Switches the host to [tab] and marks its bottom-navigation item. */
fun MainFragmentHost.selectTab(tab: MainTab) {
    val (screen, itemId) = when (tab) {
        MainTab.Main -> MainScreen2.Primary to R.id.itemMain
        MainTab.Products -> MainScreen2.Tertiary to R.id.itemProducts
        MainTab.More -> MainScreen2.Secondary to R.id.itemMore
    }
    binding.bnView.menu.findItem(itemId)?.isChecked = true
    openScreen(screen)
}

/** Shows or hides the host's progress overlay. */
fun MainFragmentHost.showProgress(isVisible: Boolean) = setProgressVisible(isVisible)

/** Shows or hides the host's progress overlay (CallbackDispatcher5 12's name for it, where kind 14's loader is turned off). */
fun MainFragmentHost.setNavigationVisible(isVisible: Boolean) = setProgressVisible(isVisible)
