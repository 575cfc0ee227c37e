/*
 * Wraps one page of story items, with has-more saying whether more follow.
 */
package ua.telviro.data.rest.entities.api2.story

import com.google.gson.annotations.SerializedName

data class StoriesList(@SerializedName("has-more") var hasMore: Boolean?, var items: ArrayList<StoryItem>)
