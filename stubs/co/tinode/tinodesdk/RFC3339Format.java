/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * the server's timestamp format (RFC 3339, UTC, with optional fractions of a second).
 */
package co.tinode.tinodesdk;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RFC3339Format extends SimpleDateFormat {

    public RFC3339Format() {
        super("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        return super.format(date, toAppendTo, pos);
    }

    @Override
    public Date parse(String source) throws ParseException {
        // Fractions of a second may have any number of digits (or none): keep milliseconds only.
        String s = source.trim();
        int dot = s.indexOf('.');
        int zone = Math.max(s.lastIndexOf('Z'), Math.max(s.lastIndexOf('+'), s.lastIndexOf('-')));
        String base;
        String fraction = "000";
        String suffix;
        if (zone < 10) {
            zone = s.length();
        }
        if (dot > 0 && dot < zone) {
            base = s.substring(0, dot);
            fraction = (s.substring(dot + 1, zone) + "000").substring(0, 3);
        } else {
            base = s.substring(0, zone);
        }
        suffix = s.substring(zone);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        String offset = suffix.isEmpty() || suffix.equals("Z") ? "Z" : suffix;
        return f.parse(base + "." + fraction + offset);
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        try {
            Date d = parse(source.substring(pos.getIndex()));
            pos.setIndex(source.length());
            return d;
        } catch (ParseException e) {
            pos.setErrorIndex(pos.getIndex());
            return null;
        }
    }
}
