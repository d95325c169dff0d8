// Stand-in for the Branch SDK's BranchUniversalObject (Branch is not served by the Maven
// registry), written from the app's calls. Links are built here, not by a server: the host is only
// a string and is never contacted.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

/** The content a link points to. */
public class BranchUniversalObject {

    private static final String LINK_HOST = "bluecrew.example.link";

    private String title;
    private String contentDescription;
    private ContentMetadata contentMetadata = new ContentMetadata();

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.contentDescription = description;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.contentMetadata = metadata;
        return this;
    }

    /** A link whose query parameters carry the title, description, metadata and link properties. */
    public void generateShortUrl(Context context, LinkProperties linkProperties,
                                 Branch.BranchLinkCreateListener callback) {
        Uri.Builder link = new Uri.Builder().scheme("https").authority(LINK_HOST).path("/");
        if (title != null) link.appendQueryParameter("title", title);
        if (contentDescription != null) link.appendQueryParameter("description", contentDescription);
        for (Map.Entry<String, String> entry : contentMetadata.getCustomMetadata().entrySet()) {
            link.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        if (linkProperties.getFeature() != null) link.appendQueryParameter("feature", linkProperties.getFeature());
        if (linkProperties.getChannel() != null) link.appendQueryParameter("channel", linkProperties.getChannel());
        if (linkProperties.getStage() != null) link.appendQueryParameter("stage", linkProperties.getStage());
        for (String tag : linkProperties.getTags()) {
            link.appendQueryParameter("tag", tag);
        }
        callback.onLinkCreate(link.build().toString(), null);
    }
}
