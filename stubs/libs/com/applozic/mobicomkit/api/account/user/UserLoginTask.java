// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.api.account.register.RegistrationResponse;

/**
 * Registers the user for chat on a background thread and reports on the main thread, unless
 * cancelled first. Afterwards MobiComUserPreference.isRegistered() is true.
 */
public class UserLoginTask {

    private final User user;
    private final TaskListener listener;
    private final Context context;
    private volatile boolean cancelled = false;

    public UserLoginTask(User user, TaskListener listener, Context context) {
        this.user = user;
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    public void execute() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (user.getRegistrationId() != null) {
                Applozic.getInstance(context).setDeviceRegistrationId(user.getRegistrationId());
            }
            MobiComUserPreference.getInstance(context).setUserId(user.getUserId());
            RegistrationResponse response = new RegistrationResponse();
            mainHandler.post(() -> {
                if (!cancelled) listener.onSuccess(response, context);
            });
        }, "applozic-login").start();
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return true;
    }

    public interface TaskListener {
        void onSuccess(RegistrationResponse registrationResponse, Context context);

        void onFailure(RegistrationResponse registrationResponse, Exception exception);
    }
}
