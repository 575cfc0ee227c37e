package com.bank

/*
 * Other names screens use for the view helpers of ViewUtils (ViewExtensions.hide(view),
 * Views.fadeIn(view), ViewVisibility.reveal(view), ...).
 */

typealias ViewExtensions = ViewUtils

typealias Views = ViewUtils

typealias ViewVisibility = ViewUtils
