package com.bank

import android.os.Bundle
import com.bank.domain.model.limits.Auto
import com.bank.domain.model.limits.Form

/**
 * Кладёт в аргументы форму, индекс и автолимит.
 * @param [form] - форма лимитов
 * @param [index] - индекс лимита
 * @param [autoLimit] - автолимит
 * */
class LimitArgumentsWriter(
    val form: Form,
    val index: Int,
    val autoLimit: Auto
) : (Bundle) -> Unit {
    /**
     * Keys are ListFormFragment constants, so the fragment reading these arguments must look them
     * up under the same keys.
     */
    override fun invoke(bundle: Bundle) = bundle.run {
        putParcelable(ListFormFragment.FORM, form)
        putInt(ListFormFragment.FORM_INDEX, index)
        putParcelable(ListFormFragment.AUTO_LIMIT, autoLimit)
    }
}
