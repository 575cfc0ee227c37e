/*
 * Gson reads a campaign list response into this class: the campaigns plus the menu entries, each
 * entry with its name, tags, link and two filter lists of names and values.
 */
package ua.telviro.data.rest.entities

import com.google.gson.annotations.SerializedName

/**
 * Campaign list with its menu
 */
class  CampaignList {
    @JvmField
    var items: ArrayList<Campaign>? = null
    @JvmField
    var menu: List<CampaignMenu>? = null

    class CampaignMenu {
        @JvmField
        var name: String? = null
        @JvmField
        var tag: List<String>? = null
        @JvmField
        var url: String? = null
        @JvmField
        var filter: List<CampaignMenuFilter>? = null
        /**
         * Read from the JSON key filter_id; it has the same shape as filter but its own type.
         */
        @SerializedName("filter_id")
        @JvmField
        var filterId: List<CampaignMenuFilterId>? = null
    }

    class CampaignMenuFilter {
        @JvmField
        var name: String? = null
        @JvmField
        var value: List<String>? = null
    }

    class CampaignMenuFilterId {
        @JvmField
        var name: String? = null
        @JvmField
        var value: List<String>? = null
    }
}
