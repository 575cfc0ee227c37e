package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main

/**
 * The card details screen of the new design is [CardDetailsFragment] (layout
 * fragment_card_details_new_design); this name joins the callers that use it.
 */
typealias CardDetailsNewDesignFragment = CardDetailsFragment
