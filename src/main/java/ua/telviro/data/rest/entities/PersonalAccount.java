/*
 * Account balance with a change time that is kept as text and parsed on demand.
 */
package ua.telviro.data.rest.entities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalAccount {
    public float amount;
    public String changed_at;

    /**
     * Parses in the device's default time zone and locale, and is lenient by default.
     */
    private static final SimpleDateFormat SERVER_DF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Returns null both when changed_at is missing and when it does not match the pattern.
     */
    public Date getChangedAt(){
        if(changed_at == null) {
            return null;
        }
        try {
            return SERVER_DF.parse(changed_at);
        } catch (ParseException e) {
            return null;
        }
    }
}
