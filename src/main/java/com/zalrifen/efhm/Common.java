/*
 * Static utilities: resource lookup from a dotted name, a check for certain separator and quote
 * characters, dp-to-pixel conversion, opening a URL through a VIEW intent, and finding this
 * package's support-library FileProvider authority.
 */
package com.zalrifen.efhm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.TypedValue;

public class Common {
    public static int getResourceId(Context context, String name) {
        // The name must be shaped like "R.drawable.icon": the second part is the resource type and
        // the third the entry. Fewer than three parts throws ArrayIndexOutOfBoundsException, and
        // an unknown resource yields 0.
        return context.getResources().getIdentifier(name.split("\\.")[2], name.split("\\.")[1], context.getPackageName());
    }

    public static boolean HasSpecialChar(String str) {
        // Returns true if str contains a single quote, double quote, caret, space, comma, pipe,
        // semicolon or colon. An empty string returns false.
        return str.indexOf("'")>=0 || str.indexOf("\"")>=0 || str.indexOf("^")>=0 || str.indexOf(" ")>=0 || str.indexOf(",")>=0
                || str.indexOf("|")>=0 || str.indexOf(";")>=0 || str.indexOf(":")>=0;
    }

    public static int dp2px(int dp, Context context) {
        // For example, 10 dp at density 2.0 gives 20. The cast truncates any fractional pixel.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // No intent flags are set. If nothing can handle the URL, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }

    public static String getAuthority(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);

            if (packInfo.providers != null && packInfo.providers.length > 0) {
                for (ProviderInfo providerInfo : packInfo.providers) {
                    // Matches only this exact class name and returns the authority of the first
                    // match.
                    if ("android.support.v4.content.FileProvider".equals(providerInfo.name)) {
                        return providerInfo.authority;
                    }
                }
            }
        } catch (Exception e) {

        }

        // An empty string means no matching provider was found, or the package lookup threw.
        return "";
    }
}
