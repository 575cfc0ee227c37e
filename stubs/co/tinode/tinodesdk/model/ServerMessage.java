/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * one packet from the server; exactly one of its parts is set.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerMessage<DP, DR, SP, SR> {
    public MsgServerData data;
    public MsgServerMeta<DP, DR, SP, SR> meta;
    public MsgServerCtrl ctrl;
    public MsgServerPres pres;
    public MsgServerInfo info;

    public ServerMessage() {
    }

    public ServerMessage(MsgServerCtrl ctrl) {
        this.ctrl = ctrl;
    }

    public boolean isValid() {
        return data != null || meta != null || ctrl != null || pres != null || info != null;
    }
}
