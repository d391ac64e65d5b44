// Stand-in for the PiracyChecker library (not served here): a local installer check. start() asks
// the package manager which store installed this app and, when it is none of the enabled ones, puts
// up a dialog that can't be dismissed. Nothing passes it.
package com.github.javiersantos.piracychecker;

import android.app.AlertDialog;
import android.content.Context;

import com.github.javiersantos.piracychecker.enums.InstallerID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PiracyChecker {

    private final Context context;
    private final List<InstallerID> installerIds = new ArrayList<>();

    public PiracyChecker(Context context) {
        this.context = context;
    }

    public PiracyChecker enableInstallerId(InstallerID... ids) {
        installerIds.addAll(Arrays.asList(ids));
        return this;
    }

    public void start() {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        for (InstallerID id : installerIds) {
            if (id.toIDs().contains(installer)) {
                return;
            }
        }
        // With no installer enabled this dialog always shows, unlike the library, which skips the
        // installer check when none is enabled.
        new AlertDialog.Builder(context)
                .setTitle("Unlicensed copy")
                .setMessage("This copy of the app is not licensed: it was not installed from an approved store.")
                .setCancelable(false)
                .show();
    }
}
