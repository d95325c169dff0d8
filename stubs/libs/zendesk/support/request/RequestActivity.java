// Stand-in for the Zendesk Support SDK's RequestActivity (Zendesk is not served by the Maven
// registry), written from the app's calls. A plain screen showing the request id it was given.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.support.Support;

/** Shows one request, or a new request when no id is given, and marks the request as read. */
public class RequestActivity extends Activity {

    public static final String EXTRA_REQUEST_ID = "zendesk.support.request.EXTRA_REQUEST_ID";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String requestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
        TextView textView = new TextView(this);
        textView.setText(requestId != null ? requestId : "New request");
        setContentView(textView);
        if (requestId != null) {
            Support.INSTANCE.provider().requestProvider().markRead(requestId);
        }
    }

    public static class Builder {

        private String requestId;

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, RequestActivity.class);
            if (requestId != null) {
                intent.putExtra(EXTRA_REQUEST_ID, requestId);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
