/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a login credential (method and value, with an optional response).
 */
package co.tinode.tinodesdk.model;

public class Credential {
    public String meth;
    public String val;
    public String resp;
    public Boolean done;

    public Credential() {
    }

    public Credential(String meth, String val) {
        this.meth = meth;
        this.val = val;
    }
}
