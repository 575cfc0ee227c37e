package ua.telviro.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import ua.telviro.data.HostProvider;

/**
 * URL helpers: resolving relative links, encoding and comparing URLs.
 */
public final class UrlUtils {

    private static final String UTF_8 = "UTF-8";

    private UrlUtils() {
    }

    /**
     * An absolute http(s) URL is parsed as it is; anything else is taken as a path on the
     * production host.
     */
    public static Uri getAbsoluteUrl(HostProvider hostProvider, String url) {
        return hostProvider.createFullUri(url == null ? "" : url);
    }

    /**
     * Returns the value URL-decoded as UTF-8, or the value itself when it does not decode.
     */
    public static String getURLDecodedString(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, UTF_8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static String encodeUrl(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, UTF_8);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * The mime type from the URL's file extension, or null when it has none that is known.
     */
    public static String getMimeTypeByUrl(Uri url) {
        if (url == null) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.toString());
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * Compares host and path (a trailing slash does not count), and the query unless ignoreQuery.
     */
    public static boolean isSameUrl(Uri first, Uri second, boolean ignoreQuery) {
        if (first == null || second == null) {
            return first == second;
        }
        if (!TextUtils.equals(lower(first.getHost()), lower(second.getHost()))) {
            return false;
        }
        if (!TextUtils.equals(trimSlash(first.getPath()), trimSlash(second.getPath()))) {
            return false;
        }
        return ignoreQuery || TextUtils.equals(first.getQuery(), second.getQuery());
    }

    /**
     * The encoded query of a landing link, which carries its filters; null when it has none.
     */
    public static String getLandingFilterParameters(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getEncodedQuery();
    }

    private static String lower(String value) {
        return value == null ? null : value.toLowerCase();
    }

    private static String trimSlash(String path) {
        if (path == null) {
            return "";
        }
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
