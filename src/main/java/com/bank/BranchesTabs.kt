package com.bank

/**
 * The two tabs of the branches-and-ATMs screen (First is the list, Second the map) and a switch
 * between them. CallbackDispatcher15 case 3 shows the tab a Change goes to and hides the one it
 * comes from; a null from is the first selection, when no tab was shown yet.
 */
object BranchesTabs {

    enum class Tab { First, Second }

    class Change(val from: Tab?, val to: Tab)
}
