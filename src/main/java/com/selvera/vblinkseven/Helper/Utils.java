/*
 * Static helpers that open outside screens from a Context: the store page for this app or for a
 * given package, a plain-text share sheet, and the privacy policy page. Store launches first try a
 * market: link pinned to the store package; on ActivityNotFoundException they fall back to an
 * https store link. That fallback, the share sheet and the privacy policy page are checked with
 * isIntentAvailable first, and show a short NotAvailableMessage toast when nothing can handle
 * them. All intents carry FLAG_ACTIVITY_NEW_TASK, so a non-Activity Context can start them.
 */
package com.selvera.vblinkseven.Helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.selvera.vblinkseven.GFX;

import java.util.List;

public class Utils {
    public static final int FirstAdNetwork = 1;

    public static final int SecondAdNetwork = 2;


    /**
     * Prefix to which a package name is appended; used for the browser fallback and in the share
     * text.
     */
    public static String GG_APPS = "https://play.google.com/store/apps/details?id=";
    /**
     * market: form of the store link, which is handled by a store app rather than a browser.
     */
    public static String GGMarket = "market://details?id=";
    public static String NotAvailableMessage = "There is no app available";
    public static String GG_TXT ="Install from Google play store : \n" ;
    public static String GG_FEEDBACK = "com.google.android.feedback";
    public static String GG_VENDING = "com.android.vending";
    public static String GG_DEV = "https://play.google.com/store/apps/developer?id=";

    public static void setRateApplication(Context c) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GGMarket + c.getPackageName()));
            // setFlags replaces any existing flags, so CLEAR_TOP is added afterwards with addFlags
            // instead of being overwritten.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // Pinning to the store package makes startActivity throw ActivityNotFoundException
                // when that app is absent, which sends control to the https fallback.
                intent.setPackage(GG_VENDING);
            }catch (Exception e){
                e.printStackTrace();
            }
            c.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GG_APPS + c.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Not pinned to the store package, so a browser can open the https link.
            // Checked first rather than caught, because an exception in this branch would escape
            // the method.
            if (isIntentAvailable(c, intent)) {
                c.startActivity(intent);
            } else {
                Toast.makeText(c, NotAvailableMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same two-step launch as setRateApplication, but for a package name supplied by the caller.
     */
    public static void setOpenByPackage(Context c, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GGMarket + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                intent.setPackage(GG_VENDING);
            }catch (Exception e){
                e.printStackTrace();
            }
            c.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GG_APPS + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (isIntentAvailable(c, intent)) {
                c.startActivity(intent);
            } else {
                Toast.makeText(c, NotAvailableMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public static void setShareApplication(Context c) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Message text is GG_TXT, a newline, then the https store link for this app.
        sendIntent.putExtra(Intent.EXTRA_TEXT,GG_TXT+GG_APPS + c.getPackageName());
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isIntentAvailable(c, sendIntent)) {
            c.startActivity(sendIntent);
        } else {
            Toast.makeText(c, NotAvailableMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the GFX.PRIVACY_POLICY address with whatever app handles it, with no store fallback.
     */
    public static void setPrivacyPolicyApplication(Context c) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GFX.PRIVACY_POLICY));
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isIntentAvailable(c, sendIntent)) {
            c.startActivity(sendIntent);
        } else {
            Toast.makeText(c, NotAvailableMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when at least one activity accepts the intent with CATEGORY_DEFAULT
     * (MATCH_DEFAULT_ONLY), so callers can avoid ActivityNotFoundException before calling
     * startActivity.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}
