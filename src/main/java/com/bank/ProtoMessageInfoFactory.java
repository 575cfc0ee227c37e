/*
 * Supplies message metadata for protobuf lite message classes through one shared instance.
 * isSupported tests whether a class extends GeneratedMessageLite, and messageInfoFor takes the
 * class's default instance and asks it to build the info.
 */
package com.bank;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public class ProtoMessageInfoFactory implements MessageInfoFactory {

    public static final ProtoMessageInfoFactory instance = new ProtoMessageInfoFactory();

    private ProtoMessageInfoFactory() {
    }

    @Override
    public boolean isSupported(Class<?> cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> cls) {
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
        try {
            return (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
        }
    }
}
