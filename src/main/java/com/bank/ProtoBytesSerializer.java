/*
 * Singleton function that turns a ProtoMessage into a byte array of exactly its serialized size,
 * writing through a CodedOutputStream placed over that array.
 */
package com.bank;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.logging.Logger;

public final class ProtoBytesSerializer implements ValueFunction {
  public static final ProtoBytesSerializer INSTANCE = new ProtoBytesSerializer();

  private ProtoBytesSerializer() {}

  @Override
  public final Object apply(Object value) {
    ProtoMessage message = (ProtoMessage) value;
    // A null value throws NullPointerException here, before any sizing or writing.
    message.getClass();
    try {
      int serializedSize = message.getSerializedSize();
      byte[] bytes = new byte[serializedSize];
      Logger logger = CodedOutputStream.b;
      CodedOutputStream.a output = new CodedOutputStream.a(bytes, serializedSize);
      message.writeTo(output);
      if (output.y() != 0) {
        throw new IllegalStateException("Did not write as much data as expected.");
      } else {
        return bytes;
      }
    } catch (IOException e) {
      String name = "byte array";
      // The IOException is rethrown unchecked, with a message built for the "byte array" target
      // and the original exception as its cause.
      throw new RuntimeException(message.serializationErrorMessage(name), e);
    }
  }
}
