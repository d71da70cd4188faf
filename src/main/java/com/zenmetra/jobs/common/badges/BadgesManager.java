package com.zenmetra.jobs.common.badges;

import com.zenmetra.jobs.common.chat.ChatService;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;

/**
 * Keeps the unread-chats badge: the total comes from the backend, and each change is posted on the RxBus as a
 * {@link ChatsBadgeChanged}. Also remembers which chat screen is shown ([channelId, foreground|background|undefined]).
 */
public class BadgesManager {

    /** Posted when the unread total of the chats is known. */
    public static class ChatsBadgeChanged {
        public final int total;

        ChatsBadgeChanged(int total) {
            this.total = total;
        }
    }

    private static final BadgesManager INSTANCE = new BadgesManager();

    /**
     * No channel and an undefined state until a chat screen reports one.
     */
    private String[] chatActivityState = {"", "undefined"};

    public static BadgesManager getInstance() {
        return INSTANCE;
    }

    public void setChatActivityState(String[] state) {
        chatActivityState = state;
    }

    /** Asks the backend for the unread total (after a change in the channel, which may be null) and posts it. */
    public void refreshBadgesFromServer(String channelId) {
        ChatService.getInstance().getChatsBadge(new ServiceCallbackTyped<Integer>() {
            @Override
            public void onServiceResult(Integer total) {
                // A null total posts 0, so the badge is cleared rather than left as it was.
                RxBus.getInstance().post(new ChatsBadgeChanged(total == null ? 0 : total));
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
            }
        });
    }
}
