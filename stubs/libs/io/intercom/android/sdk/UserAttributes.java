// Stand-in for the Intercom SDK (its served base cannot load here: its dependencies are not
// served), written from the app's calls.
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Attributes of the Intercom user: user_id, email, name, phone and custom attributes. */
public class UserAttributes {

    private final Map<String, Object> attributes;
    private final Map<String, Object> customAttributes;

    private UserAttributes(Map<String, Object> attributes, Map<String, Object> customAttributes) {
        this.attributes = Collections.unmodifiableMap(attributes);
        this.customAttributes = Collections.unmodifiableMap(customAttributes);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    public static class Builder {

        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Map<String, Object> customAttributes = new LinkedHashMap<>();

        public Builder withUserId(String userId) {
            attributes.put("user_id", userId);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            customAttributes.put(key, value);
            return this;
        }

        public Builder withCustomAttributes(Map<String, ?> attributes) {
            customAttributes.putAll(attributes);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(new LinkedHashMap<>(attributes), new LinkedHashMap<>(customAttributes));
        }
    }
}
