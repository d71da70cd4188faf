/*
 * Second step of publishing a first offer, where the company can add a picture before sending the
 * offer. Tapping the picture or its label opens the image picker from BaseSelectImageFragment.
 * That base class later reports the chosen files through onParseFilesCreated and the preview
 * bitmap through updateViewWithBitmap. The next button sends the offer, rebuilt from fragment
 * arguments, through OfferService. Both next and skip open the main activity and then
 * PublishFirstOffer3Activity, tagged with which button led there. Any touch outside an EditText
 * hides the soft keyboard.
 */
package com.zenmetra.jobs.company.offer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSelectImageFragment;
import com.zenmetra.jobs.candidate.network.service.OfferService;
import com.zenmetra.jobs.common.model.offer.CJOfferCustom;
import com.zenmetra.jobs.common.model.offer.CreateOfferWrapper;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

public class PublishFirstOffer2Fragment extends BaseSelectImageFragment {

    public static final String TAG = PublishFirstOffer2Fragment.class.getSimpleName();

    /**
     * Full-size picture and thumbnail from the last image pick. Both are null until
     * onParseFilesCreated runs.
     */
    private ParseFile parsefile, thumbparsefile;

    private TextView addpictext;
    private EditText firstname, lastname;
    private ParseImageViewRounded profilepic;
    private ProgressBar progressBarPhoto;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_firstoffer2;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void initialize() {
        // No params to initialize
    }

    @Override
    protected void prepareView(View rootView) {

        super.prepareView(rootView);

        setupUI(rootView.findViewById(R.id.fill1layout));

        final ScrollView scrollView = rootView.findViewById(R.id.scrollid);

        final TextView title = rootView.findViewById(R.id.title);
        final TextView title2 = rootView.findViewById(R.id.title2);

        profilepic = rootView.findViewById(R.id.filter);
        addpictext = rootView.findViewById(R.id.addpictext);

        progressBarPhoto = rootView.findViewById(R.id.progressbar_photo);

        final Button next = rootView.findViewById(R.id.next);
        final TextView skip = rootView.findViewById(R.id.skip);

        final ParseUser currentuser = ParseUser.getCurrentUser();

        // Without a logged-in user the main activity is launched and none of the click listeners
        // are set.
        if (currentuser == null) {
            launchMainActivity();
        } else {

            profilepic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openImageIntent();
                }
            });

            addpictext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openImageIntent();
                }
            });

            next.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    createOffer();
                }
            });

            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Skip sends no request. The step-3 activity is started after the main
                    // activity, with a Skip tag as its fromWhichActivity extra.
                    launchMainActivity(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    Intent intent = new Intent(getActivity(), PublishFirstOffer3Activity.class);
                    intent.putExtra("fromWhichActivity", "PublishFirstOffer2ActivitySkip");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onParseFilesCreated(String requestId, ParseFile parseFile, ParseFile parseFileThumb) {
        parsefile = parseFile;
        thumbparsefile = parseFileThumb;
    }

    private void createOffer() {

        // Shows a loading dialog for the whole request. It is dismissed in both the result and the
        // error callback.
        final ProgressDialog pd = new ProgressDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        pd.setMessage(getString(R.string.loading));
        pd.show();

        // Offer is rebuilt from fragment arguments. setLocationGp takes latitude, then longitude.
        CJOfferCustom cjOfferCustom = new CJOfferCustom();
        cjOfferCustom.setId(getArgumentString("offerId"));
        cjOfferCustom.setTitle(getArgumentString("title"));
        cjOfferCustom.setDescription(getArgumentString("description"));
            cjOfferCustom.setLocationGp(getArgumentDouble("locationGpLatitude"), getArgumentDouble("locationGpLongitude"));
        cjOfferCustom.setLocationString(getArgumentString("locationString"));

        // Pictures are attached only when both files exist, so the offer never carries a picture
        // without its thumbnail from this check.
        if (parsefile != null && thumbparsefile != null) {
            try {
                // getData reads the file's bytes, and they are sent as Base64 text. If reading
                // throws, the exception is printed and the offer is sent with whatever was set
                // before the failure.
                cjOfferCustom.setPicture(Base64.encodeToString(parsefile.getData(), Base64.DEFAULT));
                cjOfferCustom.setThumbnailPic(Base64.encodeToString(thumbparsefile.getData(), Base64.DEFAULT));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        CreateOfferWrapper createOfferWrapper = new CreateOfferWrapper();
        createOfferWrapper.setOffer(cjOfferCustom);

        // Uses updateOffer with the offerId argument rather than creating a new offer.
        OfferService.getInstance().updateOffer(createOfferWrapper, new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {

                // Navigation happens only if the hosting activity still exists and is not
                // finishing. The dialog is dismissed either way.
                if (getActivity() != null && !getActivity().isFinishing()) {

                    // Same navigation as skip, but with a Done tag, followed by a picture-saved
                    // toast.
                    launchMainActivity(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    Intent intent = new Intent(getActivity(), PublishFirstOffer3Activity.class);
                    intent.putExtra("fromWhichActivity", "PublishFirstOffer2ActivityDone");
                    startActivity(intent);

                    Toast.makeText(getActivity(), getString(R.string.picturesaved), Toast.LENGTH_SHORT).show();
                }

                pd.dismiss();
            }

            @Override
            public void onServiceError(ServiceError result) {
                // On error the user stays on this step and only the loading dialog is closed.
                pd.dismiss();
            }
        });
    }

    @Override
    protected void updateViewWithBitmap(String requestId, Bitmap bitmap) {
        // The preview replaces the add-picture label only when both the image view and the bitmap
        // are present.
        if (profilepic != null && bitmap != null ) {
            profilepic.setImageBitmap(bitmap);
            addpictext.setVisibility(View.GONE);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Hiding needs a window token, so nothing happens when no view has focus.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void setupUI(View view) {

        // Every view except an EditText gets a touch listener that hides the keyboard. EditTexts
        // are left out so tapping one still brings the keyboard up.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(getActivity());
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // reach the view.
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                // Recurses into each child, so the whole tree under the starting view is covered.
                setupUI(innerView);
            }
        }
    }

    @Override
    public void onBitmapDownloadCallback(Bitmap bitmap) {
        super.onBitmapDownloadCallback(bitmap);
        // The download has finished, so the spinner is removed and the label stays hidden.
        progressBarPhoto.setVisibility(View.GONE);
        addpictext.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapDownloadStart() {
        super.onBitmapDownloadStart();
        // The spinner stands in for the add-picture label while the image downloads.
        progressBarPhoto.setVisibility(View.VISIBLE);
        addpictext.setVisibility(View.GONE);
    }
}
