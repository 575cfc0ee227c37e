/*
 * Fixed constants for a global page: a relative URL with a _bare=1 query, profile and login
 * fragment anchors, and a campaign name and numeric id.
 */
package ua.telviro.ui.global;

public class Global {
    public static final String GLOBAL_URL = "/info/global/?_bare=1";
    public static final String GLOBAL_PROFILE = "#profile";
    public static final String GLOBAL_LOGIN = "#login";
    public static final String GLOBAL_CAMPAIGN_NAME = "Global";
    public static final int GLOBAL_CAMPAIGN_ID = 35679;
}
