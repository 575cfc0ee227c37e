/*
 * Opens EditTemplateActivity for a template, putting the template and the fragment's design into
 * the extras, and launches it through the fragment's editTemplateLauncher so the result returns
 * there.
 */
package com.bank

import android.content.Intent
import android.os.Bundle
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateActivity
import com.bank.domain.model.templates.Template

class TemplateEditHandler(private val fragment: MainScreenNewDesignFragment) : (Template) -> Unit {
    override fun invoke(template: Template) {
        val intent = Intent(fragment.requireContext(), EditTemplateActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("TEMPLATE_KEY", template)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", fragment.design)
        intent.putExtras(bundle)
        fragment.editTemplateLauncher.launch(intent)
    }
}
