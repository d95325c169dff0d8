// Stand-in for the Applozic chat SDK (not served by the Maven registry; the chat service is not
// rebuilt), written from the app's calls.
package com.applozic.mobicomkit.channel.service;

import android.content.Context;

import com.applozic.mobicomkit.api.people.ChannelInfo;
import com.applozic.mobicommons.people.channel.Channel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Group chats, kept in memory; one per client group id. */
public class ChannelService {

    private static final ChannelService INSTANCE = new ChannelService();

    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private int lastKey = 0;

    public static ChannelService getInstance(Context context) {
        return INSTANCE;
    }

    /** Creates the channel, or returns the one already made for the same client group id. */
    public synchronized Channel createChannel(ChannelInfo channelInfo) {
        String clientGroupId = channelInfo.getClientGroupId();
        Channel existing = clientGroupId != null ? channels.get(clientGroupId) : null;
        if (existing != null) return existing;
        Channel channel = new Channel(++lastKey, channelInfo.getGroupName(), clientGroupId,
                channelInfo.getType(), channelInfo.getGroupMemberList());
        channels.put(clientGroupId != null ? clientGroupId : String.valueOf(channel.getKey()), channel);
        return channel;
    }

    public synchronized Channel getChannelByClientGroupId(String clientGroupId) {
        return channels.get(clientGroupId);
    }
}
