/*
 * Event holding a category id as its payload, forwarded unchanged to the EventBus.Event
 * constructor.
 */
package ua.telviro.service.events;

import ua.telviro.facilities.EventBus;

public class RequestUpdateCategoriesFilterSuccess extends EventBus.Event<Integer> {

    public RequestUpdateCategoriesFilterSuccess(int categoryId) {
        super(categoryId);
    }

}
