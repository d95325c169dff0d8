// Stand-in for the Branch SDK's Branch (Branch is not served by the Maven registry), written from
// the app's calls. Nothing is sent anywhere: a session's parameters are the query parameters of
// the link that opened the app, and the identity is remembered in memory.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Branch {

    private static final Branch INSTANCE = new Branch();

    private volatile String identity;

    public static Branch getInstance() {
        return INSTANCE;
    }

    /** Hands the listener the query parameters of data, or of the activity's intent data; empty when none. */
    public void initSession(BranchReferralInitListener listener, Uri data, Activity activity) {
        Uri link = data;
        if (link == null && activity.getIntent() != null) {
            link = activity.getIntent().getData();
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (link != null && link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                params.put(name, link.getQueryParameter(name));
            }
        }
        listener.onInitFinished(new JSONObject(params), null);
    }

    public void setIdentity(String userId) {
        identity = userId;
    }

    public boolean isUserIdentified() {
        return identity != null;
    }

    public void logout() {
        identity = null;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
