/*
 * The two ways a license can be presented: in a dialog or in its own activity.
 */
package com.github.shadowsocks.cker.license;

public enum DisplayType {
    DIALOG,
    ACTIVITY
}
