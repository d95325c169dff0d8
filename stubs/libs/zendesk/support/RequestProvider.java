// Stand-in for the Zendesk Support SDK's RequestProvider (Zendesk is not served by the Maven
// registry), written from the app's calls. Requests are kept in memory in the process, not sent.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates and lists support requests. A request stays unread until the request screen
 * (RequestActivity) has been shown for it.
 */
public class RequestProvider {

    private final List<Request> requests = new ArrayList<>();
    private final Set<String> unreadIds = new HashSet<>();
    private long lastId = 0;

    RequestProvider() {
    }

    /** Keeps the request and hands it back with a new id; a request without a description fails. */
    public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
        String description = createRequest.getDescription();
        if (description == null || description.trim().isEmpty()) {
            callback.onError(new ErrorResponse("A request needs a description"));
            return;
        }
        Request request;
        synchronized (this) {
            request = new Request(String.valueOf(++lastId), description, createRequest.getTicketFormId(),
                    createRequest.getTags(), createRequest.getCustomFields(), new Date(), RequestStatus.New);
            requests.add(request);
            unreadIds.add(request.getId());
        }
        callback.onSuccess(request);
    }

    /** Every request created, newest first. */
    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        List<Request> all;
        synchronized (this) {
            all = new ArrayList<>(requests);
        }
        Collections.reverse(all);
        callback.onSuccess(all);
    }

    /** Which requests have updates the user has not seen yet. */
    public void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
        RequestUpdates updates;
        synchronized (this) {
            updates = new RequestUpdates(new HashSet<>(unreadIds));
        }
        callback.onSuccess(updates);
    }

    /** Called by RequestActivity once it shows the request. */
    public synchronized void markRead(String requestId) {
        unreadIds.remove(requestId);
    }
}
