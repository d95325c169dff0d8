// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.api.account.register;

/** The answer to a registration or push-token task. */
public class RegistrationResponse {
}
