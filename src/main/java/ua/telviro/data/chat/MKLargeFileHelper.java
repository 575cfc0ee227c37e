package ua.telviro.data.chat;

import java.net.URL;

import co.tinode.tinodesdk.LargeFileHelper;

/**
 * Uploads chat attachments to the chat server's file endpoint, signed with the app's session
 * token (MkChat passes it in the "mksession" scheme) instead of a chat login token.
 */
public class MKLargeFileHelper extends LargeFileHelper {

    public MKLargeFileHelper(URL url, String apiKey, String authToken, String userAgent) {
        super(url, apiKey, authToken, userAgent);
    }
}
