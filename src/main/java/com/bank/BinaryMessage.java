/*
 * A BaseMessage built with DataType.BINARY and the fixed value 1.
 */
package com.bank;

public class BinaryMessage extends BaseMessage {

  public BinaryMessage() {
    super(DataType.BINARY, 1);
  }
}
