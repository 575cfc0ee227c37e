/*
 * Feeds a Hash the prefix, the counter as four big-endian bytes, round as two, a 0xFF byte and the
 * suffix, then calls processBlock with size and dst.
 */
package com.bank;

public final class KdfGenerator
{
    public final Hash digest;
    public final byte[] prefix;
    public final byte[] suffix;

    public int counter = 0;
    public int round = 0;

    public KdfGenerator(byte[] prefix, byte[] suffix, Hash digest)
    {
        this.prefix = prefix;
        this.suffix = suffix;
        this.digest = digest;
    }

    public void generateBytes(int size, boolean isKey, byte[] dst)
    {
        // The space left after size must hold a full digest: a dst of 64, a size of 40 and a
        // 32-byte digest leave 24 and throw.
        if (dst.length - size < digest.getDigestSize())
        {
            throw new IllegalArgumentException("target length is less than digest size.");
        }
        digest.writeBytes(prefix, 0, prefix.length);
        digest.writeByte((byte)(counter >>> 24));
        digest.writeByte((byte)(counter >>> 16));
        digest.writeByte((byte)(counter >>> 8));
        digest.writeByte((byte)(counter));
        digest.writeByte((byte)(round >>> 8));
        digest.writeByte((byte)(round));
        digest.writeByte((byte)0xFF);
        digest.writeBytes(suffix, 0, suffix.length);
        digest.processBlock(size, dst);
        if (isKey)
        {
            // Only key requests advance round, and since only its low 16 bits are hashed, round
            // 65536 feeds the same bytes as 0.
            ++round;
        }
    }
}
