/*
 * Binds the offer-sectors layout, a RelativeLayout root holding one RecyclerView. Each inflate
 * overload ends in bind, which looks up the RecyclerView by id. It either constructs the binding
 * or throws a NullPointerException carrying the id's resource name, so a returned binding never
 * holds a null view.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentListOfferSectorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the typed reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lvSectorsRecyclerView;

  private FragmentListOfferSectorsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvSectorsRecyclerView) {
    this.rootView = rootView;
    this.lvSectorsRecyclerView = lvSectorsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfferSectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfferSectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so bind always receives the inflated root. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_list_offer_sectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOfferSectorsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.lv_sectors_recycler_view;
      RecyclerView lvSectorsRecyclerView = rootView.findViewById(id);
      if (lvSectorsRecyclerView == null) {
        break missingId;
      }

      return new FragmentListOfferSectorsBinding((RelativeLayout) rootView, lvSectorsRecyclerView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
