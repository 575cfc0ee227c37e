/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves:
 * when a user was last online and from which user agent.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LastSeen {
    public Date when;
    public String ua;

    public LastSeen() {
    }
}
