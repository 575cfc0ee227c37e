/*
 * Builds JsonNode trees from a streaming JsonParser, turning each token into an object, array,
 * text, number, boolean, null or embedded-value node. deserializeInto fills containers, walking
 * nested objects and arrays with an explicit NodeStack. deserializeObject reads an object field by
 * field and hands each nested container to it; deserializeNode and deserializeFallback cover
 * single tokens. updateObject merges incoming JSON into an existing ObjectNode, recursing into
 * nested objects it already holds. Numeric node types depend on DeserializationContext feature
 * flags, and repeated keys go through handleDuplicateKey.
 */
package com.bank;

import com.fasterxml.jackson.databind.exc.MismatchedInputException;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;

/**
 * Subclasses fix the node type T; every reader takes the parser, context and stack as arguments,
 * so the only instance state is the update flag.
 */
public abstract class TreeNodeDeserializer<T extends JsonNode> extends StdDeserializer<T> {
    public final Boolean nullable;

    public TreeNodeDeserializer(Class<T> valueType, Boolean nullable) {
        super(valueType);
        this.nullable = nullable;
    }

    /**
     * Maps the parser's embedded object to a node. null becomes NullNode, and a byte[] becomes a
     * BinaryNode, sharing EMPTY_BINARY_NODE when empty. A RawValue or any other object is wrapped
     * in a POJONode, and an embedded JsonNode is returned as the same instance.
     */
    public static JsonNode deserializeEmbedded(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNodeFactory nodeFactory = context._config._nodeFactory;
        Object embedded = parser.getEmbeddedObject();
        if (embedded == null) {
            // These nodeFactory.getClass() calls, here and below, have no effect except throwing
            // NullPointerException when the factory is null.
            nodeFactory.getClass();
            return NullNode.instance;
        }
        if (embedded.getClass() == byte[].class) {
            byte[] bytes = (byte[]) embedded;
            nodeFactory.getClass();
            BinaryNode binaryNode = BinaryNode.EMPTY_BINARY_NODE;
            return bytes.length == 0 ? BinaryNode.EMPTY_BINARY_NODE : new BinaryNode(bytes);
        }
        if (embedded instanceof RawValue) {
            RawValue rawValue = (RawValue) embedded;
            nodeFactory.getClass();
            return new POJONode(rawValue);
        }
        if (embedded instanceof JsonNode) {
            return (JsonNode) embedded;
        }
        nodeFactory.getClass();
        return new POJONode(embedded);
    }

    /**
     * Order matters: a value the parser already holds as BIG_DECIMAL stays decimal whatever the
     * features say. With USE_BIG_DECIMAL_FOR_FLOATS enabled other values become decimal too,
     * except NaN, which a BigDecimal cannot represent and so stays a DoubleNode. Otherwise FLOAT
     * gives a FloatNode and anything else a DoubleNode.
     */
    public static ValueNode deserializeFloat(JsonParser parser, DeserializationContext context, JsonNodeFactory nodeFactory) throws IOException {
        JsonParser.NumberType numberType = parser.getNumberType();
        if (numberType == JsonParser.NumberType.BIG_DECIMAL) {
            return nodeFactory.numberNode(parser.getDecimalValue());
        }
        if (context.isEnabled(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)) {
            if (parser.isNaN()) {
                double nanValue = parser.getDoubleValue();
                nodeFactory.getClass();
                return new DoubleNode(nanValue);
            }
            return nodeFactory.numberNode(parser.getDecimalValue());
        }
        if (numberType == JsonParser.NumberType.FLOAT) {
            float floatValue = parser.getFloatValue();
            nodeFactory.getClass();
            return new FloatNode(floatValue);
        }
        double doubleValue = parser.getDoubleValue();
        nodeFactory.getClass();
        return new DoubleNode(doubleValue);
    }

    /**
     * features is the context's flags already masked to the integer-coercion bits, as
     * deserializeInto computes once. Any set bit forces a wide node: USE_BIG_INTEGER_FOR_INTS
     * gives a BigIntegerNode and any other bit a LongNode, whatever the number's size. With no bit
     * set, the parser's own number type picks IntNode, LongNode or BigIntegerNode.
     */
    public static ValueNode deserializeIntegerValue(JsonParser parser, int features, JsonNodeFactory nodeFactory) throws IOException {
        if (features != 0) {
            if ((DeserializationFeature.USE_BIG_INTEGER_FOR_INTS._mask & features) != 0) {
                BigInteger bigValue = parser.getBigIntegerValue();
                nodeFactory.getClass();
                return bigValue == null ? NullNode.instance : new BigIntegerNode(bigValue);
            }
            long longValue = parser.getLongValue();
            nodeFactory.getClass();
            return new LongNode(longValue);
        }
        JsonParser.NumberType numberType = parser.getNumberType();
        if (numberType == JsonParser.NumberType.INT) {
            // A value of 7 is served from CANONICALS[8] and -1 from CANONICALS[0]; 11 or -2
            // allocates a new IntNode.
            int intValue = parser.getIntValue();
            nodeFactory.getClass();
            // shared instances exist for -1..10
            return (intValue > 10 || intValue < -1) ? new IntNode(intValue) : IntNode.CANONICALS[intValue + 1];
        }
        if (numberType == JsonParser.NumberType.LONG) {
            long longValue = parser.getLongValue();
            nodeFactory.getClass();
            return new LongNode(longValue);
        }
        BigInteger bigValue = parser.getBigIntegerValue();
        nodeFactory.getClass();
        return bigValue == null ? NullNode.instance : new BigIntegerNode(bigValue);
    }

    /**
     * Unlike deserializeIntegerValue, this reads the unmasked flags from the context and acts only
     * on the two named features, with USE_BIG_INTEGER_FOR_INTS winning over USE_LONG_FOR_INTS. If
     * neither bit is set, the parser's own number type decides even when other coercion bits are
     * present.
     */
    public static ValueNode deserializeNumber(JsonParser parser, DeserializationContext context, JsonNodeFactory nodeFactory) throws IOException {
        JsonParser.NumberType numberType;
        int features = context._featureFlags;
        int coercions = StdDeserializer.F_MASK_INT_COERCIONS & features;
        JsonParser.NumberType longType = JsonParser.NumberType.LONG;
        if (coercions != 0) {
            numberType = (DeserializationFeature.USE_BIG_INTEGER_FOR_INTS._mask & features) != 0 ? JsonParser.NumberType.BIG_INTEGER : (features & DeserializationFeature.USE_LONG_FOR_INTS._mask) != 0 ? longType : parser.getNumberType();
        } else {
            numberType = parser.getNumberType();
        }
        if (numberType == JsonParser.NumberType.INT) {
            int intValue = parser.getIntValue();
            nodeFactory.getClass();
            // shared instances exist for -1..10
            return (intValue > 10 || intValue < -1) ? new IntNode(intValue) : IntNode.CANONICALS[intValue + 1];
        }
        if (numberType == longType) {
            long longValue = parser.getLongValue();
            nodeFactory.getClass();
            return new LongNode(longValue);
        }
        BigInteger bigValue = parser.getBigIntegerValue();
        nodeFactory.getClass();
        return bigValue == null ? NullNode.instance : new BigIntegerNode(bigValue);
    }

    /**
     * Called after replace has already stored newValue under fieldName, so returning without
     * action keeps the last value. FAIL_ON_READING_DUP_TREE_KEY turns the repeat into an
     * exception. Otherwise, when the context reports the DUPLICATE_PROPERTIES capability, the
     * values are gathered into an array: {"a":1,"a":2} gives "a":[1,2], and a third "a":3 appends
     * to that same ArrayNode to give [1,2,3].
     */
    public static void handleDuplicateKey(DeserializationContext context, JsonNodeFactory nodeFactory, String fieldName, ObjectNode objectNode, JsonNode oldValue, JsonNode newValue) throws IOException {
        if (context.isEnabled(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY)) {
            String message = String.format("Duplicate field '%s' for `ObjectNode`: not allowed when `DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY` enabled", fieldName);
            throw new MismatchedInputException((Closeable) context._parser, message);
        }
        if (context.isEnabled(StreamReadCapability.DUPLICATE_PROPERTIES)) {
            // Any existing ArrayNode is appended to, so {"a":[1],"a":2} also ends as "a":[1,2].
            if (oldValue instanceof ArrayNode) {
                ((ArrayNode) oldValue).add(newValue);
                objectNode.replace(fieldName, oldValue);
                return;
            }
            nodeFactory.getClass();
            ArrayNode arrayNode = new ArrayNode(nodeFactory);
            arrayNode.add(oldValue);
            arrayNode.add(newValue);
            objectNode.replace(fieldName, arrayNode);
        }
    }

    @Override
    public final Object deserializeWithType(JsonParser parser, DeserializationContext context, TypeDeserializer typeDeserializer) throws IOException {
        return typeDeserializer.deserializeTypedFromAny(parser, context);
    }

    // Fills containers without recursion; parents still being filled wait on nodeStack.
    public final void deserializeInto(JsonParser parser, DeserializationContext context, JsonNodeFactory nodeFactory, NodeStack nodeStack, ContainerNode containerNode) throws IOException {
        // The coercion bits are masked once and reused for every integer in the tree. The stack
        // must be empty on entry: the loop ends only when a pop finds it empty, so a container
        // left on it would be resumed and filled from this parser. A normal return leaves it empty
        // again.
        int features = context._featureFlags & StdDeserializer.F_MASK_INT_COERCIONS;
        containers:
        do {
            // In an object, each new child container is stored, its parent is pushed, and the
            // child becomes current. A child object keeps the same for loop reading its own
            // fields, while a child array restarts the outer loop in the array branch. When
            // nextFieldName returns null the object is finished and control drops to the pop
            // below.
            if (containerNode instanceof ObjectNode) {
                ObjectNode objectNode = (ObjectNode) containerNode;
                for (String fieldName = parser.nextFieldName(); fieldName != null; fieldName = parser.nextFieldName()) {
                    JsonToken token = parser.nextToken();
                    if (token == null) {
                        token = JsonToken.NOT_AVAILABLE;
                    }
                    int id = token._id;
                    if (id == 1) {
                        nodeFactory.getClass();
                        ObjectNode childObject = new ObjectNode(nodeFactory);
                        // The child is stored before it is filled; because it is the same object,
                        // fields added later still appear in the parent.
                        JsonNode previous = objectNode.replace(fieldName, childObject);
                        if (previous != null) {
                            handleDuplicateKey(context, nodeFactory, fieldName, objectNode, previous, childObject);
                        }
                        nodeStack.push(containerNode);
                        containerNode = childObject;
                        objectNode = childObject;
                    } else if (id != 3) {
                        JsonNode value;
                        switch (id) {
                            case 6: {
                                String text = parser.getText();
                                nodeFactory.getClass();
                                value = JsonNodeFactory.textNode(text);
                                break;
                            }
                            case 7:
                                value = deserializeIntegerValue(parser, features, nodeFactory);
                                break;
                            case 8:
                                value = deserializeFloat(parser, context, nodeFactory);
                                break;
                            case 9:
                                nodeFactory.getClass();
                                value = BooleanNode.TRUE;
                                break;
                            case 10:
                                nodeFactory.getClass();
                                value = BooleanNode.FALSE;
                                break;
                            case 11:
                                nodeFactory.getClass();
                                value = NullNode.instance;
                                break;
                            default:
                                value = deserializeFallback(parser, context);
                                break;
                        }
                        JsonNode previous = objectNode.replace(fieldName, value);
                        if (previous != null) {
                            handleDuplicateKey(context, nodeFactory, fieldName, objectNode, previous, value);
                        }
                    } else {
                        nodeFactory.getClass();
                        ArrayNode childArray = new ArrayNode(nodeFactory);
                        JsonNode previous = objectNode.replace(fieldName, childArray);
                        if (previous != null) {
                            handleDuplicateKey(context, nodeFactory, fieldName, objectNode, previous, childArray);
                        }
                        nodeStack.push(containerNode);
                        containerNode = childArray;
                        continue containers;
                    }
                }
            } else {
                // Elements are added in token order. A nested container is added to the array at
                // once, the array is pushed, and the loop restarts on the child, so the array
                // resumes after the child's closing token when it is popped.
                ArrayNode arrayNode = (ArrayNode) containerNode;
                while (true) {
                    JsonToken token = parser.nextToken();
                    if (token == null) {
                        token = JsonToken.NOT_AVAILABLE;
                    }
                    switch (token._id) {
                        case 1:
                            nodeStack.push(containerNode);
                            nodeFactory.getClass();
                            containerNode = new ObjectNode(nodeFactory);
                            arrayNode.add(containerNode);
                            continue containers;
                        case 3:
                            nodeStack.push(containerNode);
                            nodeFactory.getClass();
                            containerNode = new ArrayNode(nodeFactory);
                            arrayNode.add(containerNode);
                            continue containers;
                        case 4:
                            break;
                        case 6: {
                            String text = parser.getText();
                            nodeFactory.getClass();
                            arrayNode.add(JsonNodeFactory.textNode(text));
                            continue;
                        }
                        case 7:
                            arrayNode.add(deserializeIntegerValue(parser, features, nodeFactory));
                            continue;
                        case 8:
                            arrayNode.add(deserializeFloat(parser, context, nodeFactory));
                            continue;
                        case 9:
                            nodeFactory.getClass();
                            arrayNode.add(BooleanNode.TRUE);
                            continue;
                        case 10:
                            nodeFactory.getClass();
                            arrayNode.add(BooleanNode.FALSE);
                            continue;
                        case 11:
                            nodeFactory.getClass();
                            arrayNode.add(NullNode.instance);
                            continue;
                        default:
                            arrayNode.add(deserializeFallback(parser, context));
                            continue;
                    }
                    // end of the array
                    break;
                }
            }
            // For the array in {"a":[1,{"b":2}]}: 1 is added; at { the array is pushed and the new
            // object becomes current; after "b" the field loop ends and the array is popped back;
            // ] then finds the stack empty, so containerNode becomes null and the method returns.
            int size = nodeStack.size;
            if (size == 0) {
                containerNode = null;
            } else {
                size--;
                nodeStack.size = size;
                containerNode = nodeStack.items[size];
            }
        } while (containerNode != null);
    }

    /**
     * Expects the parser to be on the object's first field name, since it starts from currentName;
     * with no current name it returns an empty object. Scalars come from deserializeNode. Each
     * nested object or array is created empty and filled by deserializeInto before being stored,
     * so a duplicate check sees the complete value.
     */
    public final ObjectNode deserializeObject(JsonParser parser, DeserializationContext context, JsonNodeFactory nodeFactory, NodeStack nodeStack) throws IOException {
        nodeFactory.getClass();
        ObjectNode objectNode = new ObjectNode(nodeFactory);
        for (String fieldName = parser.currentName(); fieldName != null; fieldName = parser.nextFieldName()) {
            JsonToken token = parser.nextToken();
            if (token == null) {
                token = JsonToken.NOT_AVAILABLE;
            }
            int id = token._id;
            JsonNode value = id != 1 ? id != 3 ? deserializeNode(parser, context) : new ArrayNode(nodeFactory) : new ObjectNode(nodeFactory);
            if (id == 1 || id == 3) {
                deserializeInto(parser, context, nodeFactory, nodeStack, (ContainerNode) value);
            }
            JsonNode previous = objectNode.replace(fieldName, value);
            if (previous != null) {
                handleDuplicateKey(context, nodeFactory, fieldName, objectNode, previous, value);
            }
        }
        return objectNode;
    }

    /**
     * Handles token ids the callers' switches leave out: 2 yields an empty ObjectNode, 8 a float
     * node through deserializeFloat, and 12 the embedded value. Anything else goes to
     * handleUnexpectedToken, and the throw null after it ends the method even if that handler
     * returns.
     */
    public final JsonNode deserializeFallback(JsonParser parser, DeserializationContext context) throws IOException {
        int tokenId = parser.currentTokenId();
        if (tokenId == 2) {
            JsonNodeFactory nodeFactory = context._config._nodeFactory;
            nodeFactory.getClass();
            return new ObjectNode(nodeFactory);
        }
        if (tokenId != 8) {
            if (tokenId != 12) {
                context.handleUnexpectedToken(parser, this._valueClass);
                throw null;
            }
            return deserializeEmbedded(parser, context);
        }
        return deserializeFloat(parser, context, context._config._nodeFactory);
    }

    /**
     * Reads a single non-container value from the current token. Ids 1 and 3 are not handled here
     * and reach handleUnexpectedToken, so callers route containers to deserializeInto first.
     * Integers go through deserializeNumber, which reads the context's flags directly.
     */
    public final JsonNode deserializeNode(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNodeFactory nodeFactory = context._config._nodeFactory;
        int tokenId = parser.currentTokenId();
        if (tokenId == 2) {
            nodeFactory.getClass();
            return new ObjectNode(nodeFactory);
        }
        switch (tokenId) {
            case 6:
                String text = parser.getText();
                nodeFactory.getClass();
                return JsonNodeFactory.textNode(text);
            case 7:
                return deserializeNumber(parser, context, nodeFactory);
            case 8:
                return deserializeFloat(parser, context, nodeFactory);
            case 9:
                nodeFactory.getClass();
                return BooleanNode.TRUE;
            case 10:
                nodeFactory.getClass();
                return BooleanNode.FALSE;
            case 11:
                nodeFactory.getClass();
                return NullNode.instance;
            case 12:
                return deserializeEmbedded(parser, context);
            default:
                context.handleUnexpectedToken(parser, this._valueClass);
                throw null;
        }
    }

    @Override
    public final LogicalType logicalType() {
        return LogicalType.Untyped;
    }

    @Override
    public final Boolean supportsUpdate(DeserializationConfig config) {
        return this.nullable;
    }

    /**
     * Merges the incoming object into objectNode in place and returns it. When the parser is on
     * neither a start-object nor a field-name token, the existing node is ignored and a fresh
     * value from deserialize is returned instead. Per field, an existing ObjectNode meeting a
     * nested object is merged by recursion, an existing ArrayNode meeting an array gets the new
     * elements appended, and anything else is replaced. Merging {"a":{"y":2},"l":[3]} into
     * {"a":{"x":1},"l":[1]} gives {"a":{"x":1,"y":2},"l":[1,3]}.
     */
    public final JsonNode updateObject(JsonParser parser, DeserializationContext context, ObjectNode objectNode, NodeStack nodeStack) throws IOException {
        String fieldName;
        if (parser.isExpectedStartObjectToken()) {
            fieldName = parser.nextFieldName();
        } else {
            if (!parser.hasToken(JsonToken.FIELD_NAME)) {
                return (JsonNode) deserialize(parser, context);
            }
            fieldName = parser.currentName();
        }
        JsonNodeFactory nodeFactory = context._config._nodeFactory;
        for (; fieldName != null; fieldName = parser.nextFieldName()) {
            JsonToken token = parser.nextToken();
            JsonNode existing = objectNode.get(fieldName);
            // Writes go straight into the children map, so repeated keys here simply overwrite and
            // handleDuplicateKey is never consulted.
            Map<String, JsonNode> map = objectNode._children;
            JsonNodeFactory ownFactory = objectNode._nodeFactory;
            if (existing != null) {
                if (existing instanceof ObjectNode) {
                    if (token == JsonToken.START_OBJECT) {
                        JsonNode updated = updateObject(parser, context, (ObjectNode) existing, nodeStack);
                        // The recursive call normally returns the same node, so the map is
                        // rewritten only when it fell back to deserialize and returned another
                        // node; a null result is stored as NullNode.
                        if (updated != existing) {
                            if (updated == null) {
                                ownFactory.getClass();
                                updated = NullNode.instance;
                            }
                            map.put(fieldName, updated);
                        }
                        continue;
                    }
                } else if (existing instanceof ArrayNode && token == JsonToken.START_ARRAY) {
                    deserializeInto(parser, context, nodeFactory, nodeStack, (ArrayNode) existing);
                    continue;
                }
            }
            if (token == null) {
                token = JsonToken.NOT_AVAILABLE;
            }
            int id = token._id;
            JsonNode value;
            if (id == 1) {
                nodeFactory.getClass();
                ObjectNode childObject = new ObjectNode(nodeFactory);
                deserializeInto(parser, context, nodeFactory, nodeStack, childObject);
                value = childObject;
            } else if (id != 3) {
                // Unlike deserializeInto, integers here use deserializeNumber, and floats (id 8)
                // have no branch of their own but are produced by deserializeFallback.
                if (id != 6) {
                    if (id == 7) {
                        value = deserializeNumber(parser, context, nodeFactory);
                    } else if (id != 9) {
                        if (id != 10) {
                            if (id != 11) {
                                value = deserializeFallback(parser, context);
                            } else {
                                nodeFactory.getClass();
                                value = NullNode.instance;
                            }
                        } else {
                            nodeFactory.getClass();
                            value = BooleanNode.FALSE;
                        }
                    } else {
                        nodeFactory.getClass();
                        value = BooleanNode.TRUE;
                    }
                } else {
                    String text = parser.getText();
                    nodeFactory.getClass();
                    value = JsonNodeFactory.textNode(text);
                }
            } else {
                nodeFactory.getClass();
                ArrayNode childArray = new ArrayNode(nodeFactory);
                deserializeInto(parser, context, nodeFactory, nodeStack, childArray);
                value = childArray;
            }
            if (value == null) {
                ownFactory.getClass();
                value = NullNode.instance;
            }
            map.put(fieldName, value);
        }
        return objectNode;
    }

    @Override
    public final boolean isCachable() {
        // The NodeStack is passed in on each call rather than held, so one instance can be reused
        // across parses.
        return true;
    }

    /**
     * Growable stack of containers still being filled. push grows it, and deserializeInto pops by
     * decrementing size and reading items directly, leaving the popped slot in place. A new stack
     * has no array and capacity 0, so the first push allocates ten slots.
     */
    public static final class NodeStack {
        public ContainerNode[] items;
        public int size;
        public int capacity;

        public final void push(ContainerNode container) {
            int count = this.size;
            if (count < this.capacity) {
                ContainerNode[] array = this.items;
                this.size = count + 1;
                array[count] = container;
                return;
            }
            ContainerNode[] existing = this.items;
            if (existing == null) {
                this.capacity = 10;
                this.items = new ContainerNode[10];
            } else {
                // Worked growth: 10 becomes 30, then 50, then 75; a capacity of 10000 grows by
                // only 4000 to 14000.
                int oldCapacity = this.capacity;
                // grow by half the capacity, at least 20 and at most 4000 slots
                this.capacity = Math.min(4000, Math.max(20, oldCapacity >> 1)) + oldCapacity;
                this.items = (ContainerNode[]) Arrays.copyOf(existing, this.capacity);
            }
            ContainerNode[] grown = this.items;
            int index = this.size;
            this.size = index + 1;
            grown[index] = container;
        }
    }
}
