// Stand-in for the Branch SDK's BranchError (Branch is not served by the Maven registry), written
// from the app's calls.
package io.branch.referral;

/** Why a Branch call failed. */
public class BranchError {

    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
