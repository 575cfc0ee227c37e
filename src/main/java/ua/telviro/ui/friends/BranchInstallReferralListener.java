/*
 * Takes the Branch session result and works out the link that referred the install; when there is
 * one, it stores the link through TinyDB and posts an OnReceiveInstallReferrerEvent. When a
 * canonical URL is present, that URL is returned with the referring link's query string appended.
 */
package ua.telviro.ui.friends;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;


import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.Defines;

import org.json.JSONObject;

import ua.telviro.data.receiver.InstallReferrerListener;
import ua.telviro.facilities.EventBus;
import ua.telviro.utils.TinyDB;

public class BranchInstallReferralListener implements Branch.BranchReferralInitListener {

    private final TinyDB mTinyDB;

    public BranchInstallReferralListener(Context applicationContext) {
        mTinyDB = new TinyDB(applicationContext.getApplicationContext());
    }

    public String getBranchReferringLink(JSONObject referringParams) {
        String referringLink = null;
        String canonicalUrl = null;
        if (referringParams == null) {
            return null;
        }

        canonicalUrl = referringParams.optString(Defines.Jsonkey.CanonicalUrl.getKey());

        // The tilde-prefixed key is tried first and the plain key second; optString returns an
        // empty string for a missing key, which isEmpty treats like null.
        referringLink = referringParams.optString("~" + Defines.Jsonkey.ReferringLink.getKey());
        if (TextUtils.isEmpty(referringLink)) {
            referringLink = referringParams.optString(Defines.Jsonkey.ReferringLink.getKey());
        }

        if (TextUtils.isEmpty(referringLink)) {
            return null;
        } else if (TextUtils.isEmpty(canonicalUrl)) {
            return referringLink;
        } else {
            Uri referringUri = Uri.parse(referringLink);

            String queryString = referringUri.getEncodedQuery();
            if (!TextUtils.isEmpty(queryString)) {
                // Joins with & when the canonical URL already has a query, and with ? otherwise:
                // canonical /p with referring query k=1 gives /p?k=1, while canonical /p?a=2 gives
                // /p?a=2&k=1.
                if (canonicalUrl.contains("?")) {
                    canonicalUrl = new StringBuilder(canonicalUrl).append("&")
                            .append(queryString)
                            .toString();
                } else {
                    canonicalUrl = new StringBuilder(canonicalUrl).append("?")
                            .append(queryString)
                            .toString();
                }
            }
            return canonicalUrl;
        }
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        String deeplink = getBranchReferringLink(referringParams);
        if (!TextUtils.isEmpty(deeplink)) {
            // The link is stored before the event is posted, and an empty result leaves any stored
            // value unchanged.
            mTinyDB.putString("mk_nortazo_friends_invite_url", deeplink);
            EventBus.postToUi(new InstallReferrerListener.OnReceiveInstallReferrerEvent());
        }
    }
}
