/*
 * The extras are read when the base activity prepares its view: the title, the action bar mode and
 * the page load. JavaScript is on, and a plain WebViewClient keeps link loads inside the WebView.
 * The open-in-browser menu entry is added only when its extra asks for it, and that entry sends
 * the same URL to the system's view intent.
 */
package com.zenmetra.jobs.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment

/**
 * Shows the page of the extra "webViewUrl". The title ("webViewTitle") comes as a String or as a
 * string resource; "webViewOpenInBrowserEnabled" offers the page in the browser, and
 * "webViewIsEncapsulatedApp" shows the page as the whole app, without an action bar.
 */
class WebViewActivity : BaseActivity() {

    override fun getActivityLayout(): Int = R.layout.activity_webview

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        // An empty String or a zero resource id leaves the current title in place. A title of any
        // other type is ignored.
        when (val title = intent.extras?.get("webViewTitle")) {
            is String -> if (title.isNotEmpty()) supportActionBar?.title = title
            is Int -> if (title != 0) supportActionBar?.setTitle(title)
        }
        // When the page is shown as the whole app, the action bar is hidden; otherwise it shows
        // the up arrow.
        if (getBooleanExtra("webViewIsEncapsulatedApp")) hideActionBar() else supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(getStringExtra("webViewUrl") ?: "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (getBooleanExtra("webViewOpenInBrowserEnabled")) {
            menu.add(0, R.id.open_in_browser, 0, R.string.open_in_browser)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.open_in_browser) {
            // The page's URL is parsed again from the extra, not taken from the WebView's current
            // page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getStringExtra("webViewUrl"))))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Sets only the title and the URL, so neither the browser entry nor the whole-app mode is
         * requested.
         */
        fun createIntent(activity: Activity, title: String, url: String): Intent =
                Intent(activity, WebViewActivity::class.java).putExtra("webViewTitle", title).putExtra("webViewUrl", url)
    }
}
