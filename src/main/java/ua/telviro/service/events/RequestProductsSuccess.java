/*
 * Event whose only data is the category id given to the EventBus.Event base constructor.
 */
package ua.telviro.service.events;

import ua.telviro.facilities.EventBus;

public class RequestProductsSuccess extends EventBus.Event<Integer> {

    public RequestProductsSuccess(int categoryId) {
        super(categoryId);
    }

}
