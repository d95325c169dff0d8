// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls. A plain screen showing the user or group it was opened
// for.
package com.applozic.mobicomkit.uiwidgets.conversation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Opened with the extras userId (a one-to-one chat) or clientGroupId and groupName (a group chat). */
public class ConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String userId = intent.getStringExtra("userId");
        String groupName = intent.getStringExtra("groupName");
        String clientGroupId = intent.getStringExtra("clientGroupId");
        TextView textView = new TextView(this);
        textView.setText(userId != null ? userId : groupName != null ? groupName : clientGroupId);
        setContentView(textView);
    }
}
