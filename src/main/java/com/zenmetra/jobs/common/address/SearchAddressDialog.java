/*
 * Builds a one-field AlertDialog on each show. Pressing OK trims the text, passes it to
 * GeocodeService with no country, and turns the ServiceResult into a single listener call. Cancel
 * closes the dialog without calling the listener.
 */
package com.zenmetra.jobs.common.address;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.address.rest.GeocodeService;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

/**
 * Asks for a place by its text and geocodes it through the backend; the listener gets the address found (null when
 * none is).
 */
public class SearchAddressDialog {

    public interface IOnAddressSelected {
        void onAddressSelected(Address address);
    }

    private final Context context;

    public SearchAddressDialog(Context context) {
        this.context = context;
    }

    public void show(String title, final IOnAddressSelected listener) {
        // A new field for each dialog, so each one opens empty.
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> GeocodeService.getInstance()
                        .getAddressesFromString(input.getText().toString().trim(), new ServiceResultCallback() {
                            @Override
                            public void onServiceResult(ServiceResult result) {
                                // The cast holds because GeocodeService has already replaced the
                                // ParseResult with its Address.
                                listener.onAddressSelected((Address) result.getData());
                            }

                            @Override
                            public void onServiceError(ServiceError error) {
                                // Every error, including a place that is not found, arrives here
                                // as null, so the listener must handle null.
                                listener.onAddressSelected(null);
                            }
                        }))
                .show();
    }
}
