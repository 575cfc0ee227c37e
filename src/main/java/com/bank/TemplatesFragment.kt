package com.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.templates.Template
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Templates block shown inside MainFragmentHost: a horizontal list of the client's templates.
 * A tap on a template goes through [templateHandler], which runs the payment flow of the template's
 * operation type (CallbackDispatcher15 case 14); the card lookup result arrives through
 * [TemplatesViewModel.p2pItem] (CallbackDispatcher5 case 12).
 */
class TemplatesFragment : BaseFragment2(R.layout.fragment_templates) {

    val viewModel: TemplatesViewModel by viewModel()

    val binding by viewBinding(FragmentTemplatesBinding::bind)

    var templatesAdapter: TemplatesAdapter? = null

    var profile: Profile? = null

    var design: Design? = null

    /**
     * The template whose payment flow was started last; read when the card lookup result arrives.
     */
    var selectedTemplate: Template? = null

    /**
     * Set while a tapped template is being dispatched, so a second tap is ignored.
     */
    var isHandlingTemplate: Boolean = false

    /**
     * Launches the re-identification and payment screens a template opens.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Launches the template editor (TemplateEditHandler).
     */
    val editTemplateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    val templateHandler = TemplateHandler()

    /**
     * Runs the payment flow of a selected template.
     */
    inner class TemplateHandler {
        fun select(template: Template) {
            CallbackDispatcher15(this@TemplatesFragment, 14).invoke(template)
        }
    }

    fun onTemplateClick(template: Template) {
        selectedTemplate = template
        templateHandler.select(template)
    }

    // The block has no toolbar of its own: it sits inside the host, under the host's insets.
    override fun setToolbarTopMargin(topMargin: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.p2pItem.observe(viewLifecycleOwner) { CallbackDispatcher5(this, 12)(it) }
    }
}
