/*
 * Binds the dialog_multiple_picker layout: a checkbox, a LinearLayout holding the date pickers,
 * three NumberPicker columns and the three RelativeLayout containers around them. inflate creates
 * the view tree detached, attaches it only on request, and passes it to bind; bind searches the
 * whole tree for the eight ids in a fixed order and either returns a binding with all of them or
 * throws naming the first absent one. The constructor is private, so bind is the single place
 * where the fields are checked and set.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class DialogMultiplePickerBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received as its argument; getRoot returns this same instance on
   * every call, distinct from the llDatePickers child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCurrentWork;

  @NonNull
  public final LinearLayout llDatePickers;

  @NonNull
  public final NumberPicker npDialogFirstColumn;

  @NonNull
  public final NumberPicker npDialogSecondColumn;

  @NonNull
  public final NumberPicker npDialogThirdColumn;

  @NonNull
  public final RelativeLayout rlDialogPickerFirstColumnContainer;

  @NonNull
  public final RelativeLayout rlDialogPickerSecondColumnContainer;

  @NonNull
  public final RelativeLayout rlDialogPickerThirdColumnContainer;

  private DialogMultiplePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCurrentWork, @NonNull LinearLayout llDatePickers,
      @NonNull NumberPicker npDialogFirstColumn, @NonNull NumberPicker npDialogSecondColumn,
      @NonNull NumberPicker npDialogThirdColumn,
      @NonNull RelativeLayout rlDialogPickerFirstColumnContainer,
      @NonNull RelativeLayout rlDialogPickerSecondColumnContainer,
      @NonNull RelativeLayout rlDialogPickerThirdColumnContainer) {
    this.rootView = rootView;
    this.cbCurrentWork = cbCurrentWork;
    this.llDatePickers = llDatePickers;
    this.npDialogFirstColumn = npDialogFirstColumn;
    this.npDialogSecondColumn = npDialogSecondColumn;
    this.npDialogThirdColumn = npDialogThirdColumn;
    this.rlDialogPickerFirstColumnContainer = rlDialogPickerFirstColumnContainer;
    this.rlDialogPickerSecondColumnContainer = rlDialogPickerSecondColumnContainer;
    this.rlDialogPickerThirdColumnContainer = rlDialogPickerThirdColumnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiplePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiplePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below does it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multiple_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiplePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because findViewById searches the entire subtree, the pickers are found straight from the
    // root wherever they sit in it; the containers are checked after the pickers, so a layout
    // missing both np_dialog_third_column and its container reports the picker id.
    missingId: {
      id = R.id.cb_current_work;
      CheckBox cbCurrentWork = rootView.findViewById(id);
      if (cbCurrentWork == null) {
        break missingId;
      }

      id = R.id.ll_date_pickers;
      LinearLayout llDatePickers = rootView.findViewById(id);
      if (llDatePickers == null) {
        break missingId;
      }

      id = R.id.np_dialog_first_column;
      NumberPicker npDialogFirstColumn = rootView.findViewById(id);
      if (npDialogFirstColumn == null) {
        break missingId;
      }

      id = R.id.np_dialog_second_column;
      NumberPicker npDialogSecondColumn = rootView.findViewById(id);
      if (npDialogSecondColumn == null) {
        break missingId;
      }

      id = R.id.np_dialog_third_column;
      NumberPicker npDialogThirdColumn = rootView.findViewById(id);
      if (npDialogThirdColumn == null) {
        break missingId;
      }

      id = R.id.rl_dialog_picker_first_column_container;
      RelativeLayout rlDialogPickerFirstColumnContainer = rootView.findViewById(id);
      if (rlDialogPickerFirstColumnContainer == null) {
        break missingId;
      }

      id = R.id.rl_dialog_picker_second_column_container;
      RelativeLayout rlDialogPickerSecondColumnContainer = rootView.findViewById(id);
      if (rlDialogPickerSecondColumnContainer == null) {
        break missingId;
      }

      // Eighth and final lookup; reaching the return below means none of the eight ids was absent.
      id = R.id.rl_dialog_picker_third_column_container;
      RelativeLayout rlDialogPickerThirdColumnContainer = rootView.findViewById(id);
      if (rlDialogPickerThirdColumnContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DialogMultiplePickerBinding((LinearLayout) rootView, cbCurrentWork, llDatePickers,
          npDialogFirstColumn, npDialogSecondColumn, npDialogThirdColumn,
          rlDialogPickerFirstColumnContainer, rlDialogPickerSecondColumnContainer,
          rlDialogPickerThirdColumnContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
