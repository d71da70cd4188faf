/*
 * Copies the fragment's views out of an inflated layout into its fields, and clears them again.
 * bind() runs one lookup-then-assign pair per field. It looks up each view by id in source and,
 * for typed fields, casts it to the field's declared type. unbind() sets the same sixteen fields
 * back to null. The binder writes the fields directly, so they cannot be private and the binder
 * has to stay in the fragment's package.
 */
package com.zenmetra.jobs.candidate.profile;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A <code>ViewBinder</code> which injects the bound views in the
 * <b>{@link UserProfileFragment}</b> annotated with {@link ButterKnife}.
 *
 * @param <T> The type of the target fragment.
 */
public class UserProfileFragment$$ViewBinder<T extends com.zenmetra.jobs.candidate.profile.UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call uses a string naming the target field, and that string is what
   * Finder reports if the id is missing. Every view is therefore required: the first absent id
   * stops binding, and later fields stay unset. Adding a field means adding a pair here and a
   * matching null in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's type, such as MapView or TextView, and uses
    // the same id and field name for its failure message.
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, com.zenmetra.jobs.R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.name, "field 'name'");
    target.name = finder.castView(view, com.zenmetra.jobs.R.id.name, "field 'name'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.location, "field 'location'");
    target.location = finder.castView(view, com.zenmetra.jobs.R.id.location, "field 'location'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.profilepic, "field 'profilepic'");
    target.profilepic = finder.castView(view, com.zenmetra.jobs.R.id.profilepic, "field 'profilepic'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.editprofile, "field 'editprofile'");
    target.editprofile = finder.castView(view, com.zenmetra.jobs.R.id.editprofile, "field 'editprofile'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.exptitle, "field 'exptitle'");
    target.exptitle = finder.castView(view, com.zenmetra.jobs.R.id.exptitle, "field 'exptitle'");
    // exp1, exp2 and exp3 are declared as plain View, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.exp1, "field 'exp1'");
    target.exp1 = view;
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.exp2, "field 'exp2'");
    target.exp2 = view;
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.exp3, "field 'exp3'");
    target.exp3 = view;
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.createdattitle, "field 'createdattitle'");
    target.createdattitle = finder.castView(view, com.zenmetra.jobs.R.id.createdattitle, "field 'createdattitle'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.createdat, "field 'createdat'");
    target.createdat = finder.castView(view, com.zenmetra.jobs.R.id.createdat, "field 'createdat'");
    // The field settings is filled from the reportProblem id, and its failure message names
    // 'settings'.
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.reportProblem, "field 'settings'");
    target.settings = finder.castView(view, com.zenmetra.jobs.R.id.reportProblem, "field 'settings'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.cplc_include_profile_experience, "field 'experienceList'");
    target.experienceList = finder.castView(view, com.zenmetra.jobs.R.id.cplc_include_profile_experience, "field 'experienceList'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.cpsc_include_profile_education, "field 'education'");
    target.education = finder.castView(view, com.zenmetra.jobs.R.id.cpsc_include_profile_education, "field 'education'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.cpsc_include_profile_languages, "field 'languages'");
    target.languages = finder.castView(view, com.zenmetra.jobs.R.id.cpsc_include_profile_languages, "field 'languages'");
    view = finder.findRequiredView(source, com.zenmetra.jobs.R.id.cpsc_include_profile_about_me, "field 'aboutMe'");
    target.aboutMe = finder.castView(view, com.zenmetra.jobs.R.id.cpsc_include_profile_about_me, "field 'aboutMe'");
  }

  /**
   * This nulls exactly the fields bind() fills, so the fragment holds no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.name = null;
    target.location = null;
    target.profilepic = null;
    target.editprofile = null;
    target.exptitle = null;
    target.exp1 = null;
    target.exp2 = null;
    target.exp3 = null;
    target.createdattitle = null;
    target.createdat = null;
    target.settings = null;
    target.experienceList = null;
    target.education = null;
    target.languages = null;
    target.aboutMe = null;
  }
}
