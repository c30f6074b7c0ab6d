package com.github.shadowsocks.database;

import android.util.Base64;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A server profile, one row of the Profile table.
 */
public class Profile {
    /**
     * A single shared parser instance, reached as Profile.Companion.
     */
    public static final Companion Companion = new Companion();

    private long id;
    /**
     * Defaults that every new object gets, parsed ones included: an empty name and individual,
     * route "all" and remote DNS 8.8.8.8.
     */
    private String name = "";
    private String host;
    /**
     * The port is boxed, so a profile can have none; its column allows NULL.
     */
    private Integer remotePort;
    private String password;
    private String method;
    private String route = "all";
    private String remoteDns = "8.8.8.8";
    private boolean proxyApps;
    private boolean bypass;
    private boolean udpdns;
    private boolean ipv6;
    private String individual = "";
    private long tx;
    private long rx;
    /**
     * The position in the user's list, assigned by ProfileManager as the next value when a profile
     * is inserted.
     */
    private long userOrder;

    public interface ProfileDao {
        long insert(Profile profile);

        Profile getById(long id);

        List<Profile> getAll();

        int update(Profile profile);

        /**
         * Boxed because the query can return null; ProfileManager treats null as 0 for the first
         * profile.
         */
        Long nextUserOrder();
    }

    public static final class Companion {
        // ss://BASE64(method:password)@host:port#name or ss://BASE64(method:password@host:port)#name
        private static final Pattern LINK = Pattern.compile("ss://([-+/=\\w]+)(@[-\\w.:\\[\\]]+)?(#[^\\s\"'<>]*)?");
        /**
         * Greedy groups split on the last @ and the last colon. For example,
         * "aes-256-cfb:pa:ss@[::1]:8388" gives method aes-256-cfb, password pa:ss, host [::1] and
         * port 8388.
         */
        private static final Pattern PARTS = Pattern.compile("([^:]+):(.*)@([^@]+):(\\d+)");

        /** Every ss:// link in the text as a profile; links that do not parse are skipped. */
        public List<Profile> findAll(CharSequence text) {
            List<Profile> profiles = new ArrayList<>();
            Matcher link = LINK.matcher(text);
            while (link.find()) {
                try {
                    // Turns the URL-safe alphabet into the standard one before decoding, so "a-b_"
                    // becomes "a+b/".
                    String b64 = link.group(1).replace('-', '+').replace('_', '/');
                    String plain = new String(Base64.decode(b64, Base64.DEFAULT), StandardCharsets.UTF_8);
                    // In the first link form, group 2 (with its leading @) sits outside the base64
                    // and is appended to the decoded text, so both forms reach PARTS as
                    // method:password@host:port.
                    Matcher parts = PARTS.matcher(link.group(2) == null ? plain : plain + link.group(2));
                    // Text that decodes but lacks that shape is skipped here, without going
                    // through the exception path.
                    if (!parts.matches()) continue;
                    Profile p = new Profile();
                    p.method = parts.group(1);
                    p.password = parts.group(2);
                    p.host = parts.group(3);
                    p.remotePort = Integer.parseInt(parts.group(4));
                    // The leading # is dropped and the rest is URL-decoded, so "My%20Server" and
                    // "My+Server" both become "My Server". With no fragment, the name stays empty.
                    if (link.group(3) != null) p.name = URLDecoder.decode(link.group(3).substring(1), "UTF-8");
                    profiles.add(p);
                } catch (Exception e) {
                    // bad base64, port or name escape: skip this link
                }
            }
            return profiles;
        }
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public Integer getRemotePort() { return remotePort; }
    public void setRemotePort(Integer remotePort) { this.remotePort = remotePort; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getRoute() { return route; }
    public void setRoute(String route) { this.route = route; }
    public String getRemoteDns() { return remoteDns; }
    public void setRemoteDns(String remoteDns) { this.remoteDns = remoteDns; }
    public boolean isProxyApps() { return proxyApps; }
    public void setProxyApps(boolean proxyApps) { this.proxyApps = proxyApps; }
    public boolean isBypass() { return bypass; }
    public void setBypass(boolean bypass) { this.bypass = bypass; }
    public boolean isUdpdns() { return udpdns; }
    public void setUdpdns(boolean udpdns) { this.udpdns = udpdns; }
    public boolean isIpv6() { return ipv6; }
    public void setIpv6(boolean ipv6) { this.ipv6 = ipv6; }
    public String getIndividual() { return individual; }
    public void setIndividual(String individual) { this.individual = individual; }
    public long getTx() { return tx; }
    public void setTx(long tx) { this.tx = tx; }
    public long getRx() { return rx; }
    public void setRx(long rx) { this.rx = rx; }
    public long getUserOrder() { return userOrder; }
    public void setUserOrder(long userOrder) { this.userOrder = userOrder; }
}
