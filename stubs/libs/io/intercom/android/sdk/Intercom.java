// Stand-in for the Intercom SDK (its served base cannot load here: its dependencies are not
// served), written from the app's calls.
// Works without initialisation. The registered user and its attributes are remembered; the
// messenger and composer have no screen here, so each opening is recorded in displayed.
package io.intercom.android.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    /** Each messenger or composer opening, oldest first: "messenger", "composer" or "composer:<message>". */
    public final List<String> displayed = Collections.synchronizedList(new ArrayList<>());

    private Registration registration;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
        attributes.clear();
        customAttributes.clear();
        if (registration.getUserAttributes() != null) {
            updateUser(registration.getUserAttributes());
        }
    }

    public synchronized void updateUser(UserAttributes userAttributes) {
        attributes.putAll(userAttributes.getAttributes());
        customAttributes.putAll(userAttributes.getCustomAttributes());
    }

    public synchronized void logout() {
        registration = null;
        attributes.clear();
        customAttributes.clear();
    }

    public synchronized Registration getRegistration() {
        return registration;
    }

    public synchronized Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }

    public synchronized Map<String, Object> getCustomAttributes() {
        return new LinkedHashMap<>(customAttributes);
    }

    public void displayMessenger() {
        displayed.add("messenger");
    }

    public void displayMessageComposer() {
        displayed.add("composer");
    }

    public void displayMessageComposer(String initialMessage) {
        displayed.add("composer:" + initialMessage);
    }
}
