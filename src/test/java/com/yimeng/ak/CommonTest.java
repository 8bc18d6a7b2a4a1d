/*
 * Checks Common's helpers in a Robolectric application context: resource lookup from R.type.name
 * text, special-character detection, dp-to-pixel conversion and the FileProvider authority.
 */
package com.yimeng.ak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalrifen.efhm.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Common.openUrl is tested through the announcement's Target "2" in AnnouncementDialogTest.
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getResourceIdReadsTypeAndEntry() {
        assertEquals(R.string.str0056, Common.getResourceId(context, "R.string.str0056"));
        // An entry that does not exist is expected to give 0, not an exception.
        assertEquals(0, Common.getResourceId(context, "R.string.missing"));
    }

    @Test
    public void hasSpecialChar() {
        assertTrue(Common.HasSpecialChar("a;b"));
        // A semicolon is expected to count as special; a hyphen and an underscore are not.
        assertFalse(Common.HasSpecialChar("a-b_c"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dp2pxTruncates() {
        // hdpi has density 1.5, so 3 dp is 4.5 px; the test expects this truncated to 4 rather
        // than rounded to 5.
        assertEquals(4, Common.dp2px(3, context));
    }

    @Test
    public void getAuthorityIsTheFileProvidersOfTheManifest() {
        assertEquals("com.yimeng.ak.fileprovider", Common.getAuthority(context));
    }
}
