/*
 * Acts as the UserNotificationsView that UserNotificationsPresenterImpl drives. It wires the list,
 * asks the presenter for the user data and the first page in loadData, and redraws whatever list
 * the presenter sends back. It keeps its own notifications list, shared with the adapter, and each
 * showUserNotifications replaces that list's contents in place. Scrolling near the end asks the
 * presenter for more. A tap marks the cell as read and hands its notification to the presenter.
 */
package com.zenmetra.jobs.candidate.notifications

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.model.notification.CJNotification
import com.zenmetra.jobs.common.navigator.TabsNavigator
import com.zenmetra.jobs.common.view.callback.RecyclerItemClickListener
import com.zenmetra.jobs.databinding.FragmentUserNotificationsBinding

/**
 * The notifications tray (a page of the candidate's main screen): the notifications since the tray was first opened,
 * a page at a time as the list scrolls to its end; a tap opens what the notification is about.
 */
class UserNotificationsFragment : BaseFragment(), UserNotificationsView {
    private lateinit var binding: FragmentUserNotificationsBinding
    /**
     * Made with this fragment as its view when the fragment is constructed, before prepareView has
     * set binding.
     */
    private val presenter: UserNotificationsPresenter = UserNotificationsPresenterImpl(this)
    /**
     * The adapter holds this same list object, so it is only ever changed in place and never
     * reassigned.
     */
    private val notifications = ArrayList<CJNotification>()
    private lateinit var adapter: UserNotificationsAdapter

    override fun getFragmentLayout(): Int = R.layout.fragment_user_notifications

    override fun prepareView(rootView: View) {
        binding = FragmentUserNotificationsBinding.bind(rootView)
        adapter = UserNotificationsAdapter(notifications, context())
        binding.srvUserNotificationsList.setLayoutManager(LinearLayoutManager(context()))
        binding.srvUserNotificationsList.setAdapter(adapter)
        // Each time the list reaches its end, the presenter is asked for the next page.
        // notLoadingMore lets the list ask again.
        binding.srvUserNotificationsList.setupMoreListener({ _, _, _ -> presenter.getMoreUserNotifications() }, 1)
        // The position indexes notifications, which holds the adapter's rows, so a tapped row maps
        // straight to its notification.
        binding.srvUserNotificationsList.recyclerView.addOnItemTouchListener(RecyclerItemClickListener(context()) { view, position ->
            adapter.markNotificationCellAsRead(view, position)
            presenter.onNotificationClicked(notifications[position])
        })
    }

    /**
     * Asks for the user data first and then the first page. Both answers come back through this
     * fragment's view methods.
     */
    override fun loadData() {
        presenter.getUserData()
        presenter.getUserNotifications()
    }

    /**
     * The presenter is told before the fragment finishes its own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /** The tray shows no user header. */
    override fun setUpUserPictureWithProfileCompletion(userName: String?, userPictureUrl: String?) {}

    /**
     * Opens tab index 4 of the hosting activity. A host that isn't a TabsNavigator ignores the
     * call.
     */
    override fun navigateToProfile() {
        (activity as? TabsNavigator)?.navigateToTab(4)
    }

    /** The tray shows no count of its own. */
    override fun updateBadgeNumber(newsNotifications: Int) {}

    /**
     * Each call carries the whole list to show, so the old rows are cleared rather than appended
     * to.
     */
    override fun showUserNotifications(notifications: ArrayList<CJNotification>) {
        this.notifications.clear()
        this.notifications.addAll(notifications)
        adapter.notifyDataSetChanged()
        // An empty list shows the empty message. Any rows hide the empty view.
        showEmpty(if (notifications.isEmpty()) getString(R.string.notifications_empty) else null)
    }

    override fun hideMoreProgress() = binding.srvUserNotificationsList.hideMoreProgress()

    override fun notLoadingMore() = binding.srvUserNotificationsList.setLoadingMore(false)

    /**
     * The error replaces the list's progress with the empty view. A null message falls back to
     * generic_error.
     */
    override fun handleServiceError(message: String?) {
        binding.srvUserNotificationsList.hideProgress()
        showEmpty(message ?: getString(R.string.generic_error))
    }

    /**
     * Null hides the empty view, and any text shows it as that view's title.
     */
    private fun showEmpty(text: String?) {
        binding.cevEmptyViewNotifications.visibility = if (text == null) View.GONE else View.VISIBLE
        binding.cevEmptyViewNotifications.findViewById<TextView>(R.id.tvTitle).text = text
    }

    /**
     * Each entry is put on the intent as a string extra under its own key.
     */
    override fun redirectToDetail(screen: Class<*>, extras: HashMap<String, String>) {
        val intent = Intent(context(), screen)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        startActivity(intent)
    }
}
