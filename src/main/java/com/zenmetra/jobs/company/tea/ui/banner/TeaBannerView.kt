/*
 * A list row that binds the tea wall banner layout and, when tapped, opens a TeaServiceDialog
 * built with the fragment manager passed in at construction.
 */
package com.zenmetra.jobs.company.tea.ui.banner

import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmetra.jobs.company.tea.ui.TeaServiceDialog
import com.zenmetra.jobs.databinding.TeaWallBannerBinding

class TeaBannerView(
    view: View,
    supportFragmentManager: FragmentManager
) : RecyclerView.ViewHolder(view) {

    init {
        TeaWallBannerBinding.bind(view)
        setOnClickListener(supportFragmentManager)
    }

    private fun setOnClickListener(supportFragmentManager: FragmentManager) {
        // The listener is on the whole row, so a tap anywhere on the banner opens the dialog.
        itemView.setOnClickListener {
            onViewClicked(supportFragmentManager)
        }
    }

    private fun onViewClicked(supportFragmentManager: FragmentManager) {
        TeaServiceDialog.newInstance(supportFragmentManager).showDialog()
    }
}
