// Stand-in for the Zendesk Support SDK's RequestStatus (Zendesk is not served by the Maven
// registry), written from the app's calls.
package zendesk.support;

public enum RequestStatus {
    New, Solved, Closed
}
