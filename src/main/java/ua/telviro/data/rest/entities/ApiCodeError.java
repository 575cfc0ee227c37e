/*
 * Holds an error code with its arguments and trace, and turns the code into a localized message by
 * looking up a string resource named after it.
 */
package ua.telviro.data.rest.entities;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.HashMap;

public class ApiCodeError {
    public HashMap<String, String> args;
    public String code;
    public String trace;

    public static String getMessageByCode(Context context, String code) {
        String message = null;
        code = convertCodeErrorToResourceName(code);
        if (!TextUtils.isEmpty(code)) {
            Resources res = context.getResources();
            if (res != null) {
                // getIdentifier returns 0 when nothing matches, so an unknown code yields null;
                // for example, "auth-failed" looks up mk_api_error_auth_failed.
                int resId = res.getIdentifier("mk_api_error_" + code, "string", context.getPackageName());
                if (resId > 0) {
                    message = res.getString(resId);
                }
            }
        }
        return message;
    }

    /**
     * Resource names cannot contain '-', '+', a space or '.', so each becomes '_'. A null or empty
     * code maps to null.
     */
    private static String convertCodeErrorToResourceName(String code) {
        return TextUtils.isEmpty(code) ? null : code.replace('-', '_')
            .replace('+', '_')
            .replace(' ', '_')
            .replace('.', '_');
    }

    public String getMessage(Context context) {
        return getMessageByCode(context, code);
    }

    @Override
    public String toString() {
        // Returns the trace, or "" when none was set, never the code.
        return trace == null ? "" : trace;
    }
}
