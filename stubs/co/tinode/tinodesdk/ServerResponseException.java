/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * an error reply (code 300 and up) from the server.
 */
package co.tinode.tinodesdk;

public class ServerResponseException extends Exception {
    private final int code;
    private final String reason;

    public ServerResponseException(int code, String text) {
        this(code, text, null);
    }

    public ServerResponseException(int code, String text, String reason) {
        super(text);
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
