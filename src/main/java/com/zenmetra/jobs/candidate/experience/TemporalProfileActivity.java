package com.zenmetra.jobs.candidate.experience;

import android.os.Bundle;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;

/**
 * Actividad que muestra el fragmento de consejo para añadir una nueva experiencia,
 * con la barra de acción oculta
 */

public class TemporalProfileActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void prepareView() {
        // Hides the action bar after the base view is ready; the null check covers themes without
        // one.
        super.prepareView();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected int getActivityLayout() {
        return super.getActivityLayout();
    }

    @Override
    protected BaseFragment getInitialFragment() {
        // The first fragment shown is always the advice to add a new experience.
        return new ExperienceAddNewExperienceAdviceFragment();
    }

}
