/*
 * Value class holding two nullable byte arrays. Equality and hashing go by array content, so
 * instances compare like values across ExperimentIdsBase implementations.
 */
package com.bank;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentIdsBase {
  public final byte[] clearBlob;

  public final byte[] encryptedBlob;

  public ExperimentIds(@Nullable byte[] clearBlob, @Nullable byte[] encryptedBlob) {
    this.clearBlob = clearBlob;
    this.encryptedBlob = encryptedBlob;
  }

  @Override
  @Nullable
  public final byte[] getClearBlob() {
    return this.clearBlob;
  }

  @Override
  @Nullable
  public final byte[] getEncryptedBlob() {
    return this.encryptedBlob;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExperimentIdsBase) {
      ExperimentIdsBase that = (ExperimentIdsBase) o;
      return ((this.clearBlob == null) ? (that.getClearBlob() == null) : Arrays.equals(this.clearBlob, (that instanceof ExperimentIds) ? ((ExperimentIds)that).clearBlob : that.getClearBlob()))
        && ((this.encryptedBlob == null) ? (that.getEncryptedBlob() == null) : Arrays.equals(this.encryptedBlob, (that instanceof ExperimentIds) ? ((ExperimentIds)that).encryptedBlob : that.getEncryptedBlob()));
    } 
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes both array hashes using multiplier 1000003 and XOR in wrapping int arithmetic. A null
    // array adds 0, which agrees with equals treating null as equal only to null. With both arrays
    // null the result is 1000003 squared, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= ((this.clearBlob == null) ? 0 : Arrays.hashCode(this.clearBlob));
    h *= 1000003;
    h ^= ((this.encryptedBlob == null) ? 0 : Arrays.hashCode(this.encryptedBlob));
    return h;
  }

  @Override
  public final String toString() {
    // Arrays.toString prints null for a null array, so this never throws on missing blobs.
    return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
  }

  public static final class Builder extends ExperimentIdsBase.Builder {
    public byte[] clearBlob;

    public byte[] encryptedBlob;
  }
}
