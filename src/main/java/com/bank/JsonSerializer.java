/*
 * Static Jackson-based helper: a shared mapper, a default writer and a tree-node reader are built
 * once at class load, and serialize turns a Payload into UTF-8 JSON bytes using a recycled byte
 * buffer.
 */
package com.bank;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public final class JsonSerializer {

    public static final JsonMapper mapperContext = new JsonMapper();
    public static final MapperWriter defaultWriter;
    public static final MapperReader defaultReader;

    static {
        SerializationSettings config = mapperContext.serializationConfig;
        defaultWriter = new MapperWriter(mapperContext, config);
        // A pretty-printing writer is prepared here, but its result is not kept.
        SerializationSettings prettyConfig = mapperContext.serializationConfig;
        new MapperWriter(mapperContext, prettyConfig);
        PrettyPrinter prettyPrinter = prettyConfig.defaultPrettyPrinter;
        MapperWriter.GeneratorSettings emptySettings = MapperWriter.GeneratorSettings.EMPTY;
        if (prettyPrinter == null) {
            prettyPrinter = MapperWriter.DEFAULT_PRETTY_PRINTER;
        }
        if (emptySettings != (prettyPrinter == null ? emptySettings : new MapperWriter.GeneratorSettings(prettyPrinter))) {
            Object defaultPrettyPrinter = MapperWriter.DEFAULT_PRETTY_PRINTER;
        }
        // The reader is bound to the JsonTreeNode type built by the mapper's type factory.
        DeserializationSettings readConfig = mapperContext.deserializationConfig;
        ValueType nodeType = mapperContext.typeFactory.constructType(JsonTreeNode.class);
        defaultReader = new MapperReader(mapperContext, readConfig, nodeType);
    }

    public static byte[] serialize(Payload payload) throws IOException {
        BaseMapper mapper = mapperContext;
        GeneratorFactory factory = mapper.jsonFactory;
        try {
            ByteBuilder builder = new ByteBuilder(factory.getBufferRecycler());
            Generator generator = factory.createGenerator(builder, Encoding.UTF8);
            // The generator is configured from the serialization settings before any value is
            // written.
            mapper.serializationConfig.initialize(generator);
            mapper.writeValue(generator, payload);
            // The result is taken out before the builder is reset and its block handed back.
            byte[] bytes = builder.toByteArray();
            builder.reset();
            // Hands the builder's block back to the recycler.
            BufferRecycler recycler = builder.recycler;
            if (recycler != null) {
                byte[] block = builder.currentBlock;
                if (block != null) {
                    // Slot 2 of the recycler receives the block, and currentBlock is set to null
                    // so the builder no longer refers to it.
                    recycler.byteBuffers.set(2, block);
                    builder.currentBlock = null;
                }
            }
            return bytes;
        } catch (JsonProcessingException e) {
            throw e;
        } catch (IOException e) {
            throw JsonMappingException.fromUnexpectedIOE(e);
        }
    }
}
