// Stand-in for the Branch SDK's LinkProperties (Branch is not served by the Maven registry),
// written from the app's calls.
package io.branch.referral.util;

import java.util.ArrayList;
import java.util.List;

/** How a link is labelled: feature, channel, stage and tags. */
public class LinkProperties {

    private String feature;
    private String channel;
    private String stage;
    private final List<String> tags = new ArrayList<>();

    public LinkProperties setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public LinkProperties setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkProperties setStage(String stage) {
        this.stage = stage;
        return this;
    }

    public LinkProperties addTag(String tag) {
        tags.add(tag);
        return this;
    }

    public String getFeature() {
        return feature;
    }

    public String getChannel() {
        return channel;
    }

    public String getStage() {
        return stage;
    }

    public List<String> getTags() {
        return tags;
    }
}
