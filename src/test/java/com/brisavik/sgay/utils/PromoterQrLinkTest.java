/*
 * Checks DataUtil.URLRequest on promoter links: parameter names come back lower-cased, a name with
 * no value maps to an empty string, an absent name gives null, and a link without a query gives an
 * empty map.
 */
package com.brisavik.sgay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The promoter QR link that HomeActivity reads after a scan (PromoterTest scans whole links). */
@RunWith(RobolectricTestRunner.class)
public class PromoterQrLinkTest {

    @Test
    public void linkWithoutAParameterLacksItAndAnEmptyValueStaysEmpty() {
        Map<String, String> params = DataUtil.URLRequest(
                "https://mp.example/pagesA/mallsale/index?auntUserId=5&shareId=");
        assertEquals("5", params.get("auntuserid"));
        assertEquals("", params.get("shareid"));
        assertNull(params.get("sid"));
        assertTrue(DataUtil.URLRequest("https://mp.example/pagesA/mallsale/index").isEmpty());
    }
}
