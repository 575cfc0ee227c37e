/*
 * Event carrying the category id as its payload, passed straight to the EventBus.Event
 * constructor.
 */
package ua.telviro.service.events;

import ua.telviro.facilities.EventBus;

public class RequestFiltersProcessorSuccess extends EventBus.Event<Integer> {

    public RequestFiltersProcessorSuccess(int categoryId) {
        super(categoryId);
    }

}
