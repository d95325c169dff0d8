// Stand-in for the Zendesk Support SDK's screen configuration type (Zendesk is not served by the
// Maven registry), written from the app's calls.
package zendesk.support;

/** A configuration handed to a Zendesk screen when it is shown. */
public interface UiConfig {
}
