/*
 * Wraps the fragment_dev_abtest layout, which has a LinearLayout root, and exposes an
 * ExpandableListView and a RadioGroup with two RadioButtons as typed fields. inflate builds the
 * tree and delegates to bind, which resolves every child by id and either returns a complete
 * binding or throws naming the first id it could not find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentDevAbtestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvDeveloperAbTests;

  @NonNull
  public final RadioButton rbDevTest;

  @NonNull
  public final RadioButton rbRealTest;

  @NonNull
  public final RadioGroup rgDeveloperAbTest;

  /**
   * Only bind reaches this constructor, after confirming that every view is non-null.
   */
  private FragmentDevAbtestBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvDeveloperAbTests, @NonNull RadioButton rbDevTest,
      @NonNull RadioButton rbRealTest, @NonNull RadioGroup rgDeveloperAbTest) {
    this.rootView = rootView;
    this.elvDeveloperAbTests = elvDeveloperAbTests;
    this.rbDevTest = rbDevTest;
    this.rbRealTest = rbRealTest;
    this.rgDeveloperAbTest = rgDeveloperAbTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevAbtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevAbtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dev_abtest, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails with NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevAbtestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early means a lookup failed, and id still holds the id that was
    // searched.
    missingId: {
      id = R.id.elv_developer_ab_tests;
      ExpandableListView elvDeveloperAbTests = rootView.findViewById(id);
      if (elvDeveloperAbTests == null) {
        break missingId;
      }

      id = R.id.rb_dev_test;
      RadioButton rbDevTest = rootView.findViewById(id);
      if (rbDevTest == null) {
        break missingId;
      }

      id = R.id.rb_real_test;
      RadioButton rbRealTest = rootView.findViewById(id);
      if (rbRealTest == null) {
        break missingId;
      }

      // The group is resolved after its buttons; findViewById searches the whole subtree of
      // rootView, so this order does not depend on nesting.
      id = R.id.rg_developer_ab_test;
      RadioGroup rgDeveloperAbTest = rootView.findViewById(id);
      if (rgDeveloperAbTest == null) {
        break missingId;
      }

      // The root cast comes only after all four lookups succeed, and it throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentDevAbtestBinding((LinearLayout) rootView, elvDeveloperAbTests, rbDevTest,
          rbRealTest, rgDeveloperAbTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
