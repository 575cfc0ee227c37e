/*
 * Tracks one object id across serialization. writeId records that the id has been emitted and
 * writes it either natively or as a named property through idSerializer. writeReference later
 * writes only the id for repeated objects.
 */
package com.bank;

import java.io.IOException;

public final class ObjectIdHandler {
    public Object objectId;
    public final ValueSerializer<?> valueSerializer;
    public boolean idWritten = false;

    public ObjectIdHandler(ValueSerializer<?> valueSerializer) {
        this.valueSerializer = valueSerializer;
    }

    public final void writeId(JsonOutput generator, SerializerLookup provider, IdWriterConfig context) throws IOException {
        // Set before anything is written, so the id counts as written even when there is no
        // property name and nothing is output.
        this.idWritten = true;
        if (generator.supportsNativeIds()) {
            Object id = this.objectId;
            // A null id is passed as null rather than as the string "null".
            generator.writeNativeId(id == null ? null : String.valueOf(id));
            return;
        }
        SerializedKey propertyName = context.propertyName;
        if (propertyName != null) {
            generator.writeKey(propertyName);
            context.idSerializer.serialize(this.objectId, generator, provider);
        }
    }

    public final boolean writeReference(JsonOutput gen, SerializerLookup provider, IdWriterConfig context) throws IOException {
        // Without an id, or when the id was never written and alwaysAsId is off, it returns false
        // and writes nothing.
        if (this.objectId == null || (!this.idWritten && !context.alwaysAsId)) {
            return false;
        }
        if (gen.supportsNativeIds()) {
            gen.writeNativeRef(String.valueOf(this.objectId));
            return true;
        }
        context.idSerializer.serialize(this.objectId, gen, provider);
        return true;
    }
}
