/*
 * Binds the fragment_consumption_detail layout, a LinearLayout root with a single
 * SuperRecyclerView. inflate builds the tree and calls bind. bind returns a binding holding that
 * list, or throws naming its id when the list is absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class FragmentConsumptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView srvCompanyConsumptions;

  private FragmentConsumptionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRecyclerView srvCompanyConsumptions) {
    this.rootView = rootView;
    this.srvCompanyConsumptions = srvCompanyConsumptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for root. The separate addView attaches it, so
    // root itself is bound, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consumption_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.srv_company_consumptions;
      SuperRecyclerView srvCompanyConsumptions = rootView.findViewById(id);
      if (srvCompanyConsumptions == null) {
        break missingId;
      }

      return new FragmentConsumptionDetailBinding((LinearLayout) rootView,
          srvCompanyConsumptions);
    }
    // With a single lookup, id can only be R.id.srv_company_consumptions when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
