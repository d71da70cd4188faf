/*
 * A parameterized test with one case per binding class file in the compiled output. Each case
 * loads its class by name and calls the class's static inflate through reflection, inside a themed
 * activity context. It passes when the binding's root is not null.
 */
package com.zenmetra.jobs.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Each binding class in the build inflates its layout and finds every view it binds. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() {
        List<Object[]> out = new ArrayList<>();
        // The path is relative to the working directory. If the directory is absent, list() gives
        // null and List.of throws. The TreeSet sorts the names, so the order of cases is stable.
        for (String f : new TreeSet<>(List.of(new File("target/classes/com/zenmetra/jobs/databinding").list()))) {
            // Six characters are dropped from the end, so "XBinding.class" becomes "XBinding".
            // Inner-class files such as "XBinding$1.class" do not end in "Binding.class" and are
            // skipped.
            if (f.endsWith("Binding.class")) out.add(new Object[] {f.substring(0, f.length() - 6)});
        }
        return out;
    }

    private final String name;

    public BindingLayoutsTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesWithEveryBoundView() throws Exception {
        Class<?> binding = Class.forName("com.zenmetra.jobs.databinding." + name);
        // An activity's inflater, so that a layout's <fragment> (the map) is added as on a screen.
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).create().get(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Object result;
        try {
            // Bindings of layouts with a merge root have no one-argument inflate, so the second
            // form is called with a FrameLayout as the parent.
            result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
            result = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(context));
        }
        assertNotNull(((ViewBinding) result).getRoot());
    }
}
