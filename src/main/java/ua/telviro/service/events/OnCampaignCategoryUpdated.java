/*
 * Event whose payload is the campaign category id handed to the EventBus.Event constructor.
 */
package ua.telviro.service.events;

import ua.telviro.facilities.EventBus;

public class OnCampaignCategoryUpdated extends EventBus.Event<Integer> {

    public OnCampaignCategoryUpdated(int categoryId) {
        super(categoryId);
    }
}
