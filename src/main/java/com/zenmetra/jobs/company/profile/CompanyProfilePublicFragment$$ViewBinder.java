/*
 * Wires the views of a CompanyProfilePublicFragment layout into its fields through ButterKnife's
 * Finder, and clears them again. bind looks up each view id in the source and fails with the
 * quoted field description if that id is absent. It then casts the view to the field's declared
 * type. unbind sets the same fourteen fields back to null, so the fragment stops holding views
 * from a layout that is gone.
 */
package com.zenmetra.jobs.company.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.google.android.gms.maps.MapView;

public class CompanyProfilePublicFragment$$ViewBinder<T extends CompanyProfilePublicFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a pair of calls: the first requires the view to exist under the id, the
   * second casts it. The description string is passed to both so that either failure names the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.profilepic, "field 'profilepic'");
    target.profilepic = finder.castView(view, R.id.profilepic, "field 'profilepic'");
    view = finder.findRequiredView(source, R.id.listoffers, "field 'listoffers'");
    target.listoffers = finder.castView(view, R.id.listoffers, "field 'listoffers'");
    view = finder.findRequiredView(source, R.id.addpic, "field 'addpic'");
    target.addpic = finder.castView(view, R.id.addpic, "field 'addpic'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.lastactive, "field 'lastactive'");
    target.lastactive = finder.castView(view, R.id.lastactive, "field 'lastactive'");
    // The askquestion field is filled from the view with id editprofile, so the Java name and the
    // layout id differ here.
    view = finder.findRequiredView(source, R.id.editprofile, "field 'askquestion'");
    target.askquestion = finder.castView(view, R.id.editprofile, "field 'askquestion'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    // In the same way, the about-company title and text fields come from the aboutmetitle and
    // aboutme ids, not from ids matching their names.
    view = finder.findRequiredView(source, R.id.aboutmetitle, "field 'aboutcompanytitle'");
    target.aboutcompanytitle = finder.castView(view, R.id.aboutmetitle, "field 'aboutcompanytitle'");
    view = finder.findRequiredView(source, R.id.aboutme, "field 'aboutcompany'");
    target.aboutcompany = finder.castView(view, R.id.aboutme, "field 'aboutcompany'");
    view = finder.findRequiredView(source, R.id.createdattitle, "field 'createdattitle'");
    target.createdattitle = finder.castView(view, R.id.createdattitle, "field 'createdattitle'");
    view = finder.findRequiredView(source, R.id.createdat, "field 'createdat'");
    target.createdat = finder.castView(view, R.id.createdat, "field 'createdat'");
    view = finder.findRequiredView(source, R.id.reportProblem, "field 'reportProblem'");
    target.reportProblem = finder.castView(view, R.id.reportProblem, "field 'reportProblem'");
  }

  /**
   * Must null exactly the fields that bind assigns. A field added to bind but left out here would
   * keep pointing at the old view after unbind.
   */
  @Override public void unbind(T target) {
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
