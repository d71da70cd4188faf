/*
 * Checks that the application started the Parse client at launch, then proves the connection with
 * a real round trip: save a row, read it back by its new id, delete it.
 */
package com.zenmetra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobsApplicationTest {

    @Test
    public void startsParseAgainstTheBackendOfItsSettings() throws Exception {
        JobsApplication application = (JobsApplication) RuntimeEnvironment.getApplication();
        assertTrue(application.isParseInitialized());
        assertEquals(application, JobsApplication.appContext);

        ParseObject probe = new ParseObject("Probe");
        probe.put("name", "start");
        probe.save();
        assertEquals("start", ParseQuery.getQuery("Probe").get(probe.getObjectId()).getString("name"));
        // Deleting the row keeps repeated runs from piling up Probe rows.
        probe.delete();
    }
}
