/*
 * Reads a JSON value as an AtomicInteger. An integer token is wrapped directly, and any other
 * token goes through the base class's int parsing. The empty value is a new AtomicInteger holding
 * zero.
 */
package com.bank;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerDeserializer extends PrimitiveDeserializerBase
{
    public AtomicIntegerDeserializer() {
        super(AtomicInteger.class);
    }

    @Override
    public final Object deserialize(final JsonParserStream p, final DeserializationContext2 ctxt) throws IOException, JacksonException {
        AtomicInteger offset = null;
        if (p.hasIntToken()) {
            return new AtomicInteger(p.getIntValue());
        }
        // When _parseIntPrimitive returns null, the method returns null rather than an
        // AtomicInteger.
        final Integer value = this._parseIntPrimitive(p, ctxt, AtomicInteger.class);
        if (value != null) {
            offset = new AtomicInteger(value);
        }
        return offset;
    }

    @Override
    public final LogicalType logicalType() {
        return LogicalType.Integer;
    }

    @Override
    public final Object getEmptyValue(final DeserializationContext2 ctxt) throws JsonMappingException {
        return new AtomicInteger();
    }
}
