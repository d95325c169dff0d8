// Stand-in for the Intercom SDK (its served base cannot load here: its dependencies are not
// served), written from the app's calls.
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

/** Who registers with Intercom. */
public class Registration {

    private String userId;
    private String email;
    private UserAttributes userAttributes;

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    public Registration withUserAttributes(UserAttributes userAttributes) {
        this.userAttributes = userAttributes;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public UserAttributes getUserAttributes() {
        return userAttributes;
    }
}
