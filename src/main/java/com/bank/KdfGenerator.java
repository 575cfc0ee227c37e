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
        if (dst.length - size < digest.getDigestSize())
        {
            throw new IllegalArgumentException("target length is less than digest size.");
        }
        digest.update(prefix, 0, prefix.length);
        digest.update((byte)(counter >>> 24));
        digest.update((byte)(counter >>> 16));
        digest.update((byte)(counter >>> 8));
        digest.update((byte)(counter));
        digest.update((byte)(round >>> 8));
        digest.update((byte)(round));
        digest.update((byte)0xFF);
        digest.update(suffix, 0, suffix.length);
        digest.doFinal(size, dst);
        if (isKey)
        {
            ++round;
        }
    }
}
