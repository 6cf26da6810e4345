/*
 * Searches the client list by name under a German locale and opens the chosen row's detail.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.ClientInfoActivity;
import com.cyreza.inter.ui.activity.SearchClientActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ClientSearchTest extends ClientsTestCase {

    @Test
    @Config(qualifiers = "+de") // a phone set to German, where a decimal comma is usual
    public void typedNameNarrowsTheListAndARowOpensTheClient() throws Exception {
        login("13800000001", "123456");
        SearchClientActivity search = start(SearchClientActivity.class, intent(SearchClientActivity.class));
        waitShown(search, "陈先生");
        type(search, R.id.edit_search, "林");
        // The search is debounced, so the old row's disappearance is awaited rather than checked
        // at once.
        waitFor(() -> !shows(search, "陈先生"));
        assertTrue(shows(search, "林女士"));
        assertTrue(shows(search, "保守型"));
        // Even under German settings the amount must read 200.00 with a point, so the list's
        // number format must not follow the device locale.
        assertTrue(shows(search, "200.00"));
        assertTrue(shows(search, "录入时间 ：2026-05-20 14:30:00"));

        tapText(search, "林女士");
        ClientInfoActivity info = follow(search, ClientInfoActivity.class);
        waitShown(info, "13900000002");
        // The detail shows only the tapped client, 林女士, whose phone is 13900000002.
        assertFalse(shows(info, "陈先生"));
    }
}
