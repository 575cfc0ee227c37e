package ua.telviro.data.websocket;

/**
 * Reply to a channel request; chan is left null when the server answers with an error.
 */
public class ChannelResponse {

    /*
    {"chan":"stock"}
    or
    {"error":{"path":"/","title":"Unknown channel: db"}}

    message":"{\"chan\":\"stock\"}", error message":"{\"error\":{\"path\":\"/\",\"title\":\"Unknown channel: db\"}}
    */

    public WSChannel chan;

}
