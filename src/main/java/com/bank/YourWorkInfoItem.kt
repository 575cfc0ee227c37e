/*
 * Describes one work-info form row with its id, title, form and optional required flag.
 */
package com.bank

import com.bank.domain.model.auth.PersonalInfoDomain

data class YourWorkInfoItem(val id: String, val value: String?, val title: String, val form: PersonalInfoDomain, val required: Boolean? = null) {
    /**
     * Builds a row without a value, so value is null and required still defaults to null.
     */
    constructor(id: String, title: String, form: PersonalInfoDomain, required: Boolean? = null) : this(id, null, title, form, required)
}
