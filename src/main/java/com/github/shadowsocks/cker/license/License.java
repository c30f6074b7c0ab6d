/*
 * Holds a named license of a given type, with its text kept as an array of parts that are joined
 * on request.
 */
package com.github.shadowsocks.cker.license;

public class License {
    private String name;
    private String[] contentParts;
    private LicenseType type;

    public License(String name, String[] contentParts, LicenseType licenseType) {
        this.name = name;
        this.contentParts = contentParts;
        this.type = licenseType;
    }

    /**
     * The name of this license
     */
    public String getName() {
        return name;
    }

    /**
     * Get the concatenated content of contentParts
     */
    public String getContent() {
        StringBuilder stringBuilder= new StringBuilder();
        // Parts are appended in array order with no separator, so {"ab", "cd"} gives "abcd" and an
        // empty array gives "".
        for (String s : contentParts) {
            stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }

    public LicenseType getType() {
        return type;
    }
}
