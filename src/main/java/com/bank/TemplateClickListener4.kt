package com.bank

import android.view.View
import com.bank.domain.model.templates.Template

/**
 * Passes the template to the click handler, with clicks blocked for 400 ms.
 */
class TemplateClickListener4(val presenter: TemplatesAdapter, val template: Template) : View.OnClickListener {
    override fun onClick(v: View) {
        // Предотвращение множественных вызовов в течение 400 мсек
        ViewUtils.blockClicks(v)
        presenter.templateItemClick.invoke(template)
        // Через 400 мсек "отпускаем"
        v.postDelayed(TemplateDebounceRunnable(view = v), 400 /* mills */)
    }
}
