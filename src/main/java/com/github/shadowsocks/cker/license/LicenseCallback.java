/*
 * Presentation hooks for a license: attach does nothing unless overridden, while present and
 * dismiss must be implemented.
 */
package com.github.shadowsocks.cker.license;

public abstract class LicenseCallback {
    public void attach(LicenseHost licenseHost) {
    }

    public abstract void present(LicenseHost licenseHost, License license);

    public abstract void dismiss();

}
