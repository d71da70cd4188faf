/*
 * Assigns the five views that CompanyOffersTab3 marks with @BindView, looking each one up by id in
 * the source and casting it to the field's type. findRequiredView and castView take a field
 * description for the failure message when an id is absent or a view has the wrong type, so all
 * five ids must exist in the bound layout. unbind() sets the same fields back to null.
 */
package com.zenmetra.jobs.company.offer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyView;

public class CompanyOffersTab3$$ViewBinder<T extends CompanyOffersTab3> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.container, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'spinnerHome'");
        target.spinnerHome = finder.castView(view, R.id.progressbar, "field 'spinnerHome'");
        view = finder.findRequiredView(source, R.id.progressbar2, "field 'progressBar2'");
        target.progressBar2 = finder.castView(view, R.id.progressbar2, "field 'progressBar2'");
        view = finder.findRequiredView(source, R.id.list, "field 'timeline'");
        target.timeline = finder.castView(view, R.id.list, "field 'timeline'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'customEmptyView'");
        target.customEmptyView = finder.castView(view, R.id.emptyView, "field 'customEmptyView'");
    }

    @Override
    public void unbind(final T target) {
        target.swipeRefreshLayout = null;
        target.spinnerHome = null;
        target.progressBar2 = null;
        target.timeline = null;
        target.customEmptyView = null;
    }
}
