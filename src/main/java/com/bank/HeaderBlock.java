/*
 * BaseBlock that adds width and height, both copied from its Builder, to the serialized bytes.
 */
package com.bank;

public final class HeaderBlock extends BaseBlock {
  public final int width;
  public final int height;

  public HeaderBlock(Builder builder) {
    super(builder);

    width = builder.width;
    height = builder.height;
  }
  @Override
  public final byte[] serialize() {
    byte[] result = super.serialize();
    // After the base bytes are built, the ints at offsets 16, 20 and 24 are set to 0, width and
    // height.
    ByteUtils.writeInt(0, 16, result);
    ByteUtils.writeInt(width, 20, result);
    ByteUtils.writeInt(height, 24, result);
    return result;
  }

  public static class Builder extends BaseBlock.Builder<Builder> {
    public int width = 0;
    public int height = 0;

    public Builder() {
      super(2);
    }
  }
}
