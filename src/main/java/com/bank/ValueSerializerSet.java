/*
 * Supplies one SerializerHandle per kind of value: string, int, long, double, boolean, date, list,
 * map and generic object. Each getter may fail with JsonMappingException, so callers cannot count
 * on every handle being available.
 */
package com.bank;

import com.fasterxml.jackson.databind.JsonMappingException;

public interface ValueSerializerSet {
    public SerializerHandle getStringSerializer() throws JsonMappingException;
    public SerializerHandle getIntSerializer() throws JsonMappingException;
    public SerializerHandle getLongSerializer() throws JsonMappingException;
    public SerializerHandle getDoubleSerializer() throws JsonMappingException;
    public SerializerHandle getBooleanSerializer() throws JsonMappingException;

    public SerializerHandle getDateSerializer() throws JsonMappingException;

    public SerializerHandle getListSerializer() throws JsonMappingException;
    public SerializerHandle getMapSerializer() throws JsonMappingException;

    public SerializerHandle getObjectSerializer() throws JsonMappingException;
}
