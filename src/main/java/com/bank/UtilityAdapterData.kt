package com.bank

import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityProvider

/**
 * Shows the providers of the communal providers screen: one row per field set of each provider
 * (provider name as the title, field set name as the subtitle), built as TemplatesViewModel builds
 * a template's field set item.
 */
fun UtilityAdapter.setData(providers: List<UtilityProvider>) {
    items = providers.flatMap { up ->
        up.service.fieldSets.map { fsi ->
            FieldSetItem(up.name, fsi.name, fsi.code, up, fsi.fields, fsi.multiCheck, fsi.order)
        }
    }
    notifyDataSetChanged()
}
