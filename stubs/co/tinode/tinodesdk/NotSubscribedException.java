/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * the error of acting on a topic that is not subscribed.
 */
package co.tinode.tinodesdk;

public class NotSubscribedException extends IllegalStateException {
    public NotSubscribedException() {
        super("Not subscribed");
    }

    public NotSubscribedException(String message) {
        super(message);
    }
}
