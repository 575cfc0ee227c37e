package com.bank;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class UriUtils {

  private UriUtils() {
    // Prevent instantiation.
  }

  /**
   * Finds the boundaries of the components of a URI.
   *
   * <p>The returned array holds, in order: the index of the scheme's ':' (-1 if there is no
   * scheme), the start of the path, the start of the query and the start of the fragment. An absent
   * query or fragment gets the index at which it would start. For an empty string only the first
   * index is set, to -1.
   *
   * @param uri to parse
   * @return the indices of the uri components
   */
  public static int[] parseUriIndices(String uri) {
    var indexHolder = new int[4];
    if (TextUtils.isEmpty(uri)) {
      indexHolder[0] = -1;
      return indexHolder;
    }
    // Fragment index, or the length of the URI if there is no fragment
    var uriLength = uri.length();
    // The fragment is found first because every later bound is clamped to it. Components never
    // reach past the first '#'.
    var fragmentIndex = uri.indexOf('#');
    if (fragmentIndex == -1) {
      fragmentIndex = uriLength;
    }
    // Find uri components (absolute or relative)
    var queryIndex = uri.indexOf('?');
    if (queryIndex == -1) {
      queryIndex = fragmentIndex;
    } else if (queryIndex > fragmentIndex) {
      // Support '?' in fragments by ignoring the indicator when after the fragment marker
      queryIndex = fragmentIndex;
    }
    var pathIndex = uri.indexOf('/');
    // A '/' that comes after the query start belongs to the query, so the path then starts where
    // the query starts.
    if (pathIndex == -1 || pathIndex > queryIndex) {
      pathIndex = queryIndex;
    }
    var schemeIndex = uri.indexOf(':');
    // Ignore colon if it is located after the first slash or question mark
    if (schemeIndex > pathIndex) {
      schemeIndex = -1;
    }
    int authorityIndex;
    // With no scheme (-1) this tests characters 0 and 1, so a reference starting with "//" is also
    // treated as having an authority.
    if (schemeIndex + 2 < queryIndex
        && uri.charAt(schemeIndex + 1) == '/'
        && uri.charAt(schemeIndex + 2) == '/') {
      // The path begins at the first '/' after the "//"; with no such slash before the query, the
      // path is empty.
      authorityIndex = uri.indexOf('/', schemeIndex + 3);
      if (authorityIndex == -1 || authorityIndex > queryIndex) {
        authorityIndex = queryIndex;
      }
    } else {
      // Without an authority the path starts right after the scheme colon, or at 0 when there is
      // no scheme.
      authorityIndex = schemeIndex + 1;
    }

    indexHolder[0] = schemeIndex;
    indexHolder[1] = authorityIndex;
    indexHolder[2] = queryIndex;
    indexHolder[3] = fragmentIndex;
    return indexHolder;
  }

  /**
   * Ensures that the segments of the specified URI don't contain the special segments {@code .} and
   * {@code ..}.
   *
   * @param escapedUri The URI to remove the dot segments from.
   * @param startIndex The index to start at in {@code escapedUri}.
   * @param searchIndex The index to stop at in {@code escapedUri}.
   * @return The specified URI with the special segments '.' and '..' removed from its path.
   */
  public static String removeDotSegments(StringBuilder escapedUri, int startIndex, int searchIndex) {
    // An empty range means there is no path, so the builder is returned unchanged.
    if (startIndex >= searchIndex) {
      // Understood as a special case indicating a missing path.
      return escapedUri.toString();
    }

    int segmentStart;
    int segmentEnd;

    // Skip leading '/'.
    if (escapedUri.charAt(startIndex) == '/') {
      startIndex++;
    }
    segmentStart = startIndex;
    // The loop runs up to and including searchIndex so the last segment is checked even without a
    // trailing '/'.
    for (int i = startIndex; i <= searchIndex; i++) {
      if (i == searchIndex) {
        // Treat end of path as if it is a '/'.
        segmentEnd = i;
      } else if (escapedUri.charAt(i) == '/') {
        segmentEnd = i + 1;
      } else {
        continue;
      }

      // i is one past segmentStart only for a one-character segment.
      if (i == segmentStart + 1 && escapedUri.charAt(segmentStart) == '.') {
        // Segment is ".".
        escapedUri.delete(segmentStart, segmentEnd);
        // searchIndex shrinks with every deletion so it keeps marking the same end of path.
        searchIndex -= (segmentEnd - segmentStart);
        // Continue scanning at the same segment start.
        i = segmentStart - 1;
      } else if (i == segmentStart + 2
          && escapedUri.charAt(segmentStart) == '.'
          && escapedUri.charAt(segmentStart + 1) == '.') {
        // Segment is "..".
        int prefixSegmentStart = escapedUri.lastIndexOf("/", segmentStart - 2) + 1;
        // If there is no previous segment, prefixSegmentStart will be < startIndex. In that case,
        // replace from startIndex.
        int removeFrom = prefixSegmentStart > startIndex ? prefixSegmentStart : startIndex;
        // Remove "[^/]*/..".
        escapedUri.delete(removeFrom, segmentEnd);
        // For "/a/b/../c", "b/../" is deleted and "/a/c" remains. A leading ".." has no previous
        // segment, so only "../" is dropped.
        searchIndex -= (segmentEnd - removeFrom);
        segmentStart = prefixSegmentStart;
        // Scanning restarts at the previous segment's start, because the deletion may have joined
        // it to another dot segment.
        i = prefixSegmentStart - 1;
      } else {
        segmentStart = i + 1;
      }
    }

    return escapedUri.toString();
  }

  /**
   * Resolves a URI String against a base URI String.
   *
   * @param baseUri base URI String to resolve against. If it is null, an empty URI is passed in
   * @param referenceUri String with the reference to resolve. If it is null, an empty URI is passed in
   * @return Resolved Uri String
   */
  public static String resolveUriString(@Nullable String baseUri, @Nullable String referenceUri) {
    var builder = new StringBuilder();
    if (baseUri == null) {
      baseUri = "";
    }
    if (referenceUri == null) {
      referenceUri = "";
    }
    // A reference with a scheme ignores the base entirely; only its own path is normalised.
    var referenceIndices = parseUriIndices(referenceUri);
    // Reference has a scheme: only its dot segments are removed
    if (referenceIndices[0] != -1) {
      builder.append(referenceUri);
      removeDotSegments(builder, referenceIndices[1], referenceIndices[2]);
      return builder.toString();
    }
    var baseIndices = parseUriIndices(baseUri);
    // Reference is only a fragment
    if (referenceIndices[3] == 0) {
      return builder.append(baseUri, 0, baseIndices[3]).append(referenceUri).toString();
    }
    // Reference has the query only, without a path
    if (referenceIndices[2] == 0) {
      return builder.append(baseUri, 0, baseIndices[2]).append(referenceUri).toString();
    }
    // Reference has an authority: only the base scheme is kept
    if (referenceIndices[1] != 0) {
      var baseAfterSchemeIndex = baseIndices[0] + 1;
      // Append base uri until after base scheme
      builder.append(baseUri, 0, baseAfterSchemeIndex);
      // Append reference
      builder.append(referenceUri);
      // Remove dot segments
      var baseAfterSchemeIndex2ReferenceFragmentStart =
          baseAfterSchemeIndex + referenceIndices[2];
      return removeDotSegments(
          builder,
          baseAfterSchemeIndex + referenceIndices[1],
          baseAfterSchemeIndex2ReferenceFragmentStart);
    }
    // If the reference's path starts with a slash character, then the
    // target URI's path is the reference's path.
    if (referenceUri.charAt(referenceIndices[1]) == '/') {
      return removeDotSegments(
          builder.append(baseUri, 0, baseIndices[1]).append(referenceUri),
          baseIndices[1],
          baseIndices[1] + referenceIndices[2]);
    }
    // Base URI has an authority but an empty path
    if (baseIndices[0] + 2 < baseIndices[1]
        && baseIndices[1] == baseIndices[2]) {
      return removeDotSegments(
          builder
              .append(baseUri, 0, baseIndices[1])
              .append('/')
              .append(referenceUri),
          baseIndices[1],
          baseIndices[1] + referenceIndices[2] + 1);
    }

    // Find last '/' in path of base URI
    var baseUriPathLastSlash = baseUri.lastIndexOf('/', baseIndices[2] - 1);
    // Append until and including the last '/' in base URI
    int prefixEndIndex;
    // With no '/' in the base path, the reference replaces the whole base path.
    if (baseUriPathLastSlash == -1) {
      prefixEndIndex = baseIndices[1];
    } else {
      prefixEndIndex = baseUriPathLastSlash + 1;
    }
    builder.append(baseUri, 0, prefixEndIndex).append(referenceUri);

    // Remove dot segments
    return removeDotSegments(builder, baseIndices[1], prefixEndIndex + referenceIndices[2]);
  }

  public static Uri resolveUri(@Nullable String baseUri, @Nullable String referenceUri) {
    String resolvedUri = resolveUriString(baseUri, referenceUri);
    return Uri.parse(resolvedUri);
  }
}
