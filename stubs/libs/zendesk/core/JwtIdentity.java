// Stand-in for the Zendesk SDK's JwtIdentity (Zendesk is not served by the Maven registry), written
// from the app's calls.
package zendesk.core;

/** An identity given by a user token. */
public class JwtIdentity implements Identity {

    private final String token;

    public JwtIdentity(String token) {
        this.token = token;
    }
}
