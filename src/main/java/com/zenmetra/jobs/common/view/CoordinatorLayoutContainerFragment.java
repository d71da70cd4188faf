/*
 * Builds a screen from stacked layouts: a shared frame, the subclass's body inside the scroll view
 * and an optional footer, then binds the views. In prepareView the collapsing image loads when
 * getUrlImage is set, and an offset listener shows getTitle() in the toolbar only while the app
 * bar is fully collapsed. Subclasses can later swap the image or the view overlapping it.
 */
package com.zenmetra.jobs.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A screen with a collapsing image on top, a scrolling body (the subclass's inner layout), an
 * optional footer and a slot that overlaps the image. The toolbar shows getTitle() once the image
 * has collapsed.
 */
public abstract class CoordinatorLayoutContainerFragment extends BaseFragment {

    @BindView(R.id.abl_container)
    AppBarLayout ablContainer;
    @BindView(R.id.iv_collapsing_container)
    ImageView ivCollapsingContainer;
    @BindView(R.id.ll_overlapped)
    LinearLayout llOverlapped;
    @BindView(R.id.nsv_container)
    NestedScrollView nsvContainer;
    @BindView(R.id.rl_footer_container)
    RelativeLayout rlFooterContainer;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /** The body, inflated into the scroll view. */
    protected abstract int getResInnerLayoutId();

    /** The footer below the body, or 0 for none. */
    protected abstract int getResFooterLayoutId();

    public abstract String getTitle();

    /** The image to show on create, or null to set it later with updateCollapsingImageWithImageUrl. */
    public abstract String getUrlImage();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_common_coordinator_layout;
    }

    @Override
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame and common layout are inflated first, so that nsv_container and
        // rl_footer_container exist before the body and footer go into them.
        rootView = inflater.inflate(getFragmentLayout(), container, false);
        inflater.inflate(R.layout.common_coordinator_layout, (ViewGroup) rootView, true);
        inflater.inflate(getResInnerLayoutId(), (ViewGroup) rootView.findViewById(R.id.nsv_container), true);
        if (getResFooterLayoutId() != 0) {
            inflater.inflate(getResFooterLayoutId(), (ViewGroup) rootView.findViewById(R.id.rl_footer_container), true);
        }
        // Binding follows all inflation so that the fields find views from every layout.
        setUnbinder(ButterKnife.bind(this, rootView));
        return rootView;
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        if (getUrlImage() != null) {
            updateCollapsingImageWithImageUrl(getUrlImage());
        }
        ablContainer.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset runs from 0 when expanded down to minus the total scroll range, e.g. a
            // range of 300 counts as collapsed only at -300, where the sum is 0.
            boolean collapsed = appBarLayout.getTotalScrollRange() + verticalOffset == 0;
            tvToolbarTitle.setText(collapsed ? getTitle() : null);
        });
    }

    public void updateCollapsingImageWithImageUrl(String url) {
        Picasso.with(getContext()).load(url).into(ivCollapsingContainer);
    }

    public void setOverlappedImageContent(View view) {
        // Clearing first leaves one view in the slot at a time.
        llOverlapped.removeAllViews();
        llOverlapped.addView(view);
    }

    public void setOverlappedImageContentWithAnimation(View view) {
        setOverlappedImageContent(view);
        // The view starts transparent and fades to full opacity.
        view.setAlpha(0f);
        view.animate().alpha(1f);
    }
}
