/*
 * Event that passes a products category id as its payload through the EventBus.Event base.
 */
package ua.telviro.service.events;

import ua.telviro.facilities.EventBus;

public class RequestDisplayProductsCategory extends EventBus.Event<Integer> {

    public RequestDisplayProductsCategory(int categoryId) {
        super(categoryId);
    }

}
