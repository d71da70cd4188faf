/*
 * Opens the offer detail screen for a tapped activity row. It passes the linked job offer's object
 * id and the activity screen name to track.
 */
package com.zenmetra.jobs.candidate.inscription;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.offer.UserDetailOfferActivity;
import com.parse.ParseObject;

class UserActivityFragmentItemClickListener implements AdapterView.OnItemClickListener {

    final UserActivityFragment fragment;

    UserActivityFragmentItemClickListener(final UserActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the list's adapter returning ParseObjects, as UserActivityAdapter
        // does.
        ParseObject inscription = (ParseObject) parent.getItemAtPosition(position);
        // Rows whose object has no jobOffer key, or whose offer is null, are ignored with no
        // feedback.
        if (inscription != null
                && inscription.containsKey("jobOffer")) {
            ParseObject joboffer = inscription.getParseObject("jobOffer");
            if (joboffer != null) {
                Intent utente = new Intent(fragment.getActivity(), UserDetailOfferActivity.class);
                utente.putExtra("offerId", joboffer.getObjectId());
                utente.putExtra("activityToTrack", fragment.getString(R.string.activity));
                fragment.startActivity(utente);
            }
        }
    }
}
