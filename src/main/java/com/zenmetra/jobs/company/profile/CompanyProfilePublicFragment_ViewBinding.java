/*
 * Connects CompanyProfilePublicFragment to its layout. The constructor looks up fourteen views and
 * assigns them to the fragment's fields: names, location, pictures, offer list, map, about and
 * created-at texts and the report link. unbind sets those same fields back to null. No click
 * listeners are set here, so unbind has nothing to detach.
 */
package com.zenmetra.jobs.company.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.google.android.gms.maps.MapView;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class CompanyProfilePublicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CompanyProfilePublicFragment target;

  /**
   * Must be called on the main thread, because it reads views.
   */
  @UiThread
  public CompanyProfilePublicFragment_ViewBinding(final CompanyProfilePublicFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails at bind time.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.profilepic = Utils.findRequiredViewAsType(source, R.id.profilepic, "field 'profilepic'", ImageView.class);
    target.listoffers = Utils.findRequiredViewAsType(source, R.id.listoffers, "field 'listoffers'", ListView.class);
    target.addpic = Utils.findRequiredViewAsType(source, R.id.addpic, "field 'addpic'", ParseImageViewCircle.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.lastactive = Utils.findRequiredViewAsType(source, R.id.lastactive, "field 'lastactive'", TextView.class);
    // The askquestion field is bound to the view with id editprofile.
    target.askquestion = Utils.findRequiredViewAsType(source, R.id.editprofile, "field 'askquestion'", Button.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // The about title and text come from the ids aboutmetitle and aboutme.
    target.aboutcompanytitle = Utils.findRequiredViewAsType(source, R.id.aboutmetitle, "field 'aboutcompanytitle'", TextView.class);
    target.aboutcompany = Utils.findRequiredViewAsType(source, R.id.aboutme, "field 'aboutcompany'", TextView.class);
    target.createdattitle = Utils.findRequiredViewAsType(source, R.id.createdattitle, "field 'createdattitle'", TextView.class);
    target.createdat = Utils.findRequiredViewAsType(source, R.id.createdat, "field 'createdat'", TextView.class);
    target.reportProblem = Utils.findRequiredViewAsType(source, R.id.reportProblem, "field 'reportProblem'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyProfilePublicFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared, so the fragment keeps no views after
    // unbind.
    target.name = null;
    target.location = null;
    target.profilepic = null;
    target.listoffers = null;
    target.addpic = null;
    target.username = null;
    target.lastactive = null;
    target.askquestion = null;
    target.mapView = null;
    target.aboutcompanytitle = null;
    target.aboutcompany = null;
    target.createdattitle = null;
    target.createdat = null;
    target.reportProblem = null;
  }
}
