// Stand-in for the Zendesk Support SDK's CreateRequest (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.support;

import java.util.List;

/** What a new support request carries. */
public class CreateRequest {

    private String description;
    private Long ticketFormId;
    private List<String> tags;
    private List<CustomField> customFields;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getTicketFormId() {
        return ticketFormId;
    }

    public void setTicketFormId(Long ticketFormId) {
        this.ticketFormId = ticketFormId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }
}
