/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * the error of sending with no connection to the server.
 */
package co.tinode.tinodesdk;

public class NotConnectedException extends IllegalStateException {
    public NotConnectedException(String message) {
        super(message);
    }
}
