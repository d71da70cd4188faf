/*
 * Wires the first offer form of PublishFirstOfferActivity to its layout: the title and description
 * editors, the character count, the title label and two clickable views. Both clicks go through
 * debouncing listeners to onClickBtnPublish and onClickSkip. The clickable views are kept in
 * fields so that unbind can remove their listeners. unbind must run only once, and afterwards the
 * binding holds no reference to the activity.
 */
package com.zenmetra.jobs.company.offer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCountEditText;

public class PublishFirstOfferActivity_ViewBinding implements Unbinder {
  private PublishFirstOfferActivity target;
  private View view_btn_publish;
  private View view_tv_skip;

  @UiThread
  public PublishFirstOfferActivity_ViewBinding(PublishFirstOfferActivity target) {
    // With only the activity given, the lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFirstOfferActivity_ViewBinding(final PublishFirstOfferActivity target, View source) {
    this.target = target;

    View view;
    target.ccetOfferTitle = Utils.findRequiredViewAsType(source, R.id.ccet_offer_title, "field 'ccetOfferTitle'", CustomCountEditText.class);
    target.numCharsTextView = Utils.findRequiredViewAsType(source, R.id.numchar, "field 'numCharsTextView'", TextView.class);
    target.offertext = Utils.findRequiredViewAsType(source, R.id.offertext, "field 'offertext'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClickBtnPublish'");
    view_btn_publish = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClickBtnPublish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClickSkip'");
    view_tv_skip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFirstOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccetOfferTitle = null;
    target.numCharsTextView = null;
    target.offertext = null;
    target.title = null;

    // Removing the listener detaches the anonymous listener, which holds the activity, from a view
    // that may outlive it.
    view_btn_publish.setOnClickListener(null);
    view_btn_publish = null;

    view_tv_skip.setOnClickListener(null);
    view_tv_skip = null;
  }
}
