/*
 * Protocol-buffer message holding one repeated bytes field, numbered 1, plus unknown fields kept
 * as raw bytes. The stream constructor parses a message; PARSER and Builder.mergeFromStream both
 * go through it. writeTo writes the values back in list order. Builder collects values from other
 * messages or streams and hands its list to a new message in buildPartial. A list is made
 * unmodifiable before a message takes it, and bit 0x1 of a bitField tracks whether the current
 * list is a private copy that may be appended to in place.
 */
package com.bank;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class BytesMessage extends AbstractMessage implements MessageLiteOrBuilder {
    /**
     * Built in the static block with the shared empty list. Builder.mergeFrom checks for it by
     * identity and treats it as having nothing to merge.
     */
    public static final BytesMessage DEFAULT_INSTANCE;
    public static final AbstractParser PARSER;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize, where -1 means not computed. Once it is set, getSerializedSize
     * returns it without looking at values again.
     */
    public int memoizedSerializedSize;
    public final ByteString2 unknownFields;
    public ValueList values;

    public static final class Builder
            extends AbstractMessage.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0x1 set means values is a list this builder made itself and may add to. Clear means
         * the list is shared or unmodifiable and must be copied before anything is added.
         */
        public int bitField0;
        public ValueList values;

        private Builder() {
            this.values = ValueArrayList.EMPTY;
        }

        /**
         * The built message takes the builder's list directly. A private list is first turned into
         * an unmodifiable view and the bit cleared, so the next merge into this builder copies
         * before appending instead of changing the built message.
         */
        public final BytesMessage buildPartial() {
            final BytesMessage byteStringMessage = new BytesMessage(this);
            if ((this.bitField0 & 0x1) == 0x1) {
                this.values = this.values.getUnmodifiableView();
                this.bitField0 &= 0xFFFFFFFE;
            }
            byteStringMessage.values = this.values;
            return byteStringMessage;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // All three clone methods copy the same way: they build a partial message and merge it
            // into a fresh builder. As a side effect, buildPartial freezes this builder's own
            // list, so its next append copies first.
            final Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final AbstractMessage.Builder cloneAbstract() {
            final Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final Message2.Builder cloneMessage() {
            final Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final void mergeFrom(BytesMessage byteStringMessage) {
            // Identity check only: merging the shared default instance does nothing, and its
            // unknown fields are skipped as well.
            if (byteStringMessage == BytesMessage.DEFAULT_INSTANCE) {
                return;
            }
            if (!byteStringMessage.values.isEmpty()) {
                // An empty builder adopts the other message's list without copying and clears the
                // bit, because that list is not its own to change.
                if (this.values.isEmpty()) {
                    this.values = byteStringMessage.values;
                    this.bitField0 &= 0xFFFFFFFE;
                } else {
                    // A list the builder does not own is copied into a new ValueArrayList before
                    // appending. For example, after adopting a list of 2 and merging 3 more, the
                    // builder holds a fresh list of 5 and the adopted list stays at 2.
                    if ((this.bitField0 & 0x1) != 0x1) {
                        this.values = new ValueArrayList(this.values);
                        this.bitField0 |= 0x1;
                    }
                    this.values.addAll(byteStringMessage.values);
                }
            }
            // Unknown-field bytes are appended after those already collected, in merge order.
            this.unknownFields = this.unknownFields.concat(byteStringMessage.unknownFields);
        }

        public final void mergeFromStream(CodedInputStream stream, ExtensionRegistry registry) throws IOException {
            BytesMessage parsedMessage = null;
            // On failure the stream constructor leaves the message read so far in the exception's
            // a field. It is taken back here so the finally block merges the partial data before
            // the exception propagates.
            try {
                parsedMessage = new BytesMessage(stream);
            } catch (final InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (BytesMessage) e.a;
                throw e;
            } finally {
                // Null when no message was obtained, for example when the constructor throws
                // something other than InvalidProtocolBufferException. In that case nothing is
                // merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public final MessageLite build() {
            final BytesMessage buildPartial = this.buildPartial();
            // Throws UninitializedMessageException only if isInitialized reports false.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw new UninitializedMessageException();
        }

        @Override
        public final MessageLite.Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistry extensionRegistry) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistry);
            return this;
        }

        @Override
        public final AbstractMessage.Builder mergeFrom(final AbstractMessage abstractMessage) {
            mergeFrom((BytesMessage) abstractMessage);
            return this;
        }

        @Override
        public final Message2.Builder mergeFromStreamMessage(final CodedInputStream codedInputStream, final ExtensionRegistry extensionRegistry) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistry);
            return this;
        }
    }

    static {
        // Parsing through PARSER uses the same stream constructor, so a failed parse also carries
        // the partial message on its exception.
        PARSER = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
                return new BytesMessage(codedInputStream);
            }
        };
        BytesMessage byteStringMessage = new BytesMessage();
        DEFAULT_INSTANCE = byteStringMessage;
        byteStringMessage.values = ValueArrayList.EMPTY;
    }

    public BytesMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString2.EMPTY;
    }

    /**
     * values is not set here; buildPartial assigns it right after construction.
     */
    public BytesMessage(final Builder builder) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public BytesMessage(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Starts on the shared empty list. A fresh ValueArrayList replaces it at the first field-1
        // entry, and bit 0x1 of mutableBitField0 records that the swap happened.
        this.values = ValueArrayList.EMPTY;
        boolean done = false;
        int mutableBitField0 = 0;
        final ByteString2.ByteStringBuilder output = new ByteString2.ByteStringBuilder();
        final CodedOutputStream unknownFieldsOutput = CodedOutputStream.j(output, 1);
        try {
            while (!done) {
                // Tag 10 is field 1 with the length-delimited wire type, and each such entry adds
                // one element. A zero tag, or skipField returning false, sets done and ends the
                // loop.
                final int tag = codedInputStream.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        final ValueBytes bytes = codedInputStream.readBytes();
                        if ((mutableBitField0 & 0x1) != 0x1) {
                            this.values = new ValueArrayList();
                            mutableBitField0 |= 0x1;
                        }
                        this.values.add(bytes);
                        continue;
                    }
                    // Any other tag is handed to skipField with unknownFieldsOutput. That stream
                    // was created from output by j, and output is what the finally block turns
                    // into unknownFields.
                    if (codedInputStream.skipField(tag, unknownFieldsOutput)) {
                        continue;
                    }
                }
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially built message rides on the exception so callers such as
            // Builder.mergeFromStream can keep what was read.
            e.a = this;
            throw e;
        } catch (IOException ex) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
            // message, so callers see one exception type and still get the partial message.
            final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
            wrapped.a = this;
            throw wrapped;
        } finally {
            // Runs on success and failure alike. A list created during parsing becomes
            // unmodifiable, and unknownFields is built from output even if i throws, whose
            // IOException is ignored.
            if ((mutableBitField0 & 0x1) == 0x1) {
                this.values = this.values.getUnmodifiableView();
            }
            try {
                unknownFieldsOutput.i();
            } catch (IOException ex2) {
            } finally {
                this.unknownFields = output.build();
            }
        }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return Builder.newBuilder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        final Builder builder = Builder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        // Example: values of sizes 3 and 5 with no unknown fields give f(3) + 3 + f(5) + 5, plus 2
        // for the two elements, and that sum is cached.
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        memoizedSerializedSize = 0;
        for (int i = 0; i < this.values.size(); ++i) {
            final ByteString2 byteString = this.values.getByteString(i);
            memoizedSerializedSize += (CodedOutputStream.f(byteString.size()) + byteString.size());
        }
        // values.size() adds one per element on top of the per-element lengths, and the size of
        // unknownFields is added last.
        return this.memoizedSerializedSize = this.unknownFields.size() + (memoizedSerializedSize + this.values.size());
    }

    @Override
    public final boolean isInitialized() {
        // Any cached value other than 0 or 1 leads to storing 1 and returning true, so the first
        // call on a fresh message yields true.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect of filling memoizedSerializedSize; the returned size is not
        // used here.
        this.getSerializedSize();
        for (int i = 0; i < this.values.size(); ++i) {
            final ByteString2 byteString = this.values.getByteString(i);
            // Each element is written through x, v and r in list order, and the raw unknown-field
            // bytes follow all of them.
            codedOutputStream.x(1, 2);
            codedOutputStream.v(byteString.size());
            codedOutputStream.r(byteString);
        }
        codedOutputStream.r(this.unknownFields);
    }
}
