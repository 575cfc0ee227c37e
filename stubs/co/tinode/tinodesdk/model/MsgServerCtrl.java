/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a control reply: the code and text answering a request (by id), with optional parameters.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgServerCtrl {
    public String id;
    public String topic;
    public int code;
    public String text;
    public Date ts;
    public Map<String, Object> params;

    public MsgServerCtrl() {
    }

    public String getStringParam(String key, String def) {
        Object v = params != null ? params.get(key) : null;
        return v instanceof String ? (String) v : def;
    }

    public Integer getIntParam(String key, Integer def) {
        Object v = params != null ? params.get(key) : null;
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    public Boolean getBoolParam(String key, Boolean def) {
        Object v = params != null ? params.get(key) : null;
        return v instanceof Boolean ? (Boolean) v : def;
    }
}
