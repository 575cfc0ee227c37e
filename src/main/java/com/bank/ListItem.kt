/*
 * Three row kinds (header text, utility category or template) share one sealed type, so a when
 * over ListItem can be exhaustive.
 */
package com.bank

import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.UtilityCategory

sealed class ListItem {
    class HeaderItem(val headerText: String) : ListItem()
    class UtilityCategoryItem(
        val utilityCategory: UtilityCategory
    ) : ListItem()

    class TemplateItem(val template: Template) : ListItem()
}
