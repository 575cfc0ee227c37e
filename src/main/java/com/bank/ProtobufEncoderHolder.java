/*
 * Exposes one shared ProtobufEncoder, built once when the class is initialized from the
 * data-transport runtime's CONFIG.
 */
package com.bank;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ProtobufEncoderHolder {
  public static final ProtobufEncoder encoder =
      ProtobufEncoder.builder().configureWith(com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder.CONFIG).build();

  private ProtobufEncoderHolder() {}

  public abstract EncodedPayload getPayload();
}
