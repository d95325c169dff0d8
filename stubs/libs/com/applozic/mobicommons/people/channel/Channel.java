// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicommons.people.channel;

import java.util.List;

/** A group chat as created by ChannelService. */
public class Channel {

    private final Integer key;
    private final String name;
    private final String clientGroupId;
    private final Short type;
    private final List<String> memberIds;

    public Channel(Integer key, String name, String clientGroupId, Short type, List<String> memberIds) {
        this.key = key;
        this.name = name;
        this.clientGroupId = clientGroupId;
        this.type = type;
        this.memberIds = memberIds;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getClientGroupId() {
        return clientGroupId;
    }

    public Short getType() {
        return type;
    }

    public List<String> getMemberIds() {
        return memberIds;
    }

    public enum GroupType {
        PRIVATE((short) 1);

        private final Short value;

        GroupType(Short value) {
            this.value = value;
        }

        public Short getValue() {
            return value;
        }
    }
}
