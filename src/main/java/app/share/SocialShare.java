/*
 * Opens external apps and web pages for email, Play Store pages and social profiles. The Facebook,
 * TikTok, Twitter and Instagram openers first ask PackageManager whether the app has a launchable
 * activity. If so, they start an intent pinned to that app's package; otherwise they fall back to
 * a web link through openInBrowser. Where ActivityNotFoundException is caught, they fall back the
 * same way. The Play Store and Snapchat methods instead try a first intent and retry with an
 * unpinned web or view intent when it fails.
 */
package app.share;

import ai.dalnefen.android.R;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.net.URL;

public final class SocialShare {

    // Applies the default subject (none) when bit 4 of the mask is set
    public static void sendEmailWithDefaults(SocialShare socialShare, Context context, String address, String subject,
                                             int defaultsMask, Object unused) {
        // Only the 4 bit of defaultsMask is read and the last argument is ignored. The static form
        // takes the instance explicitly.
        socialShare.sendEmail(context, address, (defaultsMask & 4) != 0 ? null : subject);
    }

    public final void sendEmail(Context context, String address, String subject) {
        // ACTION_SENDTO with a mailto uri limits the chooser to email handlers, addressed to the
        // given address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        // Extra key is Intent.EXTRA_SUBJECT, the standard key that mail apps read.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        String item_title = context.getString(R.string.menu_item_contact_us);
        context.startActivity(Intent.createChooser(intent, item_title));
    }

    public final void openAppInPlayStore(Context context, String appPackageName) {
        try {
            // The market scheme opens the store app. With no handler, startActivity throws
            // ActivityNotFoundException and the web listing is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public final void openSubscriptionsInPlayStore(Context context, String appPackageName) {
        try {
            // appPackageName is used only by the web fallback.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://subscriptions")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?sku=your-sub-product-id&package="
                            + appPackageName)));
        }
    }

    public final void openFacebookPage(Context context, String url) {
        // A start is attempted only when the app has a launchable activity, and a failed start
        // still falls back to the browser.
        if (hasLaunchableApp(context, "com.facebook.katana")) {
            try {
                context.startActivity(buildFacebookIntent(context, url));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                //Fallback to browser
                openInBrowser(context, url);
            }
        } else {
            openInBrowser(context, url);
        }
    }

    public final void openInBrowser(Context context, String url) {
        String link;
        if (isValidUrl(url)) {
            link = url;
        } else {
            link = "https://" + url;
        }

        // The link is started only in Chrome, pinned by package. If Chrome has no launchable
        // activity or the start fails, no activity is started.
        if (hasLaunchableApp(context, "com.android.chrome")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets the intent start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {}
        }
    }

    private Intent buildInstagramIntent(PackageManager packageManager, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            try {
                // getPackageInfo throws NameNotFoundException for an uninstalled package, which
                // sneakyThrow passes on to the caller unchecked.
                if (packageManager.getPackageInfo("com.instagram.android", 0) != null) {
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    String followName = url.substring(url.lastIndexOf("/") + 1);
                    intent.setData(Uri.parse("https://instagram.com/_u/" + followName));
                    intent.setPackage("com.instagram.android");
                    return intent;
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw e;
            }
            intent.setData(Uri.parse(url));
            return intent;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Intent buildTwitterIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the package means a missing app raises ActivityNotFoundException rather than
        // opening another handler.
        intent.setPackage("com.twitter.android");
        return intent;
    }

    private Intent buildTikTokIntent(String user) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/" + user));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.zhiliaoapp.musically");
        return intent;
    }

    private Intent buildFacebookIntent(Context context, String url) {
        Uri uri = Uri.parse(url);
        // The app check is repeated here. Without a launchable app the plain url is kept, but the
        // intent is still pinned to the app package.
        if (hasLaunchableApp(context, "com.facebook.katana")) {
            uri = buildFacebookUri0(context, url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.facebook.katana");
        return intent;
    }

    private Uri buildFacebookUri0(Context context, String url) {
        PackageInfo packageInfo = findPackageInfo(context, "com.facebook.katana", 0);
        if (packageInfo == null) {
            return Uri.parse(url);
        }
        // From API 28 the long version code is read; older releases have only the int field.
        long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        final int HORIZON_MOD = 3000000;
        final int MIN_VERSION = 2850 + HORIZON_MOD;

        if (versionCode >= MIN_VERSION) {
            return Uri.parse("fb://facewebmodal/f?href=" + url);
        } else {
            String uri = url.substring(url.lastIndexOf("/"));
            return Uri.parse("fb://page" + uri);
        }
    }

    private PackageInfo findPackageInfo(Context context, String packageName, int flags) {
        // Returns null, after printing the trace, when the package is not installed.
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pkgInfo;
    }

    @SuppressLint("QueryPermissionsNeeded")
    private boolean hasLaunchableApp(Context context, String packageName) {
        // A package counts as launchable only if it has a launch intent that resolves to at least
        // one default activity. From Android 11 on, both lookups see only packages visible to this
        // app.
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    private boolean isValidUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            // URL rejects text without a known protocol, and toURI rejects characters a URI does
            // not allow, such as spaces; either case returns false.
            new URL(url).toURI();
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return false;
        }
    }

    public final void openTikTokPage(Context context, String pageId) {
        // If the tiktok-app not exists, open at browser
        if (hasLaunchableApp(context, "com.zhiliaoapp.musically")) {
            // The app route uses the https profile url pinned to the app package, while the
            // browser route appends ? to the same url.
            Intent intent = buildTikTokIntent(pageId);
            context.startActivity(intent);
        } else {
            openInBrowser(context, "https://www.tiktok.com/" + pageId + "?");
        }
    }

    public final void openTwitterPage(Context context, String pageId) {
        // If the twitter-app not exists, open at browser
        if (hasLaunchableApp(context, "com.twitter.android")) {
            // The same pageId becomes the user_id query value for the app and a path segment for
            // the web.
            Intent intent = buildTwitterIntent("twitter://user?user_id=" + pageId);
            context.startActivity(intent);
        } else {
            openInBrowser(context, "https://www.twitter.com/" + pageId + "/?lang=en");
        }
    }

    public final void openInstagramPage(Context context, String pageId) {
        // The trailing slash is kept here; buildInstagramIntent strips it before taking the name.
        String followUrl = "https://www.instagram.com/" + pageId + "/";

        // If the instagram-app not exists, open at browser
        if (hasLaunchableApp(context, "com.instagram.android")) {
            try {
                // Only ActivityNotFoundException falls back to the browser; any other exception
                // propagates.
                Intent intent = buildInstagramIntent(context.getPackageManager(), followUrl);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                //Fallback to browser
                openInBrowser(context, followUrl);
            }
        } else {
            openInBrowser(context, followUrl);
        }
    }

    public final void openSnapchatPage(Context context, String url) {
        String packageName = "com.snapchat.android";

        try {
            // Tries the app-pinned intent first. Any exception, not only a missing activity,
            // retries with an unpinned intent that any handler for the url may take.
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            appIntent.setPackage(packageName);
            context.startActivity(appIntent);
        } catch (Exception ex) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
