/*
 * Builds a vertical list holding one AdvantagesView per entry of an AdvantagesComponent. Each view
 * is filled through setOnboardingAdvantages and added in list order.
 */
package ua.telviro.ui.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.onboarding.AdvantagesComponent
import ua.telviro.ui.payment.try_black.AdvantagesView

class OnboardingAdvantagesView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun initViews(component: AdvantagesComponent) {
        orientation = VERTICAL
        // A null advantages list adds no rows and leaves the layout empty.
        component.advantages?.forEach { adv ->
            AdvantagesView(context).apply {
                setOnboardingAdvantages(adv)
                // The label is needed because inside apply, this refers to the new AdvantagesView;
                // the label makes the outer layout add it as a child.
                this@OnboardingAdvantagesView.addView(this)
            }
        }
    }

}
