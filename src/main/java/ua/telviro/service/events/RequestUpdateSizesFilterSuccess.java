/*
 * Event carrying a category id, the single value stored through the EventBus.Event base.
 */
package ua.telviro.service.events;

import ua.telviro.facilities.EventBus;

public class RequestUpdateSizesFilterSuccess extends EventBus.Event<Integer> {

    public RequestUpdateSizesFilterSuccess(int categoryId) {
        super(categoryId);
    }

}
