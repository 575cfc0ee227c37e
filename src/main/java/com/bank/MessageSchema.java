/*
 * Declares the per-type operations on messages of type T: merging parsed input and unknown fields,
 * computing serialized sizes, checking initialization and making a message immutable.
 */
package com.bank;

import java.io.IOException;

public interface MessageSchema<T> {

  void mergeFrom(T message, com.google.protobuf.F reader) throws IOException;

  void mergeUnknownFields(com.google.protobuf.i unknownFields, com.google.protobuf.i sourceUnknownFields);

  int getSerializedSize(com.google.protobuf.a message);

  int getUnknownSerializedSize(com.google.protobuf.i unknownFields);

  boolean equalsExtension(com.google.protobuf.i id, Object target);

  boolean isInitialized(T message);

  void makeImmutable(T message);
}
