// Stand-in for the Zendesk Support SDK's CustomField (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.support;

/** A ticket field id and its value. */
public class CustomField {

    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }
}
