/*
 * Tests the TEA banner and its contact form, and the banner's stored visibility. The first test
 * wires a banner row in a bare FragmentActivity. Clicking the row opens the form dialog, and the
 * test recreates the activity with the form open. It then fills the restored dialog and checks
 * that its view model reports success, that the TEAContactRequest row is on the backend, and that
 * the dialog goes away. The second test drives the get and set visibility use cases over one
 * StorageManager, where the isTeaAvailable flag overrides the saved choice.
 */
package com.zenmetra.jobs.company.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.error.ResultState;
import com.zenmetra.jobs.common.sharedpref.StorageManager;
import com.zenmetra.jobs.company.tea.ui.TeaServiceDialog;
import com.zenmetra.jobs.company.tea.ui.banner.TeaBannerView;
import com.zenmetra.jobs.company.tea.usecase.GetTEABannerVisibilityUseCase;
import com.zenmetra.jobs.company.tea.usecase.SetTEABannerVisibilityUseCase;
import com.zenmetra.jobs.company.tea.vm.TeaServiceDialogViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class TeaBannerTest {

    @Test
    public void tapOnBannerOpensTheFormWhichReachesTheBackend() throws Exception {
        // setup() takes the activity through create, start and resume, so fragments can be shown.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity before = screen.get();
        RecyclerView list = new RecyclerView(before);
        list.setLayoutManager(new LinearLayoutManager(before));
        // The row is inflated with the list as parent for layout params but is not attached to it.
        View row = LayoutInflater.from(before).inflate(R.layout.tea_wall_banner, list, false);
        // The banner view is not kept. Its effect shows in the row's click opening the dialog
        // through the given fragment manager.
        new TeaBannerView(row, before.getSupportFragmentManager());

        row.performClick();
        Await.until(() -> before.getSupportFragmentManager().findFragmentByTag(TeaServiceDialog.TAG) != null);
        // The screen turns with the form open: the form is made again and still works.
        FragmentActivity activity = screen.recreate().get();
        TeaServiceDialog dialog = (TeaServiceDialog) activity.getSupportFragmentManager().findFragmentByTag(TeaServiceDialog.TAG);
        // The view model is scoped to the restored dialog, so it is the one the send button
        // reports to.
        TeaServiceDialogViewModel viewModel = new ViewModelProvider(dialog).get(TeaServiceDialogViewModel.class);
        // A unique email lets the query below find only this run's row.
        String email = "tea" + System.nanoTime() + "@example.com";
        ((EditText) dialog.getView().findViewById(R.id.et_tea_name)).setText("Ana Ruiz");
        ((EditText) dialog.getView().findViewById(R.id.et_tea_email)).setText(email);
        ((EditText) dialog.getView().findViewById(R.id.et_tea_phone)).setText("600100200");
        dialog.getView().findViewById(R.id.btn_tea_send).performClick();

        Await.until(() -> viewModel.getContactInfoSentLiveData().getValue() == ResultState.SUCCESS);
        // The row is looked up by its email, and the first result is taken.
        JSONObject stored = MasterKey.get("classes/TEAContactRequest?where="
                + URLEncoder.encode("{\"email\":\"" + email + "\"}", "UTF-8")).getJSONArray("results").getJSONObject(0);
        assertEquals("Ana Ruiz 600100200", stored.getString("name") + " " + stored.getString("phone"));
        // After success the dialog removes itself.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(TeaServiceDialog.TAG) == null);
    }

    @Test
    public void dontShowAgainHidesTheBannerUntilAskedAgainWhereTeaIsAvailable() {
        StorageManager storageManager = new StorageManager(RuntimeEnvironment.getApplication());
        GetTEABannerVisibilityUseCase bannerVisibility = new GetTEABannerVisibilityUseCase(storageManager);
        SetTEABannerVisibilityUseCase setBannerVisibility = new SetTEABannerVisibilityUseCase(storageManager);
        storageManager.putBoolean("isTeaAvailable", true);

        // With TEA available, the saved choice decides: false hides the banner and true shows it
        // again.
        setBannerVisibility.execute(false);
        assertFalse(bannerVisibility.execute());
        setBannerVisibility.execute(true);
        assertTrue(bannerVisibility.execute());
        // Once TEA is unavailable, the banner stays hidden even though the saved choice is true.
        storageManager.putBoolean("isTeaAvailable", false);
        assertFalse(bannerVisibility.execute());
    }
}
