/*
 * Serves as the shared parent of the app's screens and implements BaseView for their presenters.
 * onCreate runs a fixed sequence: it sets the subclass layout, overlays the developer panel, binds
 * views, reads and applies the title extra, places the initial fragment, and finally calls
 * loadData. Subclasses plug in through the open hooks. It also provides toasts, a full-window
 * loader, per-list loading views, readers for intent extras and a coachmark guard. Rx
 * subscriptions added by subclasses share one composite, which is unsubscribed in onDestroy. On
 * resume, the two main screens may open the app-rating screen.
 */
package com.zenmetra.jobs.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.appboy.Appboy
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity
import com.zenmetra.jobs.common.WebViewActivity
import com.zenmetra.jobs.common.aso.AsoActivity
import com.zenmetra.jobs.common.aso.AsoService
import com.zenmetra.jobs.common.development.CustomDevOptions
import com.zenmetra.jobs.common.permissions.PermissionsManager
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.common.view.CustomLoadingView
import com.zenmetra.jobs.common.view.coachmark.CustomCoachmarkView
import com.zenmetra.jobs.company.CompanyMainActivity
import java.io.Serializable
import java.util.ArrayList
import org.koin.android.ext.android.inject
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseActivity : AppCompatActivity(), BaseView {
    /**
     * Injected lazily through Koin; it holds the pending-rating flag and the stored user type that
     * picks the main activity.
     */
    protected val storageManager: StorageManager by inject()
    private var actionBarTitle: String? = null
    private val compositeSubscription = CompositeSubscription()
    /**
     * Keeps a single coachmark on screen at a time; it is set when one is added and cleared by
     * that coachmark's dismiss listener.
     */
    private var coachMarkViewShown: Boolean = false
    private var refreshInAppData: Boolean = false
    /**
     * Limits the rating check to the two main screens; every other subclass skips checkForRate in
     * onResume.
     */
    private fun isValidScreenToShowRate(): Boolean {
        return this is CompanyMainActivity || this is NewCandidateMainActivity
    }

    /**
     * This id goes to setContentView. When getInitialFragment returns a fragment, it is put into
     * R.id.container, so the layout then needs a view with that id.
     */
    protected abstract fun getActivityLayout(): Int

    /**
     * Returning null leaves the container empty and adds no fragment.
     */
    protected abstract fun getInitialFragment(): BaseFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is locked to portrait only on versions below Android O; from O on, the
        // manifest or system setting applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(getActivityLayout())
        // This runs after setContentView, so the content view exists. Because the overlay is added
        // after the layout, it sits on top of the layout's views.
        insertDevView()
        ButterKnife.bind(this)
        initializeWithSavedInstance()
        // initialize must run before prepareView, because it fills actionBarTitle, which
        // prepareView then applies.
        initialize()
        prepareView()
        loadInitialFragment()
        loadData()
    }

    /**
     * Subclasses overriding this should call super, or the "actionBarTitle" extra is never read.
     */
    protected open fun initialize() {
        actionBarTitle = getStringExtra("actionBarTitle")
    }

    protected open fun prepareView() {
        // A missing or empty title keeps the default, and an activity without an action bar gets a
        // null supportActionBar, so nothing is set.
        if (actionBarTitle != null && actionBarTitle!!.isNotEmpty()) {
            val actionBar = supportActionBar
            actionBar?.setTitle(actionBarTitle!!)
        }
    }

    /** The developer panel's overlay over the screen's content (three quick taps open it). */
    private fun insertDevView() {
        findViewById<ViewGroup>(android.R.id.content).addView(CustomDevOptions(this),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        if (isValidScreenToShowRate()) {
            checkForRate()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    protected fun initializeWithSavedInstance() {}

    /**
     * The initial fragment goes into the layout's container once; it gets the intent's extras as
     * arguments when it brings none of its own. After a re-creation the restored fragment stays.
     */
    private fun loadInitialFragment() {
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val fragment = getInitialFragment() ?: return
        if (fragment.arguments == null) {
            fragment.arguments = intent.extras
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, fragment.fragmentTag)
                .commit()
    }

    /**
     * Called last in onCreate, after the view and initial fragment are in place.
     */
    protected open fun loadData() {}

    protected open fun loadDataOnDemand() {}

    override fun onStart() {
        super.onStart()
        // This session is opened on every start and closed in the paired onStop.
        Appboy.getInstance(this).openSession(this)
        refreshInAppData = true
    }

    override fun onStop() {
        super.onStop()
        Appboy.getInstance(this).closeSession(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unsubscribe, the composite is unusable: RxJava unsubscribes any subscription added
        // later at once.
        compositeSubscription.unsubscribe()
    }

    override fun finishView() {
        // The default only logs, so screens that must close have to override it.
        Log.w("BASE ACTIVITY", "Override finishView on your child view to implement desired behaviour")
    }

    /**
     * url is a string resource resolved here, while title is passed on as the raw resource id.
     */
    protected fun openWebViewActivity(url: Int, title: Int){
        val webViewActivityIntent = Intent(this, WebViewActivity::class.java)
        webViewActivityIntent.putExtra("webViewUrl", getString(url))
        webViewActivityIntent.putExtra("webViewTitle", title)
        startActivity(webViewActivityIntent)
    }

    protected fun hideKeyboard(view: View?) {
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button closes the screen, and the call still falls through to super for its
            // return value.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkForRate() {
        // Nothing happens once the app counts as rated. Otherwise the checks run in order: a
        // pending flag wins, then company users trigger at exactly 3 preselected candidates, and
        // all other users at exactly 2 closed chats. For example, a company user at 4
        // preselections with no flag sees nothing.
        if (!AsoService.getInstance().isAlreadyRated()) {
            val rateApp = storageManager.getBoolean("rateAppAtNextOpen", false)

            if (rateApp) {

                // The flag is deleted before launching, so a pending request opens the rating
                // screen only once.
                storageManager.deleteValue("rateAppAtNextOpen")
                launchRateActivity()

            } else if (UserUtils.isCurrentUserOfType(this, UserUtils.UserType.COMPANY)) {

                if (AsoService.getInstance().getCompanyPreselectedCandidates() == 3) {
                    launchRateActivity()
                }

            } else if (AsoService.getInstance().getCandidateChatsClosed() == 2) {

                launchRateActivity()

            }
        }
    }

    private fun launchRateActivity() {
        val intent = Intent(this, AsoActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        this.startActivity(intent)
        // The count is incremented after the screen starts, whichever branch triggered it.
        AsoService.getInstance().incrementRatedAppTimes(this)
    }

    fun launchMainActivity(vararg flags: Int) {
        startActivity(getMainActivityIntent(*flags))
    }

    /**
     * All given flags are added together; with no flags, a plain intent results.
     */
    fun getMainActivityIntent(vararg flags: Int): Intent {
        val intent = Intent()
        for (flag in flags) {
            intent.addFlags(flag)
        }

        // Only the stored value "candidate" opens the candidate main screen. Any other value,
        // including the "notype" fallback when nothing is stored, opens the company main screen.
        val userType = storageManager.getString("typeOfUser", "notype")
        if (userType == "candidate") {
            intent.setClass(this, NewCandidateMainActivity::class.java)
        } else {
            intent.setClass(this, CompanyMainActivity::class.java)
        }

        return intent
    }

    @JvmOverloads
    protected fun getStringExtra(key: String, default: String? = null): String? {
        // Returns default when there are no extras or no such key. A value stored as null also
        // falls back to default.
        var value = default
        val extras = intent.extras
        if (extras != null) {
            value = extras.getString(key, default) ?: value
        }
        return value
    }

    @JvmOverloads
    protected fun getIntExtra(key: String, default: Int = 0): Int {
        // Like the string reader, this returns default when the intent carries no extras or the
        // key is absent.
        var value = default
        val extras = intent.extras
        if (extras != null) {
            value = extras.getInt(key, default)
        }
        return value
    }

    @JvmOverloads
    protected fun getDoubleExtra(key: String, default: Double = 0.0): Double {
        var value = default
        val extras = intent.extras
        if (extras != null) {
            value = extras.getDouble(key, default)
        }
        return value
    }

    @JvmOverloads
    protected fun getBooleanExtra(key: String, default: Boolean = false): Boolean {
        var value = default
        val extras = intent.extras
        if (extras != null) {
            value = extras.getBoolean(key, default)
        }
        return value
    }

    protected fun getSerializableExtra(key: String): Serializable? {
        // These readers go straight to the intent. A null intent yields null, or false for
        // hasExtra.
        val extras = intent ?: return null
        return extras.getSerializableExtra(key)
    }

    protected fun getParcelableExtra(key: String): Parcelable? {
        val extras = intent ?: return null
        return extras.getParcelableExtra(key)
    }

    /**
     * Unlike the other readers, this one is public, so other classes can read the list from a live
     * activity.
     */
    fun getParcelableListExtra(key: String): ArrayList<Parcelable>? {
        val extras = intent ?: return null
        return extras.getParcelableArrayListExtra<Parcelable>(key)
    }

    protected fun hasExtra(key: String): Boolean {
        val extras = intent ?: return false
        return extras.hasExtra(key)
    }

    protected fun getStringArrayExtra(key: String): ArrayList<String>? {
        val extras = intent ?: return null
        return extras.getStringArrayListExtra(key)
    }

    override fun showOnScreenMessage(duration: Int, message: String) {
        if (applicationContext != null) {
            // Only Toast.LENGTH_LONG gives a long toast; every other value gives a short one.
            Toast.makeText(applicationContext, message, when (duration) {
                Toast.LENGTH_LONG -> Toast.LENGTH_LONG
                else -> Toast.LENGTH_SHORT
            }).show()
        }
    }

    /**
     * Here message is a string resource id. Unlike the String overload, the application context is
     * used without a null check.
     */
    override fun showOnScreenMessage(duration: Int, message: Int) {
        Toast.makeText(applicationContext, message, when (duration) {
            Toast.LENGTH_LONG -> Toast.LENGTH_LONG
            else -> Toast.LENGTH_SHORT
        }).show()
    }

    protected fun showLongToast(message: String?) {
        // A null message is shown as an empty toast rather than skipped.
        showOnScreenMessage(Toast.LENGTH_LONG, message.orEmpty())
    }

    protected fun showShortToast(message: String?) {
        showOnScreenMessage(Toast.LENGTH_SHORT, message.orEmpty())
    }

    /**
     * state is a string resource id, and it is always shown briefly.
     */
    fun showOnScreenMessage(state: Int) {
        showOnScreenMessage(Toast.LENGTH_SHORT, state)
    }

    override fun context(): Context {
        return this
    }

    @JvmOverloads
    protected fun showLoadingForList(list: View ,
                                     paddingLeft: Int? = null,
                                     paddingTop: Int? = null,
                                     paddingRight: Int? = null,
                                     paddingBottom: Int? = null) {
        // The loader is added as a sibling of the list inside the same parent and reuses the
        // list's layout params. A list with no parent gets nothing.
        val parent = list.parent as ViewGroup? ?: return
        // A parent that already holds a view with id loading_view is left alone, and
        // hideLoadingForList removes that same id.
        if (parent.findViewById<CustomLoadingView>(R.id.loading_view) != null) return
        val customLoadingView = layoutInflater.inflate(R.layout.list_loading, null, false) as CustomLoadingView
        customLoadingView.layoutParams = list.layoutParams
        // Each padding is given in dp and converted to pixels; a null side gets 0.
        customLoadingView.setPadding(paddingLeft?.run { DeviceUtils.dpToPx(context(), this.toFloat()).toInt() } ?: 0,
                paddingTop?.run { DeviceUtils.dpToPx(context(), this.toFloat()).toInt() } ?: 0,
                paddingRight?.run { DeviceUtils.dpToPx(context(), this.toFloat()).toInt() } ?: 0,
                paddingBottom?.run { DeviceUtils.dpToPx(context(), this.toFloat()).toInt() } ?: 0)
        customLoadingView.setWithBackground(false)
        customLoadingView.setDotsColor(R.color.light_grey)
        parent.addView(customLoadingView)
        // Any leftover animation is cleared before the dots animation starts again.
        customLoadingView.clearAnimation()
        customLoadingView.startAnimations()
    }

    protected fun hideLoadingForList(list: View) {
        val parent = list.parent as ViewGroup? ?: return
        val loadingView = parent.findViewById<CustomLoadingView>(R.id.loading_view)
        if (loadingView != null) {
            parent.removeView(loadingView)
        }
    }

    override fun showLoading() {
        val rootView = window.decorView.rootView as ViewGroup? ?: return
        // An existing loader is removed first, so repeated calls leave only one rl_general_loader
        // on the root view.
        val oldGenericLoading = rootView.findViewById<RelativeLayout>(R.id.rl_general_loader)
        if (oldGenericLoading != null) {
            rootView.removeView(oldGenericLoading)
        }
        val loaderView = layoutInflater.inflate(R.layout.custom_general_loader, null, false) as RelativeLayout
        // The loader starts 24 dp below the top of the window.
        loaderView.setPadding(0, DeviceUtils.dpToPx(context(), 24F).toInt(), 0, 0)
        rootView.addView(loaderView)
    }

    /**
     * This is safe to call when no loader is shown; it then does nothing.
     */
    override fun hideLoading() {
        val rootView = window.decorView.rootView as ViewGroup? ?: return
        val genericLoading = rootView.findViewById<RelativeLayout>(R.id.rl_general_loader)
        if (genericLoading != null) {
            Log.d("LOADER", "Loader removed")
            rootView.removeView(genericLoading)
        }
    }

    protected open fun updateView() {

    }

    fun hideActionBar() {
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
    }

    protected fun addSubscription(vararg subscriptions: Subscription) {
        for (subscription in subscriptions) {
            compositeSubscription.add(subscription)
        }
    }

    protected fun unsubscribeAllSubscriptions() {
        // clear unsubscribes the current subscriptions but, unlike onDestroy's unsubscribe, keeps
        // the composite usable for new ones.
        compositeSubscription.clear()
    }

    protected open fun reloadData() {


    }

    fun showCoachmarkView(coachmarkView: CustomCoachmarkView<*>){
        // A second coachmark is ignored, not queued, until the first is dismissed.
        if(coachMarkViewShown) return
        val rootView = window.decorView.rootView as ViewGroup? ?: return
        coachmarkView.setDismissListener{
            coachMarkViewShown = false
        }
        coachmarkView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        rootView.addView(coachmarkView)
        coachMarkViewShown = true
    }

    /**
     * Presenters check this before touching the view, so a finishing screen is treated as
     * unusable.
     */
    override fun isSafeManipulateView(): Boolean = !isFinishing

    /**
     * General permissions request handler
     */

    fun onRequestPermissions(permissions: List<String>,
                             headTitle: String?, description: String?,
                             permissionsCallback: PermissionsManager.PermissionsCallback) {

        // The title and description go unchanged to PermissionsManager, which reports the result
        // through permissionsCallback.
        PermissionsManager.requestPermissions(
                this,
                permissionsCallback,
                permissions,
                headTitle,
                description
        )
    }

}
