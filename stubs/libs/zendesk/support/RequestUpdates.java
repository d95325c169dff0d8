// Stand-in for the Zendesk Support SDK's RequestUpdates (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.support;

import java.util.Set;

/** The ids of the requests with updates the user has not seen. */
public class RequestUpdates {

    private final Set<String> unreadIds;

    RequestUpdates(Set<String> unreadIds) {
        this.unreadIds = unreadIds;
    }

    public boolean isRequestUnread(String requestId) {
        return unreadIds.contains(requestId);
    }
}
