/*
 * Writes a utility check result and its field set into a Bundle under fixed keys, adding the
 * template, product, region and category only when each one is present. Because it implements
 * Function1<Bundle, Unit>, it can be passed wherever a lambda that fills a Bundle is expected.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.model.utilities.UtilityRegion

class UtilityCheckArguments(
    val checkData: UtilityCheckData,
    val fieldSetItem: FieldSetItem,
    val template: Template?,
    val checkProduct: UtilityCheckProduct?,
    val utilityRegion: UtilityRegion?,
    val utilityCategory: UtilityCategory?
) : Function1<Bundle, Unit> {

    override fun invoke(arguments: Bundle) {
        arguments.putParcelable("EXTRA_CHEK_RESULT", checkData)
        arguments.putParcelable("EXTRA_FIELD_SET", fieldSetItem)
        // Null optional values are skipped rather than written, so a reader sees a missing key
        // rather than a stored null.
        template?.let {
            arguments.putParcelable("EXTRA_TEMPLATE_ITEM", template)
        }
        checkProduct?.let {
            arguments.putParcelable("EXTRA_PRODUCT", it)
        }
        utilityRegion?.let {
            arguments.putParcelable("EXTRA_UTILITY_REGION", it)
        }
        utilityCategory?.let {
            arguments.putParcelable("EXTRA_UTIL_CATEGORY", it)
        }
    }
}
