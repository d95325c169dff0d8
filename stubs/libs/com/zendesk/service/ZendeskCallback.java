// Stand-in for the Zendesk SDK's ZendeskCallback (Zendesk is not served by the Maven registry),
// written from the app's calls.
package com.zendesk.service;

/** Receives the result of a Zendesk call: onSuccess with the value or onError with the reason. */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
