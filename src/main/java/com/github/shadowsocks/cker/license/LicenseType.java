/*
 * The three categories a License can carry: pirate, store or other.
 */
package com.github.shadowsocks.cker.license;

public enum LicenseType {
    PIRATE,
    STORE,
    OTHER
}
