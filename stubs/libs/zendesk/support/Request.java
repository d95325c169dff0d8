// Stand-in for the Zendesk Support SDK's Request (Zendesk is not served by the Maven registry),
// written from the app's calls.
package zendesk.support;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A request as kept by RequestProvider. Its description is its only comment, so it is both the
 * first and the last comment.
 */
public class Request {

    private final String id;
    private final Long ticketFormId;
    private final List<String> tags;
    private final List<CustomField> customFields;
    private final CommentResponse comment;
    private final Date updatedAt;
    private final RequestStatus status;

    Request(String id, String description, Long ticketFormId, List<String> tags,
            List<CustomField> customFields, Date updatedAt, RequestStatus status) {
        this.id = id;
        this.ticketFormId = ticketFormId;
        this.tags = tags != null ? tags : Collections.emptyList();
        this.customFields = customFields != null ? customFields : Collections.emptyList();
        this.comment = new CommentResponse(description);
        this.updatedAt = updatedAt;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return comment.getBody();
    }

    public Long getTicketFormId() {
        return ticketFormId;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public CommentResponse getFirstComment() {
        return comment;
    }

    public CommentResponse getLastComment() {
        return comment;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public RequestStatus getStatus() {
        return status;
    }
}
