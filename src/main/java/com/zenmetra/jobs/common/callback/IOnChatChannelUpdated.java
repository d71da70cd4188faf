package com.zenmetra.jobs.common.callback;

/**
 * Listener for updates on a chat channel.
 */
public interface IOnChatChannelUpdated {
    /**
     * Called when the chat channel is updated.
     *
     * @param numberOfMessages The number of messages added to the channel.
     */
    public void onChannelUpdated(int numberOfMessages);
}
