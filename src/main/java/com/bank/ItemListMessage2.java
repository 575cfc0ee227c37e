/*
 * Implements a protobuf message with one repeated message field, number 1 with jc1 elements, plus
 * the raw bytes of unknown fields. Messages come from the parsing constructor, which PARSER
 * forwards to, or from Builder, which merges other messages or parsed input and then builds. Both
 * paths end with items as an unmodifiable or empty list that the message may share with a builder.
 * The serialized size and the initialization check are each computed once and memoized.
 */
package com.bank;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemListMessage2 extends Ik0 implements BQ0 {
    public static final d1 PARSER = new d1() {
        @Override
        public final Object a(ZF input, T80 extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemListMessage2(input, extensionRegistry);
        }
    };
    public static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    /**
     * -1 means not yet checked, 0 a failed check and 1 a passed one.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public final Bs unknownFields;
    public List<jc1> items;

    static {
        // The no-argument constructor leaves items unset, so the default instance gets its empty
        // list here, after that field has been initialized.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public ItemListMessage2(Builder builder) {
        super(0);
        this.unknownFields = builder.a;
    }

    public ItemListMessage2() {
        this.unknownFields = Bs.a;
    }

    public ItemListMessage2(ZF input, T80 extensionRegistry) throws InvalidProtocolBufferException {
        this.items = Collections.emptyList();
        Bs.b unknownFieldsOutput = new Bs.b();
        CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean itemsMutable = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.n();
                // A tag of 0 means the input is exhausted; any tag other than 10 goes to input.q,
                // and a false return from it also stops the loop.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1, length-delimited
                    if (!itemsMutable) {
                        // The first item replaces the shared empty list with a private ArrayList;
                        // later items reuse it.
                        this.items = new ArrayList<>();
                        itemsMutable = true;
                    }
                    this.items.add(input.g(jc1.n, extensionRegistry));
                } else if (!input.q(tag, unknownFieldsStream)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception so Builder.parseAndMerge can still
            // merge what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Other read failures are rewrapped so callers see only
            // InvalidProtocolBufferException, with the same partial message attached.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
            invalidProtocolBufferException.unfinishedMessage = this;
            throw invalidProtocolBufferException;
        } finally {
            // Runs on success and failure alike, so even a partial message holds an unmodifiable
            // items list and the unknown bytes read so far.
            if (itemsMutable) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                unknownFieldsStream.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.c();
            }
        }
    }

    @Override
    public final void a(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(1, this.items.get(i));
        }
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            // Each item costs its tag, its length varint and its body: one 3-byte item adds 1 + 1
            // + 3 = 5.
            i2 += CodedOutputStream.computeMessageSize(1, this.items.get(i3));
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // One uninitialized item fails the whole message; an empty list passes.
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final yQ0.a newBuilderForType() {
        return Builder.newBuilder();
    }

    @Override
    public final yQ0.a toBuilder() {
        Builder builder = Builder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public static final class Builder extends Ik0.a implements BQ0 {
        /**
         * Bit 0 set means items is an ArrayList this builder owns and may append to; clear means
         * the list may be shared and must be copied first.
         */
        public int bitField0;
        public List<jc1> items = Collections.emptyList();

        private Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public final yQ0 build() {
            ItemListMessage2 buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            // build refuses a message with any uninitialized item, while buildPartial returns it
            // regardless.
            throw new UninitializedMessageException();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder newBuilder = new Builder();
            // clone, d and g all copy through buildPartial, which also freezes this builder's
            // list, so the next merge into this builder copies before appending.
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }

        @Override
        public final W0.a d() {
            Builder newBuilder = new Builder();
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }

        @Override
        public final W0.a f(ZF codedInputStream, T80 extensionRegistry) throws IOException {
            parseAndMerge(codedInputStream, extensionRegistry);
            return this;
        }

        @Override
        public final Ik0.a g() {
            Builder newBuilder = new Builder();
            newBuilder.mergeFrom(buildPartial());
            return newBuilder;
        }

        @Override
        public final Ik0.a i(Ik0 message) {
            mergeFrom((ItemListMessage2) message);
            return this;
        }

        public final ItemListMessage2 buildPartial() {
            ItemListMessage2 itemListMessage2 = new ItemListMessage2(this);
            if ((this.bitField0 & 1) == 1) {
                // Freezing hands the same list to the message, so the builder gives up ownership
                // and copies the list on its next merge.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            itemListMessage2.items = this.items;
            return itemListMessage2;
        }

        @Override
        public final yQ0.a l(ZF codedInputStream, T80 extensionRegistry) throws IOException {
            parseAndMerge(codedInputStream, extensionRegistry);
            return this;
        }

        public final void mergeFrom(ItemListMessage2 itemListMessage2) {
            if (itemListMessage2 == ItemListMessage2.DEFAULT_INSTANCE) {
                return;
            }
            if (!itemListMessage2.items.isEmpty()) {
                // An empty builder adopts the other message's list without copying; both then
                // treat it as shared.
                if (this.items.isEmpty()) {
                    this.items = itemListMessage2.items;
                    this.bitField0 &= -2;
                } else {
                    // Copies at most once per ownership period, e.g. merging three non-empty
                    // messages into an empty builder copies only on the second.
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(itemListMessage2.items);
                }
            }
            this.a = this.a.c(itemListMessage2.unknownFields);
        }

        public final void parseAndMerge(ZF codedInputStream, T80 extensionRegistry) throws IOException {
            ItemListMessage2 unfinished = null;
            ItemListMessage2 parsePartialFrom;
            try {
                try {
                    parsePartialFrom = (ItemListMessage2) ItemListMessage2.PARSER.a(codedInputStream, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries what was parsed before the failure; it is merged
                    // before rethrowing so the builder keeps those items.
                    unfinished = (ItemListMessage2) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw th;
            }
            mergeFrom(parsePartialFrom);
        }
    }
}
