/*
 * Company variant of the Facebook welcome screen. It supplies the three company titles and
 * background, an intent that opens company signup, and a signup click that is forwarded to the
 * presenter. It also maps the presenter's toast requests onto long or short toasts.
 */
package com.zenmetra.jobs.common.welcome;

import android.content.Intent;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.company.signup.SignupActivityCompany;

public class WelcomeFacebookCompanyFragment extends WelcomeFacebookFragment {

    @BindString(R.string.welcome_title_company_1) String title1;
    @BindString(R.string.welcome_title_company_2) String title2;
    @BindString(R.string.welcome_title_company_3) String title3;

    @Override
    protected String[] getTitles() {
        // The fields are filled by the generated binder; before bind runs, this array holds three
        // nulls.
        return new String[]{title1, title2, title3};
    }

    @OnClick(R.id.btn_welcome_signup)
    void onSignupClick() {
        presenter.onSignUpCompanyClicked();
    }

    @Override
    protected Intent getSignUpIntent() {
        return new Intent(activity, SignupActivityCompany.class);
    }

    @Override
    protected int getBackgroundResourceId() {
        return R.drawable.welcome_company_background;
    }

    @Override
    public void showToastView(int length, String message) {
        // Any length other than LENGTH_LONG, including LENGTH_SHORT or any other int, shows a
        // short toast.
        if (length == Toast.LENGTH_LONG) {
            showLongToast(message);
        } else {
            showShortToast(message);
        }
    }

}
