/*
 * Event carrying a product category id as its EventBus.Event payload, set once in the constructor.
 */
package ua.telviro.service.events;

import ua.telviro.facilities.EventBus;

public class OnProductCategoryUpdated extends EventBus.Event<Integer> {

    public OnProductCategoryUpdated(int categoryId) {
        super(categoryId);
    }

}
