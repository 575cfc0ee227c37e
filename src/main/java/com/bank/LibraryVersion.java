/*
 * Value object for a library name and version; equality compares both strings against any
 * AbstractLibraryVersion.
 */
package com.bank;

import javax.annotation.Nonnull;

import unnamed.CompatHelpers;

/**
 * Immutable pair of a library name and its version.
 */
public final class LibraryVersion extends AbstractLibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is checked here; libraryName is stored as given.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AbstractLibraryVersion with the same name and version counts as equal, compared through
    // its getters.
    if (o instanceof AbstractLibraryVersion) {
      AbstractLibraryVersion that = (AbstractLibraryVersion) o;
      return libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines both string hashes, so equal name and version pairs give equal hashes.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return CompatHelpers.appendTwo(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
  }
}
