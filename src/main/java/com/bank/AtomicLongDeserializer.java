/*
 * Jackson deserializer that produces AtomicLong values. Integer tokens are read directly, and
 * every other token goes through the inherited long coercion. A null from that coercion yields
 * null rather than a wrapper.
 */
package com.bank;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongDeserializer extends PrimitiveDeserializerBase {
    public AtomicLongDeserializer() {
        super(AtomicLong.class);
    }

    @Override
    public final Object deserialize(Jsr310Parser jsr310Parser, DeserializationContext2 context) throws IOException, JacksonException {
        // Fast path for integer tokens. For example, token 42 becomes new AtomicLong(42) with no
        // coercion step.
        if (jsr310Parser.isIntegerToken()) {
            return new AtomicLong(jsr310Parser.getLongValue());
        }
        // Other tokens go to the inherited deserializeLong with AtomicLong as the target type, and
        // it may return null.
        Long deserializeLong = deserializeLong(jsr310Parser, context, AtomicLong.class);
        if (deserializeLong == null) {
            return null;
        }
        return new AtomicLong(deserializeLong.longValue());
    }

    @Override
    public final Object getEmptyValue(DeserializationContext2 context) throws JsonMappingException {
        // Each call returns a fresh AtomicLong starting at zero, so callers that ask for the empty
        // value never share one instance.
        return new AtomicLong();
    }

    @Override
    public final LogicalType logicalType() {
        return LogicalType.Integer;
    }
}
