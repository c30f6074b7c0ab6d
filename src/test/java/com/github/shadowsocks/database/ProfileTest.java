package com.github.shadowsocks.database;

import static org.junit.Assert.*;

import com.github.shadowsocks.TestSupport;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() throws Exception { TestSupport.reset(); }

    @Test
    public void findAllParsesBothLinkForms() {
        // The links sit among other words and each one ends at whitespace, so "(x)" and "end"
        // become part of no name. The %20 in the fragment is expected to come back as a space. The
        // first link keeps host and port in clear after its encoded part, while the second has
        // nothing in clear before its fragment.
        List<Profile> ps = Profile.Companion.findAll("a ss://YWVzLTI1Ni1nY206cGE_c34@h.example:8388#My%20Srv (x) "
                + "b\nss://Y2hhY2hhMjA6czNjcmV0QDEwLjAuMC4yOjQ0Mw==#Two end");
        assertEquals(2, ps.size());
        Profile a = ps.get(0), b = ps.get(1);
        assertEquals("aes-256-gcm|pa?s~|h.example|8388|My Srv", a.getMethod() + "|" + a.getPassword() + "|"
                + a.getHost() + "|" + a.getRemotePort() + "|" + a.getName());
        assertEquals("chacha20|s3cret|10.0.0.2|443|Two", b.getMethod() + "|" + b.getPassword() + "|"
                + b.getHost() + "|" + b.getRemotePort() + "|" + b.getName());
        assertTrue(Profile.Companion.findAll("no links, ss:// or http://x").isEmpty());
    }

    @Test
    public void daoStoresReadsOrdersAndUpdates() throws Exception {
        Profile.ProfileDao dao = PrivateDatabase.getProfileDao();
        // Null, not zero, while the table is empty.
        assertNull(dao.nextUserOrder());
        List<Profile> ps = Profile.Companion.findAll("ss://YWVzLTI1Ni1nY206cGE_c34@h1:1#A ss://YWVzLTI1Ni1nY206cGE_c34@h2:2#B");
        Profile a = ProfileManager.INSTANCE.createProfile(ps.get(0)), b = ProfileManager.INSTANCE.createProfile(ps.get(1));
        // createProfile hands out orders in creation order, so the first profile gets 0 and the
        // second gets 1.
        assertEquals(1, b.getUserOrder());
        Profile read = dao.getById(a.getId());
        assertEquals("h1 1 A pa?s~ aes-256-gcm 0", read.getHost() + " " + read.getRemotePort() + " " + read.getName()
                + " " + read.getPassword() + " " + read.getMethod() + " " + read.getUserOrder());
        assertNull(dao.getById(a.getId() + b.getId() + 5));
        read.setUserOrder(5);
        read.setName("A2");
        assertEquals(1, dao.update(read));
        List<Profile> all = dao.getAll();
        // getAll orders by user order, so B (order 1) now comes before A2 (order 5). The next
        // order is the largest plus one: 5 + 1 = 6.
        assertEquals("B A2", all.get(0).getName() + " " + all.get(1).getName());
        assertEquals(6L, (long) dao.nextUserOrder());
    }
}
