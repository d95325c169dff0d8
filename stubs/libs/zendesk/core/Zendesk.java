// Stand-in for the Zendesk SDK's Zendesk entry point (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.core;

/** Remembers the identity the app sets. */
public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
