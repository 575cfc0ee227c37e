/*
 * Loads a batch of persisted events from SQLite, first for the query's priority and then from the
 * other priorities until the batch size is reached. It then reads the event_metadata rows for all
 * loaded ids in one query. Each event that has metadata is rebuilt with those name-value pairs and
 * replaced in place, so the returned list keeps its load order.
 */
package com.bank;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataLoader implements TransportStorage.TransportListener {
    public final TransportStorage repository;
    public final TemplateItem query;

    public EventMetadataLoader(TransportStorage repository, TemplateItem query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final Object apply(Object db) {
        TransportStorage repo = this.repository;
        StoreConfig eventBuilder = repo.config;
        // The first load may use the whole batch size.
        ArrayList contextEvents = repo.loadEvents((SQLiteDatabase) db, this.query, eventBuilder.getLoadBatchSize());

        // Fill the remaining batch with events of the other priorities
        for (EventPriority loadType : EventPriority.values()) {
            // Skips the priority already loaded above.
            if (loadType == this.query.getPriority()) {
                continue;
            }
            // Example: batch size 100 and 60 events loaded leaves 40 for the next priority; once
            // the batch is full the loop stops.
            int remaining = eventBuilder.getLoadBatchSize() - contextEvents.size();
            if (remaining <= 0) {
                break;
            }
            TemplateItem nextQuery = this.query.withPriority(loadType);
            contextEvents.addAll(repo.loadEvents((SQLiteDatabase) db, nextQuery, remaining));
        }

        HashMap eventMetadataMap = new HashMap();

        // Builds a comma-separated id list, for example ids 3, 7 and 9 give event_id IN (3,7,9).
        StringBuilder idsBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < contextEvents.size(); i++) {
            idsBuilder.append(((PersistedRecord) contextEvents.get(i)).getId());
            if (i < contextEvents.size() - 1) {
                idsBuilder.append(',');
            }
        }
        idsBuilder.append(')');

        // The callback receives the map; the loop below reads it as event id to a set of metadata
        // entries.
        TransportStorage.withCursor(((SQLiteDatabase) db).query("event_metadata", new String[]{"event_id", "name", "value"}, idsBuilder.toString(), null, null, null, null), new CallbackDispatcher8(eventMetadataMap));

        ListIterator iterator = contextEvents.listIterator();
        while (iterator.hasNext()) {
            PersistedRecord event = (PersistedRecord) iterator.next();
            // Events with no metadata rows are kept unchanged.
            if (!eventMetadataMap.containsKey(event.getId())) {
                continue;
            }
            EventRecord.Builder metadataBuilder = event.getEvent().toBuilder();
            for (TransportStorage.MetadataEntry meta : (Set<TransportStorage.MetadataEntry>) eventMetadataMap.get(event.getId())) {
                metadataBuilder.addMetadata(meta.name, meta.value);
            }
            // Replaces the element in place, keeping the id and context and only adding metadata
            // to the event.
            iterator.set(new StoredRecord(event.getId(), event.getContext(), metadataBuilder.build()));
        }
        return contextEvents;
    }
}
