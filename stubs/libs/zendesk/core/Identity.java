// Stand-in for the Zendesk SDK's Identity (Zendesk is not served by the Maven registry), written
// from the app's calls.
package zendesk.core;

/** Who the Zendesk requests are made for. */
public interface Identity {
}
