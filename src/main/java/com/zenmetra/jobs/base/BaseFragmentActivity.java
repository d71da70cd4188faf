package com.zenmetra.jobs.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenmetra.jobs.R;

/**
 * An activity that shows one fragment, its initial fragment, in the container of activity_frame; fragments added or
 * put in its place later may go on the back stack.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        // activity_frame must hold the R.id.container used by replaceFragment(BaseFragment).
        return R.layout.activity_frame;
    }

    /** None unless the activity names one: one that shows its screens itself adds them. */
    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    /** Puts the fragment in the container in place of what it holds; the back stack emptied first, the change put on it, if asked. */
    public void replaceFragment(int containerId, Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (clearBackStack) {
            // With a null name and INCLUSIVE, every entry is popped at once, so the new change
            // starts from an empty stack.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        commit(fragmentManager.beginTransaction().replace(containerId, fragment, tag), tag, addToBackStack);
    }

    /** Adds the fragment to the container over what it holds; the change put on the back stack, the back stack emptied first, if asked. */
    public void addFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack, boolean clearBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (clearBackStack) {
            // Same synchronous full pop as in replaceFragment, done before the add.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        commit(fragmentManager.beginTransaction().add(containerId, fragment, tag), tag, addToBackStack);
    }

    /** Goes back to the fragments before the last change put on the back stack. */
    public void popBackStackFragment() {
        getSupportFragmentManager().popBackStack();
    }

    private static void commit(FragmentTransaction transaction, String tag, boolean addToBackStack) {
        if (addToBackStack) {
            // The tag also names the back-stack entry.
            transaction.addToBackStack(tag);
        }
        // Must run before the activity saves its state, because commit() throws after that. The
        // change applies asynchronously.
        transaction.commit();
    }

    /** Puts the fragment in the container in place of what it holds, the change put on the back stack. */
    public void replaceFragment(BaseFragment fragment) {
        // Uses the fragment's own tag and always goes on the back stack.
        replaceFragment(R.id.container, fragment, fragment.getFragmentTag(), false, true);
    }
}
