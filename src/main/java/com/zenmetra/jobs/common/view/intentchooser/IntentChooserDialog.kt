/*
 * Shows a full-screen dialog that lists the apps able to handle an ACTION_SEND intent of a given
 * MIME type, paged in grids with dot tabs below. onCreate sets the style and closes the dialog
 * when no callback is present, and onCreateView inflates the layout from the passed context.
 * onViewCreated then binds the views, wires the cancel button, adjusts the window and builds the
 * pager. The apps come from the package manager, are mapped into ApplicationField items and go to
 * GridViewPagerAdapter together with the IntentChooserGridFragment class. Picking an app dismisses
 * the dialog and passes its package name to the callback.
 */
package com.zenmetra.jobs.common.view.intentchooser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.gridviewpager.GridViewPagerAdapter
import com.zenmetra.jobs.common.view.gridviewpager.callback.GridViewPagerItemSelected
import com.zenmetra.jobs.common.view.intentchooser.callback.IntentChooserCallback
import com.zenmetra.jobs.common.view.intentchooser.mapper.IntentChooserMapper
import com.zenmetra.jobs.common.view.intentchooser.model.ApplicationField
import com.google.android.material.tabs.TabLayout

/**
 * Holds the context, package manager and callback as constructor fields, which a recreated
 * fragment would not receive: made again by the framework (after a rotation), it closes.
 */
class IntentChooserDialog(private val viewContext: Context?,
                          private val packageManager: PackageManager?,
                          private val type: String?,
                          private val intentChooserCallback: IntentChooserCallback?)
    : DialogFragment() {

    /**
     * All four fields are null here, so the null-callback check in onCreate is what catches an
     * instance built this way.
     */
    constructor() : this(null, null, null, null)

    private lateinit var cancelButton: Button
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is created, so the fullscreen no-title theme takes
        // effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        if (intentChooserCallback == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a context this returns null, so the fragment gets no view and onViewCreated is
        // not called.
        return LayoutInflater.from(viewContext ?: return null).inflate(R.layout.view_intent_chooser, container)
    }

    /**
     * The order matters: bindViews must fill the lateinit fields before setListeners and setViews
     * use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setListeners()
        setViews()
    }

    private fun bindViews(view: View) {
        this.cancelButton = view.findViewById(R.id.intent_chooser_cancel_button)
        this.viewPager = view.findViewById(R.id.intent_chooser_view_pager)
        this.tabLayout = view.findViewById(R.id.intent_chooser_dots)
    }

    private fun setListeners() {
        this.cancelButton.setOnClickListener { dismiss() }
    }

    private fun setViews() {
        setWindowParams()
        setViewPager()
    }

    /**
     * The safe calls leave everything unchanged when there is no dialog or window; MATCH_PARENT on
     * both axes fills the screen with a transparent dark background, and the keyboard is asked to
     * stay visible.
     */
    private fun setWindowParams() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.drawable.screen_background_dark_transparent)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes.apply {
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            }
        }
    }

    private fun setViewPager(){
        // childFragmentManager is used because the pages are fragments nested inside this dialog
        // fragment. The String cast relies on the grid fragment passing
        // applicationField.packageName as the selected item.
        val gridViewPagerAdapter = GridViewPagerAdapter(childFragmentManager, getApplicationFieldList(), ROWS, COLUMNS, IntentChooserGridFragment::class.java, object: GridViewPagerItemSelected {
            override fun onItemSelected(packageName: Any?) {
                // We dismiss our dialog fragment and delegate the selected item
                dismiss()
                intentChooserCallback?.onApplicationSelected(packageName as String)
            }
        })
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages and shows them as dots.
        this.viewPager.adapter = gridViewPagerAdapter

        // TabLayout dots with ViewPager
        this.tabLayout.setupWithViewPager(viewPager, true)
    }

    /**
     * Queries with flags 0 for activities that accept ACTION_SEND with the stored type; when type
     * is null, the intent carries no MIME type.
     */
    private fun getApplicationFieldList(): ArrayList<ApplicationField> {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = type
        val list = packageManager!!.queryIntentActivities(sendIntent, 0)
        return IntentChooserMapper.mapToApplicationFieldList(list, packageManager)
    }

    companion object {
        /**
         * With 2 rows and 4 columns, each grid page has eight cells, which
         * IntentChooserGridFragment fills row by row.
         */
        const val ROWS = 2
        const val COLUMNS = 4
    }
}
