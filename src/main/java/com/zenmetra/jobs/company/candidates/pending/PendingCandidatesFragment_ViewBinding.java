/*
 * Binds the fragment's five view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.zenmetra.jobs.company.candidates.pending;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public class PendingCandidatesFragment_ViewBinding implements Unbinder
{
    private PendingCandidatesFragment target;

    public PendingCandidatesFragment_ViewBinding(PendingCandidatesFragment target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.timeline = Utils.findRequiredViewAsType(source, R.id.list, "field 'timeline'", ListView.class);
        target.cevNoOfferOrNoCandidates = Utils.findRequiredViewAsType(source, R.id.custom_empty_view_action, "field 'cevNoOfferOrNoCandidates'", CustomEmptyViewWithAction.class);
        target.clvBottomLoadingView = Utils.findRequiredViewAsType(source, R.id.customloadingview_bottom_view, "field 'clvBottomLoadingView'", CustomLoadingView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.cevFilters = Utils.findRequiredViewAsType(source, R.id.custom_empty_view_filters, "field 'cevFilters'", CustomEmptyViewWithAction.class);
    }

    @Override
    public void unbind()
    {
        PendingCandidatesFragment target = this.target;
        // A second unbind throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's views are null, which is why some fragment methods check them
        // for null before use.
        target.timeline = null;
        target.cevNoOfferOrNoCandidates = null;
        target.clvBottomLoadingView = null;
        target.swipeRefreshLayout = null;
        target.cevFilters = null;
    }
}
