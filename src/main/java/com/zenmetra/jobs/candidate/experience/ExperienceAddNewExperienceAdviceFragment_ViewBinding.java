/*
 * Connects ExperienceAddNewExperienceAdviceFragment to its layout. The greeting text and the round
 * photo become fragment fields, and five views get debounced click listeners that call the
 * fragment's handlers: photo, yes, no, skip and the photo edit icon. The clickable views are also
 * kept here so that unbind can detach each listener. unbind must run once, after the constructor,
 * and it also clears the fragment's fields.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;

public class ExperienceAddNewExperienceAdviceFragment_ViewBinding implements Unbinder {
  private ExperienceAddNewExperienceAdviceFragment target;

  /**
   * One field per view that gets a listener; of these, only the round photo is also a fragment
   * field.
   */
  private View viewExperienceUserPhotoRound;
  private View viewExperienceButtonYes;
  private View viewExperienceButtonNo;
  private View viewSkip;
  private View viewExperienceUserPhotoEdit;

  @UiThread
  public ExperienceAddNewExperienceAdviceFragment_ViewBinding(final ExperienceAddNewExperienceAdviceFragment target, View source) {
    this.target = target;

    View view;
    target.greetingTextView = Utils.findRequiredViewAsType(source, R.id.profile_experiences_title, "field 'greetingTextView'", CustomTextView.class);
    // The round photo is both a field and a tap target. The edit icon bound further down calls the
    // same onClickPhoto, so tapping either one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.experience_user_photo_round, "field 'userPhoto' and method 'onClickPhoto'");
    target.userPhoto = Utils.castView(view, R.id.experience_user_photo_round, "field 'userPhoto'", ParseImageViewCircle.class);
    viewExperienceUserPhotoRound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    // Yes, no and skip are bound for clicks only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.experience_button_yes, "method 'onClickYes'");
    viewExperienceButtonYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_button_no, "method 'onClickNo'");
    viewExperienceButtonNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClickSkip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_user_photo_edit, "method 'onClickPhoto'");
    viewExperienceUserPhotoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated unbind
    // finds null and throws.
    ExperienceAddNewExperienceAdviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greetingTextView = null;
    target.userPhoto = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment they captured.
    viewExperienceUserPhotoRound.setOnClickListener(null);
    viewExperienceUserPhotoRound = null;
    viewExperienceButtonYes.setOnClickListener(null);
    viewExperienceButtonYes = null;
    viewExperienceButtonNo.setOnClickListener(null);
    viewExperienceButtonNo = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewExperienceUserPhotoEdit.setOnClickListener(null);
    viewExperienceUserPhotoEdit = null;
  }
}
