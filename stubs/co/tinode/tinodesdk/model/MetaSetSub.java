/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a change of a subscription's access mode in a set-meta request.
 */
package co.tinode.tinodesdk.model;

public class MetaSetSub {
    public String user;
    public String mode;

    public MetaSetSub() {
    }

    public MetaSetSub(String mode) {
        this.mode = mode;
    }

    public MetaSetSub(String user, String mode) {
        this.user = user == null || user.isEmpty() ? null : user;
        this.mode = mode;
    }
}
