package com.github.shadowsocks.cker.license;

/**
 * What runs a licence check; the callback receives it in attach and present.
 */
public interface LicenseHost {
}
