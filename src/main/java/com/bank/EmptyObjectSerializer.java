/*
 * Jackson serializer that writes every value as an empty JSON object and reports every value as
 * empty.
 */
package com.bank;

import java.io.IOException;

@JacksonStdImpl
public class EmptyObjectSerializer extends BaseSerializer<Object> {
    @Override
    public boolean isEmpty(final SerializerProvider provider, final Object value) {
        return true;
    }

    @Override
    public void serialize(final Object value, final JsonGenerator gen, final SerializerProvider provider) throws IOException {
        gen.writeStartObject(value);
        gen.writeEndObject();
    }

    @Override
    public void serializeWithType(final Object value, final JsonGenerator gen, final SerializerProvider provider, final TypeSerializer typeSer) throws IOException {
        typeSer.writeTypeSuffix(gen, typeSer.writeTypePrefix(gen, typeSer.typeId(JsonToken.START_OBJECT, value)));
    }

    public EmptyObjectSerializer(final JavaType handledType) {
        super(handledType);
    }

    public EmptyObjectSerializer(final Class<?> t, final int dummy) {
        super(t, dummy);
    }
}
