// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicommons.people.channel;

/** The texts a group chat shows for its events. */
public class ChannelMetadata {

    private String createGroupMessage;
    private String addMemberMessage;
    private String removeMemberMessage;
    private String groupNameChangeMessage;
    private String joinMemberMessage;
    private String groupLeftMessage;
    private String groupIconChangeMessage;
    private String deletedGroupMessage;

    public String getCreateGroupMessage() {
        return createGroupMessage;
    }

    public void setCreateGroupMessage(String createGroupMessage) {
        this.createGroupMessage = createGroupMessage;
    }

    public String getAddMemberMessage() {
        return addMemberMessage;
    }

    public void setAddMemberMessage(String addMemberMessage) {
        this.addMemberMessage = addMemberMessage;
    }

    public String getRemoveMemberMessage() {
        return removeMemberMessage;
    }

    public void setRemoveMemberMessage(String removeMemberMessage) {
        this.removeMemberMessage = removeMemberMessage;
    }

    public String getGroupNameChangeMessage() {
        return groupNameChangeMessage;
    }

    public void setGroupNameChangeMessage(String groupNameChangeMessage) {
        this.groupNameChangeMessage = groupNameChangeMessage;
    }

    public String getJoinMemberMessage() {
        return joinMemberMessage;
    }

    public void setJoinMemberMessage(String joinMemberMessage) {
        this.joinMemberMessage = joinMemberMessage;
    }

    public String getGroupLeftMessage() {
        return groupLeftMessage;
    }

    public void setGroupLeftMessage(String groupLeftMessage) {
        this.groupLeftMessage = groupLeftMessage;
    }

    public String getGroupIconChangeMessage() {
        return groupIconChangeMessage;
    }

    public void setGroupIconChangeMessage(String groupIconChangeMessage) {
        this.groupIconChangeMessage = groupIconChangeMessage;
    }

    public String getDeletedGroupMessage() {
        return deletedGroupMessage;
    }

    public void setDeletedGroupMessage(String deletedGroupMessage) {
        this.deletedGroupMessage = deletedGroupMessage;
    }
}
