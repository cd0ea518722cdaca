/*
 * Parses the reply once, in the constructor, into two fields that the getters only read.
 */
package com.welrinia.combinadornumerosloterias;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activation server's reply, JSON {"resp": "...", "msg": "..."}. A reply that isn't that JSON
 * gives resp "Error" and the reply itself as msg.
 */
public class ServerResponses {
    private String resp;
    private String msg;

    public ServerResponses(String reply, Context context) {
        try {
            JSONObject json = new JSONObject(reply);
            resp = json.getString("resp");
            msg = json.getString("msg");
        } catch (JSONException e) {
            // A missing resp or msg key also throws JSONException, so valid JSON without them ends
            // here too. An empty reply, which Transporte returns on failure, gives resp Error and
            // an empty msg.
            resp = "Error";
            msg = reply;
        }
    }

    public String getResp() {
        return resp;
    }

    public String getMsg() {
        return msg;
    }
}
