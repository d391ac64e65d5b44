// Stand-in for the PiracyChecker library (not served here): the stores an installer check accepts,
// known by their package names.
package com.github.javiersantos.piracychecker.enums;

import java.util.Arrays;
import java.util.List;

public enum InstallerID {
    GOOGLE_PLAY("com.android.vending", "com.google.android.feedback"),
    AMAZON_APP_STORE("com.amazon.venezia"),
    GALAXY_APPS("com.sec.android.app.samsungapps");

    private final List<String> packageNames;

    InstallerID(String... packageNames) {
        this.packageNames = Arrays.asList(packageNames);
    }

    public List<String> toIDs() {
        return packageNames;
    }
}
