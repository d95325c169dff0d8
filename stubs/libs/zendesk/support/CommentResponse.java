// Stand-in for the Zendesk Support SDK's request comment (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.support;

/** One comment of a request. */
public class CommentResponse {

    private final String body;

    CommentResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
