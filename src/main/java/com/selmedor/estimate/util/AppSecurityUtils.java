/*
 * Runs app integrity checks for an activity and builds the blocking dialogs shown when one fails.
 * cpMglk hashes the first signing certificate through eykChk, compares it to an expected value and
 * shows the cpAlt dialog itself on a mismatch. fcOc matches the installing package against a
 * pipe-separated list, and sRtBlnoo hands off to RootDetector. hkDlg and ocCfD only build their
 * dialogs and leave show() to the caller. Every dialog here is non-cancelable, and each boolean
 * check returns false when an exception is caught.
 */
package com.selmedor.estimate.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.selmedor.estimate.R;

import java.security.MessageDigest;

public class AppSecurityUtils {
    /**
     * Back and outside taps cannot dismiss this dialog, so the user must choose reinstall or
     * close; close finishes the activity through CpExitListener.
     */
    public static AlertDialog cpAlt(Activity activity) {
        AlertDialog alertDialog = (new AlertDialog.Builder(activity))
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(activity.getString(R.string.a_igt))
                .setPositiveButton(activity.getString(R.string.reinstall), new ReinstallListener(activity))
                .setNegativeButton(activity.getString(R.string.close), new CpExitListener(activity))
                .setCancelable(false)
                .create();

        return alertDialog;
    }

    /**
     * Returns true only after the mismatch dialog has been shown; a null or empty expected value
     * skips the check and returns false.
     */
    public static boolean cpMglk(String SIGNATURE_VALID, Activity activity) {
        try {
            if (!TextUtils.isEmpty(SIGNATURE_VALID)) {
                String signature = eykChk(activity);
                // If eykChk returned null, equals is false, so a missing hash counts as a mismatch
                // and the dialog is shown.
                if(!SIGNATURE_VALID.equals(signature)){
                    cpAlt(activity).show();
                    return true;
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        return false;
    }

    /**
     *
     * @param ACTIVITY
     * @return
     */
    public static String eykChk(Activity ACTIVITY) {
        // The result is the Base64 digest of the first signer certificate, using the algorithm
        // named by a string resource, or null when the package has no signatures or any step
        // throws.
        String signatureHash = null;

        try {
            PackageInfo info = ACTIVITY.getPackageManager().getPackageInfo(ACTIVITY.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance(ACTIVITY.getString(R.string.rq_eyk));
                md.update(signature.toByteArray());
                signatureHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.toString();
        }

        // Base64.DEFAULT ends its output with a newline, and trimming removes it so the value can
        // equal a stored expected string.
        if (!TextUtils.isEmpty(signatureHash)) {
            signatureHash = signatureHash.trim();
        }

        return signatureHash;
    }

    /**
     * 해당 앱을 installer 가 설치 했는지 확인합니다. (인증절차)
     *
     * @return
     */
    public static boolean fcOc(Context context, String VALID_PACKAGE_INSTALLER) {
        try {
            if (!TextUtils.isEmpty(VALID_PACKAGE_INSTALLER)) {
                // The package name of the app that has installed this app
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // split takes a regex, so the pipe is escaped; an unescaped pipe matches the empty
                // string and would split between every character.
                String VALID_INSTALLERS[] = VALID_PACKAGE_INSTALLER.split("\\|");
                String validInstaller = "";

                // A null installer name, which is returned when the installer is unknown, falls
                // through to false. So does an input such as "|" that splits to no entries.
                if (installerPackageName != null && VALID_INSTALLERS.length > 0) {
                    for (int i = 0; i < VALID_INSTALLERS.length; i++) {
                        // Entries must match exactly; with "a|b", an installer named "b" matches
                        // on the second pass.
                        if (VALID_INSTALLERS[i].equals(installerPackageName)) {
                            validInstaller = context.getString(R.string.eel);
                            break;
                        }
                    }

                    if (validInstaller.equals(""))
                        return false;
                    else if (!validInstaller.equals(""))
                        return true;
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        return false;
    }

    /**
     * The single close button finishes the activity through HkExitListener; the caller shows the
     * returned dialog.
     */
    public static AlertDialog hkDlg(Activity activity) {
        AlertDialog alertDialog = (new AlertDialog.Builder(activity))
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(activity.getString(R.string.chg_et))
                .setPositiveButton(activity.getString(R.string.close), new HkExitListener(activity))
                .setCancelable(false)
                .create();

        return alertDialog;
    }

    /**
     * Same shape as hkDlg, but it uses its own message and finishes through OcExitListener.
     */
    public static AlertDialog ocCfD(Activity activity) {
        AlertDialog alertDialog = (new AlertDialog.Builder(activity))
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(activity.getString(R.string.oc_cf))
                .setPositiveButton(activity.getString(R.string.close), new OcExitListener(activity))
                .setCancelable(false)
                .create();

        return alertDialog;
    }

    public static String rTufum() {
        return Build.MANUFACTURER;
    }

    /**
     * Any exception from creating or running RootDetector is logged and reported as false.
     */
    public static boolean sRtBlnoo() {
        RootDetector detector = null;
        boolean _return = false;

        try {
            detector = new RootDetector();
            _return = detector.sRtBlnoo();
        } catch (Exception e){
            e.printStackTrace();
        }
        return _return;
    }
}
