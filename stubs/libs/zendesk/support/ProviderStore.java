// Stand-in for the Zendesk Support SDK's ProviderStore (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.support;

public class ProviderStore {

    private final RequestProvider requestProvider;

    ProviderStore(RequestProvider requestProvider) {
        this.requestProvider = requestProvider;
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
