// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applozic.mobicomkit.api.account.register.RegistrationResponse;

/** Records the push token for chat on a background thread and reports on the main thread, unless cancelled first. */
public class PushNotificationTask {

    private final String pushNotificationId;
    private final TaskListener listener;
    private final Context context;
    private volatile boolean cancelled = false;

    public PushNotificationTask(String pushNotificationId, TaskListener listener, Context context) {
        this.pushNotificationId = pushNotificationId;
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    public void execute() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            MobiComUserPreference.getInstance(context).setPushNotificationId(pushNotificationId);
            RegistrationResponse response = new RegistrationResponse();
            mainHandler.post(() -> {
                if (!cancelled) listener.onSuccess(response);
            });
        }, "applozic-push-token").start();
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return true;
    }

    public interface TaskListener {
        void onSuccess(RegistrationResponse registrationResponse);

        void onFailure(RegistrationResponse registrationResponse, Exception exception);
    }
}
