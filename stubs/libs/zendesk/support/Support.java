// Stand-in for the Zendesk Support SDK's Support entry point (Zendesk is not served by the Maven
// registry), written from the app's calls. The app never calls an init, so the provider is there
// from the start.
package zendesk.support;

/** Hands out the providers; requests live in memory for the life of the process. */
public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore(new RequestProvider());

    public ProviderStore provider() {
        return providerStore;
    }
}
