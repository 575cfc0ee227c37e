/*
 * Immutable set of five storage limits, exposed through the StoreConfigBase accessor methods.
 * equals compares those five values against any StoreConfigBase, hashCode mixes the same five, and
 * toString lists them.
 */
package com.bank;

public final class EventStoreConfig extends StoreConfigBase
{
    public final int  criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int  loadBatchSize;
    public final int  maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * Parameter order is loadBatchSize, criticalSectionEnterTimeoutMs, maxBlobByteSizePerRow,
     * maxStorageSizeInBytes, eventCleanUpAge, which is not the field order. The first three are
     * all ints, so swapping them still compiles.
     */
    public EventStoreConfig(final int loadBatchSize, final int criticalSectionEnterTimeoutMs, final int maxBlobByteSizePerRow, final long maxStorageSizeInBytes, final long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final int criticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long eventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int loadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public final int maxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public final long maxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    public static final class Builder extends StoreConfigBase.Builder
    {
        /**
         * Boxed types, so each of these may be null until it is given a value.
         */
        public Long    maxStorageSizeInBytes;
        public Integer loadBatchSize;
        public Integer criticalSectionEnterTimeoutMs;
        public Long     eventCleanUpAge;
        public Integer maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any StoreConfigBase, not only this class, and reads the other side through its
        // accessors. Two configs of different subclasses with the same five values are therefore
        // equal.
        if (obj instanceof StoreConfigBase) {
            final StoreConfigBase storeConfigBase = (StoreConfigBase)obj;
            final long maxStorageSizeInBytes = storeConfigBase.maxStorageSizeInBytes();
            if (this.maxStorageSizeInBytes == maxStorageSizeInBytes && this.loadBatchSize == storeConfigBase.loadBatchSize() && this.criticalSectionEnterTimeoutMs == storeConfigBase.criticalSectionEnterTimeoutMs() && this.eventCleanUpAge == storeConfigBase.eventCleanUpAge() && this.maxBlobByteSizePerRow == storeConfigBase.maxBlobByteSizePerRow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long maxStorageSizeInBytes = this.maxStorageSizeInBytes;
        // Each long is folded by XORing its high and low 32 bits; for example, 2^32 + 5 gives 4.
        // The folded size is XORed with 0xF4243, which is 1000003. Each later field is mixed in by
        // multiplying by 1000003 and XORing, in the same order equals checks.
        return (((((int) (maxStorageSizeInBytes ^ maxStorageSizeInBytes >>> 32) ^ 0xF4243) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003 ^ (int)(this.eventCleanUpAge ^ this.eventCleanUpAge >>> 32)) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        // Example output: EventStoreConfig{maxStorageSizeInBytes=1000, loadBatchSize=200,
        // criticalSectionEnterTimeoutMs=10, eventCleanUpAge=60, maxBlobByteSizePerRow=80}.
        final StringBuilder sb = new StringBuilder();
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(this.maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }
}
