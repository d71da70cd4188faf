/*
 * Binds the cell_candidate_simple_inscription layout, a LinearLayout root with a description
 * TextView and a status ImageView. The inflate overloads inflate the resource and route it through
 * bind. bind finds both children by id and either returns a fully populated holder or throws
 * NullPointerException naming the first absent view.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellCandidateSimpleInscriptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView inscriptionOfferDescription;

  public final ImageView inscriptionStatus;

  private CellCandidateSimpleInscriptionBinding(LinearLayout rootView,
      TextView inscriptionOfferDescription, ImageView inscriptionStatus) {
    this.rootView = rootView;
    this.inscriptionOfferDescription = inscriptionOfferDescription;
    this.inscriptionStatus = inscriptionStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellCandidateSimpleInscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellCandidateSimpleInscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching while still using parent for layout params;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.cell_candidate_simple_inscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellCandidateSimpleInscriptionBinding bind(View rootView) {
    int id;
    // The description is checked before the status. A layout missing both reports
    // inscription_offer_description.
    missingId: {
      id = R.id.inscription_offer_description;
      TextView inscriptionOfferDescription = rootView.findViewById(id);
      if (inscriptionOfferDescription == null) {
        break missingId;
      }

      id = R.id.inscription_status;
      ImageView inscriptionStatus = rootView.findViewById(id);
      if (inscriptionStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after both
      // lookups succeed.
      return new CellCandidateSimpleInscriptionBinding((LinearLayout) rootView,
          inscriptionOfferDescription, inscriptionStatus);
    }
    // The id left from the failed step becomes its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
