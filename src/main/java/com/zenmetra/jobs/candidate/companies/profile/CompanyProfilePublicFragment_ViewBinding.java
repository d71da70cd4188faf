/*
 * Connects a CompanyProfilePublicFragment to its inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it in the fragment, then attaches
 * click listeners that call the fragment's verified-badge and map handlers. unbind undoes this: it
 * nulls the fragment fields, removes both listeners and then runs the parent's unbind. Fragment
 * methods running after unbind therefore see null view fields, which is what their null checks
 * guard against.
 */
package com.zenmetra.jobs.candidate.companies.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CoordinatorLayoutContainerFragment_ViewBinding;
import com.zenmetra.jobs.common.view.CustomCarouselView;

public class CompanyProfilePublicFragment_ViewBinding extends CoordinatorLayoutContainerFragment_ViewBinding {
  private CompanyProfilePublicFragment target;

  /**
   * Kept so unbind can remove the verified badge's click listener.
   */
  private View view7f0a0364;

  /**
   * Kept so unbind can remove the map icon's click listener.
   */
  private View view7f0a00f1;

  public CompanyProfilePublicFragment_ViewBinding(final CompanyProfilePublicFragment target, View source) {
    // The parent binding sets up the container's own views first.
    super(target, source);

    this.target = target;

    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tv_company_description, "field 'tvCompanyDescription'", TextView.class);
    target.tvCompanyMemberSince = Utils.findRequiredViewAsType(source, R.id.tv_company_member_since, "field 'tvCompanyMemberSince'", TextView.class);
    // The badge is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and kept for the listener. The message text names the field and the
    // method when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_verified_company, "field 'ivCompanyVerified' and method 'onVerifiedCompanyClick'");
    target.ivCompanyVerified = Utils.castView(view, R.id.iv_verified_company, "field 'ivCompanyVerified'", ImageView.class);
    view7f0a0364 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifiedCompanyClick();
      }
    });
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tvLocationTitle, "field 'tvLocationTitle'", TextView.class);
    target.tvLocationValue = Utils.findRequiredViewAsType(source, R.id.tvLocationValue, "field 'tvLocationValue'", TextView.class);
    target.llCarousel = Utils.findRequiredViewAsType(source, R.id.ll_carousel, "field 'llCarousel'", LinearLayout.class);
    target.customCarouselView = Utils.findRequiredViewAsType(source, R.id.custom_carousel_view, "field 'customCarouselView'", CustomCarouselView.class);
    target.clResponseRate = Utils.findRequiredViewAsType(source, R.id.inc_response_rate, "field 'clResponseRate'", ConstraintLayout.class);
    target.tvResponseTimeValue = Utils.findRequiredViewAsType(source, R.id.tvResponseTimeValue, "field 'tvResponseTimeValue'", TextView.class);
    target.separatorViewResponseTime = Utils.findRequiredView(source, R.id.separator_inc_response_rate, "field 'separatorViewResponseTime'");
    // The map icon only triggers onMapDetailClicked and is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onMapDetailClicked'");
    view7f0a00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProfilePublicFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyDescription = null;
    target.tvCompanyMemberSince = null;
    target.ivCompanyVerified = null;
    target.tvLocationTitle = null;
    target.tvLocationValue = null;
    target.llCarousel = null;
    target.customCarouselView = null;
    target.clResponseRate = null;
    target.tvResponseTimeValue = null;
    target.separatorViewResponseTime = null;

    // Removing the listeners stops the views from calling into the fragment after the bindings are
    // gone.
    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;
    view7f0a00f1.setOnClickListener(null);
    view7f0a00f1 = null;

    super.unbind();
  }
}
