/*
 * Builds and parses filter strings in which each filter is written as ~key followed by _value for
 * every value, and splits a link at its first ~ into path and filter parts. For example,
 * {color:[red,blue]} gives "~color_red_blue", though the order of several filters follows HashMap
 * iteration and is unspecified.
 */
package ua.telviro.utils

import android.text.TextUtils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

import ua.telviro.ui.products.filter.controller.QueryMapMultiEntry

const val UTF_8 = "UTF-8"
const val DIVIDER = "~"

fun createSeoLink(map: HashMap<String, ArrayList<String>>): String {
    var link = ""
    for (filter in map) {
        var key = DIVIDER
        key += filter.key
        link += key
        for (value in filter.value) {
            var item = "_"
            item += value
            link += item
        }
    }
    return link
}

fun hasSeoFilter(path: String): Boolean {
    val dots = if (TextUtils.isEmpty(path)) {
        null
    } else {
        path.split(DIVIDER).toTypedArray()
    }
    // True only when the path contains at least one ~, because split then yields two or more
    // parts.
    return !((dots == null) || (dots.size < 2))
}

fun seoLinkMapHasEmptyValue(seoFilter: HashMap<String, List<String>>): Boolean {
    for (i in seoFilter.values) {
        if (i.isEmpty()) return true
    }
    return false
}

@Throws(UnsupportedEncodingException::class)
fun createEncodedSeoLink(map: HashMap<String, ArrayList<String>>): String {
    // URLEncoder turns ~ into %7E, which is why getSeoFilterAsString decodes the link before
    // looking for the divider.
    return URLEncoder.encode(createSeoLink(map), UTF_8)
}

fun addToSeoLinkFilterMap(map: HashMap<String, ArrayList<String>>, item: QueryMapMultiEntry) {
    // Entries with a null value are skipped, and a repeated key appends its value, duplicates
    // included.
    val value  = item.value ?: return

    if (map.containsKey(item.key)) {
        map[item.key]?.add(value)
    } else {
        val options = ArrayList<String>()
        options.add(value)
        map[item.key] = options
    }
}

fun getPathAsString(seoLink: String): String? {
    // Without a ~ the whole string is returned, and getSeoFilterAsString behaves the same way.
    return seoLink.substringBefore(DIVIDER)
}

fun getSeoFilterAsString(seoLink: String): String? {
    return URLDecoder.decode(seoLink, UTF_8).substringAfter(DIVIDER)
}

fun seoLinkToFilter(seoFilters: String): HashMap<String, List<String>> {
    val filters : HashMap<String, List<String>> = HashMap()
    val filter: List<String> = seoFilters.split(DIVIDER)

    for (i in 0 until filter.size) {
        // For example, "color_red_blue" splits into [color, red, blue]. remove drops the first
        // equal element, which is the key at index 0, leaving [red, blue]. A key that appears
        // again later replaces the earlier list.
        val currentValue: MutableList<String> = filter[i].split("_").toMutableList()
        if (currentValue.isEmpty()) continue
        val key = currentValue[0]
        currentValue.remove(key)
        filters[key] = currentValue
    }

    return filters
}
