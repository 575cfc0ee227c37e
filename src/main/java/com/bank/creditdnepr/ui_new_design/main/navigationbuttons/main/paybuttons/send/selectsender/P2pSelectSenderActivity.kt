/*
 * Hosts the choice of a P2P sender and picks one of two fragments from the launch extras. Intents
 * from newIntent and newCardIntent set the other-card flag. They open OtherCardFragment with a
 * bundle rebuilt from the known keys. Intents from newIntentWithBundle or createIntent lack the
 * flag. Their whole extras bundle is passed unchanged to SelectSenderFragment. An intent with no
 * extras shows no fragment.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bank.ErrorHandlingActivity
import com.bank.OtherCardFragment
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template

class P2pSelectSenderActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment is added only on first creation, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            intent.extras?.let { extras ->
                if (extras.getBoolean(EXTRA_NEED_OPEN_OTHER_CARD_INPUT_INFO)) {
                    // Only the listed keys are copied; any key the intent lacks becomes a null
                    // argument. For example, newCardIntent never sets a template or design.
                    val fragment = OtherCardFragment().apply {
                        arguments = bundleOf(
                            EXTRA_P2P_ITEM to extras.getParcelable<P2pItem.Payment>(EXTRA_P2P_ITEM),
                            EXTRA_TEMPLATE to extras.getParcelable<Template>(EXTRA_TEMPLATE),
                            EXTRA_PAN to extras.getString(EXTRA_PAN),
                            EXTRA_DATE to extras.getString(EXTRA_DATE),
                            EXTRA_SCREEN_DESIGN to extras.getParcelable<Design>(EXTRA_SCREEN_DESIGN),
                        )
                    }
                    showFragment(fragment)
                } else {
                    val fragment = SelectSenderFragment().apply {
                        // The fragment reads the raw extras, so it sees the keys "item",
                        // "TEMPLATE" and EXTRA_COME_FROM_TO_PUP exactly as newIntentWithBundle
                        // stored them.
                        arguments = extras
                    }
                    showFragment(fragment)
                }
            }
        }
    }

    companion object {
        /**
         * Template and comeFromPop stay null, so the bundle holds only "item".
         */
        fun createIntent(context: Context, item: P2pItem): Intent = newIntentWithBundle(context, item)

        /**
         * Leads to OtherCardFragment with the card item, pan and date, but with no template or
         * design.
         */
        fun createIntentWithCard(
            context: Context,
            p2pItem: P2pItem.Payment.Card,
            pan: String?,
            date: String?
        ): Intent = newCardIntent(context, p2pItem, pan, date)


        private const val EXTRA_P2P_ITEM = "EXTRA_P2P_ITEM"
        const val EXTRA_TEMPLATE = "EXTRA_TEMPLATE"
        private const val EXTRA_NEED_OPEN_OTHER_CARD_INPUT_INFO = "EXTRA_NEED_OPEN_OTHER_CARD_INPUT_INFO"
        private const val EXTRA_PAN = "EXTRA_PAN"
        private const val EXTRA_DATE = "EXTRA_DATE"
        const val EXTRA_COME_FROM_TO_PUP = "EXTRA_COME_FROM_TO_PUP"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        /**
         * This is the only builder that supplies a template and screen design to
         * OtherCardFragment.
         */
        fun newIntent(context: Context, p2pItem: P2pItem, template: Template, design: Design?): Intent {
            return Intent(context, P2pSelectSenderActivity::class.java).apply {
                putExtra(EXTRA_P2P_ITEM, p2pItem)
                putExtra(EXTRA_TEMPLATE, template)
                putExtra(EXTRA_NEED_OPEN_OTHER_CARD_INPUT_INFO, true)
                putExtra(EXTRA_SCREEN_DESIGN, design)
            }
        }

        fun newIntentWithBundle(
            context: Context,
            item: P2pItem,
            template: Template? = null,
            comeFromPop: Boolean? = null,
        ): Intent {
            return Intent(context, P2pSelectSenderActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable("item", item)
                    template?.let { putParcelable("TEMPLATE", it) }
                    // The flag is stored only when given, so the fragment can tell an absent value
                    // from an explicit false.
                    comeFromPop?.let { putBoolean(EXTRA_COME_FROM_TO_PUP, it) }
                }
                putExtras(bundle)
            }
        }

        fun newCardIntent(context: Context, p2pItem: P2pItem.Payment.Card, pan: String?, date: String?): Intent {
            return Intent(context, P2pSelectSenderActivity::class.java).apply {
                putExtra(EXTRA_P2P_ITEM, p2pItem)
                putExtra(EXTRA_PAN, pan)
                putExtra(EXTRA_DATE, date)
                putExtra(EXTRA_NEED_OPEN_OTHER_CARD_INPUT_INFO, true)
            }
        }
    }
}
