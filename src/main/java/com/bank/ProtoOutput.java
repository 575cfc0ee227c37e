package com.bank;

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.internal.RemoteConfigManager;

import java.io.IOException;
import java.io.OutputStream;
import org.bouncycastle.util.Encodable;

/**
 * Holds one target object that different methods treat as different types. The ASN.1 writing
 * methods use it as an OutputStream, onFailure as a RemoteConfigManager and finishAuth as an
 * AuthFragment, while the ModuleConfig constructor stores a provider chain in it. Each method
 * casts target itself, so only methods that match the stored object avoid ClassCastException. The
 * encoding methods write BER/DER pieces straight to the stream: identifier bytes, definite
 * lengths, content bytes, and indefinite-length groups closed by two zero bytes.
 */
public class ProtoOutput
        implements OnFailureListener {
    public final Object target;

    public ProtoOutput(Object object) {
        this.target = object;
    }

    // Short lengths take one byte; longer ones take a prefix byte plus one byte per value byte
    public static int sizeOfVarint32(int length) {
        if (length < 128) {
            return 1;
        }
        // Example: 300 starts at 2 and gains one because 300 >>> 8 is 1, giving 3 bytes (0x82 0x01
        // 0x2C).
        int size = 2;
        while ((length >>>= 8) != 0) {
            ++size;
        }
        return size;
    }

    public static int sizeOfVarintWithFlag(int length, boolean withTag) {
        // Full size of one element: the length octets, one tag byte when withTag is set, and the
        // content. Length 200 with a tag gives 2 + 1 + 200 = 203.
        return sizeOfVarint32(length) + (withTag ? 1 : 0) + length;
    }

    public static int sizeOfTag(int tag) {
        // Tag numbers below 31 fit in the identifier byte; larger ones take a lead byte plus one
        // byte per 7 bits, so 200 needs 3 bytes.
        if (tag < 31) {
            return 1;
        }
        int size = 2;
        while ((tag >>>= 7) != 0) {
            ++size;
        }
        return size;
    }

    public StreamWriter newStreamWriter() {
        return new StreamWriter((OutputStream) this.target);
    }

    public BufferedStreamWriter newBufferedWriter() {
        return new BufferedStreamWriter((OutputStream) this.target);
    }

    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager._lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$1(
                (RemoteConfigManager) this.target, exception);
    }

    public ProtoOutput(ModuleConfig config) {
        InstanceProvider instance = new InstanceProvider(config);
        // Builds the factories inside out around one shared InstanceProvider, wraps each with
        // ProviderCache.of, and stores the outermost as target.
        this.target = ProviderCache.of(new CertificateBuilder(
                ProviderCache.of(new RepositoryFactory(ProviderCache.of(new ServiceFactory(instance, ProviderCache.of(new ClientFactory(instance)))), ProviderCache.of(new AuthNavigator(instance)), instance))));
    }

    public void finishAuth() {
        AuthFragment.Companion companion = AuthFragment.companion;
        AuthFragment authFragment = (AuthFragment) this.target;
        authFragment.getViewModel().proceed();
    }

    public void writeByte(int value) throws IOException {
        ((OutputStream) this.target).write(value);
    }

    public void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        ((OutputStream) this.target).write(bytes, offset, length);
    }

    public void writeVarint32(int length) throws IOException {
        if (length < 128) {
            this.writeByte(length);
        } else {
            // Long form: a prefix byte with the byte count, then the value bytes big-endian
            int start;
            byte[] buffer = new byte[5];
            int count = 0;
            do {
                // Fills the buffer from the end. For 300 this writes 0x2C at index 4 and 0x01 at
                // index 3, stops with start 3, then puts 0x82 at index 2 and writes 3 bytes from
                // there.
                start = 4 - count;
                buffer[start] = (byte) length;
                length >>>= 8;
                ++count;
            } while (length != 0);
            buffer[start - 1] = (byte) (128 | 5 - start);
            this.writeBytes(buffer, start - 1, 6 - start);
        }
    }

    public void writeEach(Encodable[] elements) throws IOException {
        int count = elements.length;
        for (int i = 0; i < count; ++i) {
            // Each element is converted to its primitive form before being encoded into this same
            // output.
            elements[i].toPrimitive().encode(this, true);
        }
    }

    public void writeBytesField(int tag, boolean withTag, byte[] bytes) throws IOException {
        this.writeOptionalTag(tag, withTag);
        // The length comes from the array, so the whole array is written from offset 0.
        this.writeVarint32(bytes.length);
        this.writeBytes(bytes, 0, bytes.length);
    }

    public void writeGroup(boolean withTag, int tag, Encodable[] elements) throws IOException {
        this.writeOptionalTag(tag, withTag);
        // 0x80 marks an indefinite length; the two zero bytes after the elements are the
        // end-of-contents octets that close it.
        this.writeByte(128);
        this.writeEach(elements);
        this.writeByte(0);
        this.writeByte(0);
    }

    public void writeTypedLength(int flags, int number) throws IOException {
        // Low tag numbers share the identifier byte with the flags. Numbers of 31 and above use
        // the 0x1F escape followed by base-128 digits, high digit first.
        if (number < 31) {
            this.writeByte(flags | number);
        } else {
            byte[] buffer = new byte[6];
            int start = 5;
            buffer[5] = (byte) (number & 0x7F);
            // Example: 200 stores 0x48 last, then 0x81 with the continuation bit, then flags |
            // 0x1F, and three bytes are written.
            while (number > 127) {
                number >>>= 7;
                buffer[--start] = (byte) (number | 0x80);
            }
            buffer[--start] = (byte) (flags | 0x1F);
            this.writeBytes(buffer, start, 6 - start);
        }
    }

    public void writeOptionalTag(int tag, boolean withTag) throws IOException {
        if (withTag) {
            this.writeByte(tag);
        }
    }

    public void writeObject(Asn1Primitive primitive) throws IOException {
        primitive.encode(this, true);
    }

    public void writeObjects(Asn1Primitive[] primitives) throws IOException {
        int count = primitives.length;
        for (int i = 0; i < count; ++i) {
            primitives[i].encode(this, true);
        }
    }
}
