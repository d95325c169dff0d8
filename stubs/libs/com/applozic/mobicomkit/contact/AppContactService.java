// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.contact;

import android.content.Context;

import com.applozic.mobicommons.people.contact.Contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The chat contacts, kept in memory by user id. */
public class AppContactService {

    private static final Map<String, Contact> contacts = new LinkedHashMap<>();

    public AppContactService(Context context) {
    }

    public List<Contact> getAll() {
        synchronized (contacts) {
            return new ArrayList<>(contacts.values());
        }
    }

    public void deleteContactById(String userId) {
        synchronized (contacts) {
            contacts.remove(userId);
        }
    }

    /** Adds the contacts, replacing any stored under the same user id. */
    public void addAll(List<Contact> newContacts) {
        synchronized (contacts) {
            for (Contact contact : newContacts) {
                contacts.put(contact.getUserId(), contact);
            }
        }
    }
}
