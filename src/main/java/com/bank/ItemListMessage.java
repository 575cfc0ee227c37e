/*
 * Protobuf-lite message with three fields: an int version (field 1, default 6), a repeated
 * ItemMessage2 list (field 2), and a repeated int codes list (field 31) read in both packed and
 * unpacked form. The parsing constructor reads tags until end of input or an unhandled tag,
 * keeping unrecognised fields as raw bytes. PARSER exposes that constructor, and Builder.readFrom
 * parses through PARSER and then merges. Builder collects values, shares lists with messages
 * copy-on-write, and buildPartial freezes them into a message. Messages are not changed after
 * construction, so the initialization flag and serialized size are computed once and cached.
 */
package com.bank;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemListMessage extends LiteMessage.ExtensibleMessage<ItemListMessage> {
    /**
     * parsePartial runs the parsing constructor; a failure surfaces as
     * InvalidProtocolBufferException carrying the partly filled message.
     */
    public static final ProtoParser PARSER = new ProtoParser() {
        @Override
        public final Object parsePartial(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemListMessage(input, extensionRegistry);
        }
    };
    /**
     * The int constructor leaves fields at Java defaults, so the static block below gives this
     * instance version 6 and empty lists. mergeFrom treats it, by identity, as having nothing to
     * merge.
     */
    public static final ItemListMessage defaultInstance = new ItemListMessage(0);
    public List<Integer> codes;
    /**
     * In a message only bit 1 is used: it is set when version was present, and only then do
     * writeTo and getSerializedSize include version.
     */
    public int bitField0;
    /**
     * -1 means not yet computed.
     */
    public int memoizedSerializedSize;
    public final ByteSequence unknownFields;
    public List<ItemMessage2> item;
    /**
     * -1 means not yet checked, 0 means not initialized, 1 means initialized.
     */
    public byte memoizedIsInitialized;
    public int version;

    static {
        defaultInstance.version = 6;
        defaultInstance.item = Collections.emptyList();
        defaultInstance.codes = Collections.emptyList();
    }

    public static final class Builder extends LiteMessage.ExtensibleBuilder {
        /**
         * Bit 1 marks version as set. Bits 2 and 4 mark item and codes as mutable ArrayLists owned
         * by this builder. When a bit is clear, the list may be shared with a message or be the
         * immutable empty list, so it is copied before any add.
         */
        public int bitField0;
        public int version = 6;
        public List<ItemMessage2> item = Collections.emptyList();
        public List<Integer> codes = Collections.emptyList();

        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Throws UninitializedMessageException when any item, or the extensions, report not
         * initialized; buildPartial does not check.
         */
        @Override
        public final ProtoMessage build() {
            ItemListMessage buildPartial = buildPartial();
            if (!buildPartial.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return buildPartial;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Each clone variant builds a partial message and merges it into a new builder.
            // buildPartial also freezes this builder's lists, so later adds here copy first and
            // leave the clone untouched.
            Builder create = new Builder();
            create.mergeFrom(buildPartial());
            return create;
        }

        @Override
        public final AbstractLiteMessage.AbstractBuilder cloneAbstractBuilder() {
            Builder create = new Builder();
            create.mergeFrom(buildPartial());
            return create;
        }

        @Override
        public final AbstractLiteMessage.AbstractBuilder mergeFromInput(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final LiteMessage.LiteBuilder cloneLiteBuilder() {
            Builder create = new Builder();
            create.mergeFrom(buildPartial());
            return create;
        }

        @Override
        public final LiteMessage.LiteBuilder mergeMessage(LiteMessage message) {
            mergeFrom((ItemListMessage) message);
            return this;
        }

        @Override
        public final LiteMessage.ExtensibleBuilder cloneExtensibleBuilder() {
            Builder create = new Builder();
            create.mergeFrom(buildPartial());
            return create;
        }

        @Override
        public final ProtoMessage.MessageBuilder mergeFromCoded(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws IOException {
            readFrom(input, extensionRegistry);
            return this;
        }

        /**
         * Only bit 1 passes to the message: builder bits 5 (version set, codes mutable) give i2 =
         * 1 and a message bitField0 of 1.
         */
        public final ItemListMessage buildPartial() {
            ItemListMessage itemListMessage = new ItemListMessage(this);
            int i = this.bitField0;
            int i2 = (i & 1) != 1 ? 0 : 1;
            itemListMessage.version = this.version;
            if ((this.bitField0 & 2) == 2) {
                // Wrapping the list and clearing bit 2 (&= -3, which is ~2) hands the list to the
                // message read-only. The next append in mergeFrom then makes a fresh ArrayList
                // instead of changing the built message.
                this.item = Collections.unmodifiableList(this.item);
                this.bitField0 &= -3;
            }
            itemListMessage.item = this.item;
            // Same handover for codes, clearing bit 4 with -5, which is ~4.
            if ((this.bitField0 & 4) == 4) {
                this.codes = Collections.unmodifiableList(this.codes);
                this.bitField0 &= -5;
            }
            itemListMessage.codes = this.codes;
            itemListMessage.bitField0 = i2;
            return itemListMessage;
        }

        /**
         * version is taken only if the source has it set. Lists are appended after existing
         * entries, and extension fields and unknown bytes are merged last.
         */
        public final void mergeFrom(ItemListMessage itemListMessage) {
            if (itemListMessage == ItemListMessage.defaultInstance) {
                return;
            }
            if ((itemListMessage.bitField0 & 1) == 1) {
                int version = itemListMessage.version;
                this.bitField0 |= 1;
                this.version = version;
            }
            if (!itemListMessage.item.isEmpty()) {
                // An empty builder list simply adopts the source's list and clears the mutable
                // bit, so nothing is copied until a later merge has to append.
                if (this.item.isEmpty()) {
                    this.item = itemListMessage.item;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.item = new ArrayList<>(this.item);
                        this.bitField0 |= 2;
                    }
                    this.item.addAll(itemListMessage.item);
                }
            }
            if (!itemListMessage.codes.isEmpty()) {
                if (this.codes.isEmpty()) {
                    this.codes = itemListMessage.codes;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        this.codes = new ArrayList<>(this.codes);
                        this.bitField0 |= 4;
                    }
                    this.codes.addAll(itemListMessage.codes);
                }
            }
            mergeExtensionFields(itemListMessage);
            // Concatenation keeps this builder's unknown bytes before the source's.
            unknownFields = unknownFields.concat(itemListMessage.unknownFields);
        }

        /**
         * On InvalidProtocolBufferException, the partial message attached by the parsing
         * constructor is merged before rethrowing, so fields read before the error stay in the
         * builder. Other failures, or an exception with nothing attached, merge nothing.
         */
        public final void readFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws IOException {
            ItemListMessage itemListMessage = null;
            ItemListMessage parsed;
            try {
                try {
                    parsed = (ItemListMessage) ItemListMessage.PARSER.parsePartial(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    itemListMessage = (ItemListMessage) e.a;
                    throw e;
                }
            } catch (Throwable th) {
                if (itemListMessage != null) {
                    mergeFrom(itemListMessage);
                }
                throw th;
            }
            mergeFrom(parsed);
        }
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Only unknownFields comes from the builder here; buildPartial assigns the other fields after
     * construction.
     */
    public ItemListMessage(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * The argument is ignored; the static block fills in defaults for the instance built this way.
     */
    public ItemListMessage(int unused) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    /**
     * Each pass reads one tag, which is the field number shifted left by three plus the wire type.
     * So 8 is field 1 as varint, 18 is field 2 length-delimited, and 248 and 250 are field 31 as
     * varint and length-delimited. Tag 0, at end of input, or a tag parseUnknownField declines
     * ends the loop.
     */
    public ItemListMessage(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.version = 6;
        this.item = Collections.emptyList();
        this.codes = Collections.emptyList();
        // Unrecognised fields are copied into this buffer, which becomes unknownFields when
        // parsing ends.
        ByteSequence.Output newOutput = new ByteSequence.Output();
        CodedOutputStream unknownOutput = CodedOutputStream.j(newOutput, 1);
        // Records which lists were allocated here, mirroring Builder's bits 2 and 4, so each list
        // is created once and frozen at the end.
        int mutableBits = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.version = input.readInt();
                            continue;
                        }
                        if (tag == 18) {
                            // The first item replaces the shared empty list with a new ArrayList;
                            // later items reuse it.
                            if ((mutableBits & 2) != 2) {
                                this.item = new ArrayList<>();
                                mutableBits |= 2;
                            }
                            this.item.add(input.readMessage(ItemMessage2.PARSER, extensionRegistry));
                            continue;
                        }
                        if (tag == 248) {
                            if ((mutableBits & 4) != 4) {
                                this.codes = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            this.codes.add(Integer.valueOf(input.readInt()));
                            continue;
                        }
                        if (tag == 250) {
                            // packed form of the codes field
                            int limit = input.pushLimit(input.readInt());
                            // An empty packed run creates no list, so codes stays as before.
                            // Otherwise every value up to the pushed limit is appended, and
                            // popLimit restores the outer limit.
                            if ((mutableBits & 4) != 4 && input.bytesUntilLimit() > 0) {
                                this.codes = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            while (input.bytesUntilLimit() > 0) {
                                this.codes.add(Integer.valueOf(input.readInt()));
                            }
                            input.popLimit(limit);
                            continue;
                        }
                        if (parseUnknownField(input, unknownOutput, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    e.a = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage());
                    exception.a = this;
                    throw exception;
                }
            } catch (Throwable th) {
                if ((mutableBits & 2) == 2) {
                    this.item = Collections.unmodifiableList(this.item);
                }
                if ((mutableBits & 4) == 4) {
                    this.codes = Collections.unmodifiableList(this.codes);
                }
                // The finally block captures the buffer even when the call before it throws
                // IOException, which is otherwise ignored.
                try {
                    unknownOutput.i();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = newOutput.toByteSequence();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Normal completion repeats the same finishing steps as the failure path.
        if ((mutableBits & 2) == 2) {
            this.item = Collections.unmodifiableList(this.item);
        }
        if ((mutableBits & 4) == 4) {
            this.codes = Collections.unmodifiableList(this.codes);
        }
        try {
            unknownOutput.i();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = newOutput.toByteSequence();
        }
        makeExtensionsImmutable();
    }

    /**
     * Checks each item and then the extensions, caching the outcome; a cached 1 or 0 is returned
     * without rechecking.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.item.size(); i++) {
            if (!this.item.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Runs first so the cached size is filled in before writing. Output follows field order:
        // version if set, each item, one call per code under field 31, extensions, then the
        // unknown bytes unchanged.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.m(1, this.version);
        }
        for (int i = 0; i < this.item.size(); i++) {
            codedOutputStream.o(2, this.item.get(i));
        }
        for (int i2 = 0; i2 < this.codes.size(); i2++) {
            codedOutputStream.m(31, this.codes.get(i2).intValue());
        }
        extensionWriter.writeUntil(19000, codedOutputStream);
        codedOutputStream.r(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // Sums version (only if set), each item, the payload of each code, the codes' tag bytes,
        // extensions and unknown bytes, then caches the total; any cached value other than -1 is
        // returned directly.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int b = (this.bitField0 & 1) == 1 ? CodedOutputStream.b(1, this.version) : 0;
        for (int i2 = 0; i2 < this.item.size(); i2++) {
            b += CodedOutputStream.d(2, this.item.get(i2));
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.codes.size(); i4++) {
            i3 += CodedOutputStream.c(this.codes.get(i4).intValue());
        }
        // two tag bytes per element of the codes field
        int size = b + i3 + (this.codes.size() * 2) + extensionsSerializedSize() + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final ProtoMessage.MessageBuilder newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final ProtoMessage.MessageBuilder toBuilder() {
        // The new builder starts from this message's values and shares its non-empty lists until
        // the builder has to append to them.
        Builder builder = Builder.create();
        builder.mergeFrom(this);
        return builder;
    }
}
