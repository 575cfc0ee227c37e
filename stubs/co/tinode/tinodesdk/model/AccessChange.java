/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a change of access mode sent by the server (want / given).
 */
package co.tinode.tinodesdk.model;

public class AccessChange {
    public String want;
    public String given;

    public AccessChange() {
    }

    public AccessChange(String want, String given) {
        this.want = want;
        this.given = given;
    }
}
