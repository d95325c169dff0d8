// Stand-in for the Zendesk SDK's ErrorResponse (Zendesk is not served by the Maven registry),
// written from the app's calls.
package com.zendesk.service;

/** Why a Zendesk call failed. */
public class ErrorResponse {

    private final String reason;

    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
