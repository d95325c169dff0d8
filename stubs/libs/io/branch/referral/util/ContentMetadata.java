// Stand-in for the Branch SDK's ContentMetadata (Branch is not served by the Maven registry),
// written from the app's calls.
package io.branch.referral.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** The data a link carries. */
public class ContentMetadata {

    private final Map<String, String> customMetadata = new LinkedHashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public Map<String, String> getCustomMetadata() {
        return customMetadata;
    }
}
