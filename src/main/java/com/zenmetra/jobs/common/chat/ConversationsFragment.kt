/*
 * Lists the user's chat channels. prepareView wires the adapter, row clicks, pull-to-refresh and
 * the empty view. onResume calls loadChannels, which shows the loader and asks ChatService for
 * every channel. On success it shows the channels, stores them locally and refreshes the badges.
 * On failure it shows an empty list with the error. show is the one place that stops both loading
 * indicators and decides which of the list, the empty view and the error view is visible.
 */
package com.zenmetra.jobs.common.chat

import android.view.View
import com.parse.ParseObject
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.badges.BadgesManager
import com.zenmetra.jobs.common.channel.CJChannelRealm
import com.zenmetra.jobs.common.channel.interactors.InsertOrUpdateChannelnteractor
import com.zenmetra.jobs.common.navigator.TabsNavigator
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.databinding.FragmentConversationsBinding

/**
 * The chats page of a main screen: the user's unarchived channels, newest first (ConversationsAdapter), reloaded on
 * each showing and kept locally (CJChannelRealm); an empty view in the user's side's words (its action goes to the
 * first tab) and an error view. A row opens its chat.
 */
class ConversationsFragment : BaseFragment() {
    /**
     * Set in prepareView; loadChannels and show use it, so they must not run before prepareView.
     */
    private lateinit var binding: FragmentConversationsBinding
    private val adapter = ConversationsAdapter()

    override fun getFragmentLayout(): Int = R.layout.fragment_conversations

    override fun prepareView(rootView: View) {
        binding = FragmentConversationsBinding.bind(rootView)
        binding.list.adapter = adapter
        // The clicked row's channel is found by position in the adapter and opened by its
        // objectId.
        binding.list.setOnItemClickListener { _, _, position, _ ->
            startActivity(ChatActivity.createIntentWithChannel(context(), adapter.getItem(position).objectId))
        }
        // show turns the refresh indicator off again, whether the load worked or failed.
        binding.container.setOnRefreshListener { loadChannels() }
        binding.emptyView.setTitle(getString(R.string.chats_empty_title))
        // Company users and other users get different subtitle and action texts.
        val company = UserUtils.isCurrentUserOfType(context(), UserUtils.UserType.COMPANY)
        binding.emptyView.setSubtitle(getString(if (company) R.string.chats_empty_subtitle_company else R.string.chats_empty_subtitle))
        binding.emptyView.setActionText(getString(if (company) R.string.chats_empty_action_company else R.string.chats_empty_action))
        // Nothing happens when the activity is not a TabsNavigator.
        binding.emptyView.setActionClickListener { (activity as? TabsNavigator)?.navigateToTab(0) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so last messages and badges are current after returning from a
        // chat.
        loadChannels()
    }

    private fun loadChannels() {
        binding.clvBottomLoading.visibility = View.VISIBLE
        // A null offer id adds no offer filter, so channels of every offer come back.
        ChatService.getInstance().getChannelList(null, object : ServiceCallbackTyped<List<ParseObject>> {
            override fun onServiceResult(channels: List<ParseObject>) {
                // The answer can arrive after the fragment is detached, when the views and
                // getString must not be used.
                if (!isAdded) return
                show(channels, null)
                keepLocally(channels)
                // Badges are refreshed only after a successful load, with no callback.
                BadgesManager.getInstance().refreshBadgesFromServer(null)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                // Uses the generic error text when the backend gives no message.
                if (isAdded) show(emptyList(), errorMessage ?: getString(R.string.generic_error))
            }
        })
    }

    private fun show(channels: List<ParseObject>, error: String?) {
        binding.clvBottomLoading.visibility = View.GONE
        binding.container.isRefreshing = false
        adapter.setChannels(channels)
        // With 0 channels and no error, only the empty view shows; with an error, only the error
        // view shows, because the list passed in is then empty.
        binding.list.visibility = if (channels.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyView.visibility = if (channels.isEmpty() && error == null) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (error == null) View.GONE else View.VISIBLE
        if (error != null) binding.errorView.setText(error)
    }

    private fun keepLocally(channels: List<ParseObject>) {
        val rows = channels.map { channel ->
            CJChannelRealm().apply {
                channelId = channel.objectId
                userA = channel.getParseUser("userA")?.objectId
                badgeCount = channel.getInt("badge")
            }
        }
        // The stored result is not used: a plain BaseSubscriber is passed, and the subscription is
        // handed to the fragment.
        addSubscription(InsertOrUpdateChannelnteractor().execute(rows, BaseSubscriber()))
    }
}
