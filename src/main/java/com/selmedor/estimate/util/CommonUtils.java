/*
 * Gathers static helpers the screens share. These helpers derive an AES key and a Base64 hash from
 * the first app signing certificate, store the cookie and cipher values through CryptoUtils and
 * PrefsStore with a plain-text fallback, format numbers and prices, and compare version strings.
 * They also check runtime permissions, build styled text spans, copy to the clipboard and show
 * dialogs. The largest path renders a WebView, or a RecyclerView's rows plus a header, footer
 * banner and bottom layout, into one bitmap, writes it as a JPEG under PICTURE_DIR and hands the
 * file to MediaScanHelper. All members are static; the only shared value is PICTURE_DIR, computed
 * once when the class loads.
 */
package com.selmedor.estimate.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CartProductHolder;
import com.selmedor.estimate.network.CartItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {

    /**
     * Resolved once at class load from the external storage root. Both screenshot methods create
     * this directory with mkdirs when it is missing, then write a file named by the current
     * millisecond time.
     */
    public final static String PICTURE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PCEstimate";


    /**
     * Hashes the bytes of the first signing certificate with SHA-256 and uses the 32-byte digest
     * as an AES key spec. The key is the same on every run of a build signed with the same
     * certificate. Returns null when there is no signature or any step throws; the exception is
     * only printed.
     */
    public static SecretKey getKey(Context context) {
        SecretKey secretKey = null;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            Signature[] signatures = pInfo.signatures;

            // An empty signature array leaves secretKey null rather than throwing.
            if (signatures.length > 0) {
                Signature signature = signatures[0];

                MessageDigest md = MessageDigest.getInstance("SHA-256");

                md.update(signature.toByteArray());

                byte[] key = md.digest();

                secretKey = new SecretKeySpec(key, "AES");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return secretKey;
    }


    /**
     * Stores the value in the finally block, so it is written whether or not encryption succeeded.
     * On failure cipherTag still holds the caller's plain value, and that is what PrefsStore
     * receives.
     */
    public static void setEncryptCipher (Context context, String cipherTag) {
        try {
            // Reassigning the parameter lets the finally block pick up the encrypted text only
            // when encryption returned normally.
            cipherTag = CryptoUtils.encryptCipher(context, cipherTag);

            Logger.d("cipher encrypted");

        } catch (Exception e) {
            Logger.d("error cipher");
        } finally {
            PrefsStore.setCookieCipher(context, cipherTag);
        }
    }


    /**
     * Counterpart of setEncryptCipher. It decrypts the stored value, and if decryption throws it
     * returns the stored string unchanged, which matches a value the setter saved unencrypted
     * after its own failure.
     */
    public static String getDecryptCipher (Context context) {
        String cipher = null;

        try {
            cipher = CryptoUtils.decryptCipher(context, PrefsStore.getCookieCipher(context));

            Logger.d("cipher decrypted");
        } catch (Exception e) {
            cipher = PrefsStore.getCookieCipher(context);

            Logger.d("cipher read without decryption");
        }

        return cipher;
    }


    /**
     * Same pattern as setEncryptCipher: the cookie goes through CryptoUtils.encryptCipher and is
     * saved with PrefsStore.setCookie. A failed encryption saves the cookie as given.
     */
    public static void setEncryptCookie (Context context, String cookie) {
        try {
            cookie = CryptoUtils.encryptCipher(context, cookie);

            Logger.d("cookie encrypted");

        } catch (Exception e) {
            Logger.d("error cookie");
        } finally {
            PrefsStore.setCookie(context, cookie);
        }
    }


    /**
     * Decrypts the stored cookie; any exception falls back to returning the stored string
     * unchanged, so callers receive the plain cookie whichever way it was saved.
     */
    public static String getDecryptCookie (Context context) {
        String cookie = null;

        try {
            cookie = CryptoUtils.decryptCipher(context, PrefsStore.getCookie(context));

            Logger.d("cookie decrypted");
        } catch (Exception e) {
            cookie = PrefsStore.getCookie(context);

            Logger.d("cookie read without decryption");
        }

        return cookie;
    }


    /**
     * Formats a numeric string with thousands grouping, using the default locale's symbols. A
     * value containing a dot is parsed as double and shown with two decimals, so "1234.5" becomes
     * "1,234.50". Otherwise it is parsed as long, so "1234567" becomes "1,234,567". When blank is
     * true a parsed zero yields an empty string, while null or empty input yields "0" whatever
     * blank is.
     */
    public static String makeStringWithComma(String value, boolean blank) {
        String result ="";
        if(TextUtils.isEmpty(value) || value.length() == 0) {
            return "0";
        }
        try {
            if(value.indexOf(".") >= 0) {
                double fltValue = Double.parseDouble(value);

                // blank applies only to a value that parses to zero, such as "0.00" or "0".
                if(blank && fltValue == 0) {
                    return "";
                } else {
                    DecimalFormat formatter = new DecimalFormat("###,##0.00");
                    result = formatter.format(fltValue);
                }
            } else {
                long lngValue = Long.parseLong(value);

                if(blank && lngValue == 0) {
                    return "";
                } else {
                    DecimalFormat formatter = new DecimalFormat("###,###");
                    result = formatter.format(lngValue);
                }
            }
        } catch (Exception e) {
            // Parse failures land here, for example "12a", or a whole number beyond the long
            // range. The input text is returned unchanged so the caller still has something to
            // show.
            e.printStackTrace();
            return value;
        }
        return result;
    }



    /**
     * Scales by the logical display density. With density 2, 100 px gives 50
     * dp.
     */
    public static int pxToDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dp = Math.round(px / displayMetrics.density);
        return dp;
    }

    /**
     * Inverse of pxToDp with the same density factor. With density 2, 50 dp gives 100 px.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    /**
     * Inserts a comma every three characters counting from the right and appends 원. For "1234567"
     * (size 7) the loop inserts at index 4 and then at index 1, giving "1,234,567원". Inserting
     * from right to left keeps earlier indexes from being shifted by commas already added. Any
     * exception is logged and the method returns null.
     */
    public static String getPrice(String price) {
        try {
            int size = price.length();
            StringBuffer buffer = new StringBuffer(price);
            for(int i = 3; i < size; i += 3) {
                buffer.insert(size - i, ",");
            }
            price = buffer.toString() + "원";
        } catch (Exception e) {
            Logger.e(e.getMessage());
            price = null;
        }
        return price;
    }


    /**
     * Compares the first three dot-separated numbers of each version and returns true when local
     * is ahead of store. Traced: 1.2.5 vs 1.2.3 takes the first branch and the patch test gives
     * true. 1.3.0 vs 1.2.9 has a higher minor, so the else branch returns 1 >= 1, true. 1.2.3 vs
     * 1.2.3 and 1.2.3 vs 1.3.0 both give false. Parts past the third are ignored, fewer than three
     * on either side gives false, and a non-numeric part throws NumberFormatException to the
     * caller.
     */
    public static boolean checkVersion(String local, String store) {
        String[] versionLocal = local.split("\\.");
        String[] versionStore = store.split("\\.");

        if(versionLocal.length >= 3 && versionStore.length >= 3) {
            if (Integer.parseInt(versionLocal[0]) <= Integer.parseInt(versionStore[0]) && Integer.parseInt(versionLocal[1]) <= Integer.parseInt(versionStore[1])) {
                // Reached when neither local's major nor its minor exceeds store's. Local counts
                // as ahead only if major and minor are equal and its patch is larger.
                return Integer.parseInt(versionLocal[2]) > Integer.parseInt(versionStore[2]) && Integer.parseInt(versionLocal[0]) == Integer.parseInt(versionStore[0]) && Integer.parseInt(versionLocal[1]) == Integer.parseInt(versionStore[1]);
            } else {
                // Reached when local's major or minor is larger. A larger minor counts only if the
                // major is not lower, so 1.5.0 vs 2.0.0 gives false and 2.0.0 vs 1.5.0 gives true.
                return Integer.parseInt(versionLocal[0]) >= Integer.parseInt(versionStore[0]);
            }
        } else {
            return false;
        }
    }

    /**
     * A null or empty str is turned into an empty string, so setText never receives null.
     */
    public static void setName(String str, TextView textView){
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
        } else {
            textView.setText(str);
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts the
     * system request through the fragment and returns false at once. The user's answer arrives
     * later in the fragment's onRequestPermissionsResult with the given requestCode, so callers
     * must retry their work there.
     */
    public static boolean checkGrantFilePermission (Fragment fragment, int requestCode) {
        int permissionResult = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionResult != PackageManager.PERMISSION_GRANTED) {

            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            }

            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

            return false;
        } else {
            return true;
        }
    }


    /**
     * Activity variant of the same check; the answer comes back to the activity's
     * onRequestPermissionsResult under requestCode.
     */
    public static boolean checkGrantFilePermission (Activity activity, int requestCode) {
        int permissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionResult != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            }

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

            return false;

        } else {
            return true;
        }
    }


    /**
     * If any one of camera, read storage or write storage is missing, all three are requested
     * together. A caller therefore gets true only when every one is granted. On false it must wait
     * for the permission result callback before using the camera or files.
     */
    public static boolean checkGrantedCameraAndStoragePermission(Activity activity, int requestCode) {
        int cameraPermissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        int readExrenalStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraPermissionResult != PackageManager.PERMISSION_GRANTED ||
                readExrenalStorage != PackageManager.PERMISSION_GRANTED ||
                writeExternalStorage != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {}
            else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {}
            else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {}

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

            return false;

        } else {
            return true;
        }
    }


    /**
     * Returns true when READ_EXTERNAL_STORAGE is held; otherwise it requests that single
     * permission and returns false.
     */
    public static boolean checkGrantedGalleryPermission(Activity activity, int requestCode) {
        int cameraPermissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (cameraPermissionResult == PackageManager.PERMISSION_GRANTED) {
            return true;

        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {}

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);

            return false;
        }
    }


    /**
     * Joins the items by appending a comma after each, then removes the final comma with
     * replaceLast. So [a, b] gives "a,b" and an empty list gives "".
     */
    public static String buildString(ArrayList<String> arrlString) {
        String result = "";
        Iterator<String> iterator = arrlString.iterator();
        while (iterator.hasNext()) {
            result += iterator.next() + ",";
        }

        return replaceLast(result, ",", "");
    }

    /**
     * Replaces only the last occurrence, found with lastIndexOf, and returns the input unchanged
     * when substring is absent. For example, ("a,b,", ",", "") gives "a,b".
     */
    public static String replaceLast(String string, String substring, String replacement) {
        int index = string.lastIndexOf(substring);
        if (index > -1) {
            return string.substring(0, index) + replacement + string.substring(index + substring.length(), string.length());
        }
        return string;
    }


    /**
     * Creates a new FolderNameInputFilter bound to the context on every call, so each field that
     * uses it gets its own instance.
     */
    public static InputFilter getInputFilter (Context context) {
        InputFilter filterLetter = new FolderNameInputFilter(context);

        return filterLetter;
    }


    /**
     * A product counts as valid only when its price string is non-empty and not exactly "0". Text
     * such as "0.0" or "00" passes, because the test compares strings, not numbers.
     */
    public static boolean checkProductState(CartItem product) {
        String price = product.getPrice();

        if (TextUtils.isEmpty(price) || "0".equals(price)) {

            return false;
        }

        return true;
    }


    ////////////////////////////// 멀티 색 Text ////////////////////////////////

    public static SpannableStringBuilder changeTextStyle(String keyWord, String text, int color, int absoluteSize, boolean isBold) {

        // Styles the first occurrence of keyWord, or the whole text when keyWord is null. It
        // applies the colour, an optional size in dp (skipped when absoluteSize is -1), and either
        // bold or the sans-serif-thin family. For text "Total 500" and keyWord "500" the spans
        // cover indexes 6 to 9. If keyWord is absent, indexOf gives -1 and setSpan rejects the
        // negative start with an exception that reaches the caller.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        int startIndex = 0;
        int endIndex = 0;

        if (keyWord != null) {

            startIndex = text.indexOf(keyWord);
            endIndex = startIndex +keyWord.length();
        } else {

            startIndex = 0;
            endIndex = text.length();
        }

        builder.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (absoluteSize != -1) {
            // The true flag makes AbsoluteSizeSpan read the size as dip rather than pixels.
            builder.setSpan(new AbsoluteSizeSpan(absoluteSize, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isBold) {

            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {

            builder.setSpan(new TypefaceSpan("sans-serif-thin"), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }


    /**
     * Applies colors.get(i) to the first occurrence of keyWord.get(i). The two lists are paired by
     * index, so colors needs at least as many entries as keyWord. A keyword that does not occur
     * gives a start of -1 and an exception from setSpan.
     */
    public static SpannableStringBuilder changeTextStyle(String sourceString, ArrayList<String> keyWord, ArrayList<Integer> colors) {

        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);

        String text = null;

        int startIndex = 0;
        int endIndex = 0;

        for(int i = 0 ; i < keyWord.size() ; i++) {

            text = keyWord.get(i);

            // A null keyword leaves startIndex and endIndex as set by the previous iteration. Its
            // colour then lands on the prior keyword's range, or on the empty range 0..0 in the
            // first iteration.
            if(text != null) {

                startIndex = sourceString.indexOf(text);
                endIndex = startIndex + text.length();
            }

            builder.setSpan(new ForegroundColorSpan(colors.get(i)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return builder;
    }


    /**
     * Works like the first overload but sets INCLUSIVE_INCLUSIVE spans, skips the colour when
     * color is -1, and applies no size or thin font. Because -1 is also the int value of opaque
     * white, white cannot be requested here. A target that does not occur makes setSpan throw; the
     * empty catch absorbs it and the text comes back without that style.
     */
    public static SpannableStringBuilder changeTextStyle(String sourceString, String target, int color, boolean isBold) {

        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);

        try {
            int startIndex;
            int endIndex;

            if (target != null) {

                startIndex = sourceString.indexOf(target);
                endIndex = startIndex + target.length();
            } else {

                startIndex = 0;
                endIndex = sourceString.length();
            }

            if (color != -1) {
                builder.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (isBold) {

                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {

        }

        return builder;
    }


    /**
     * Colours every non-overlapping occurrence of keyWord. endIndex carries the absolute end of
     * the previous match, so adding it to the index found in the remaining substring turns a
     * relative position back into a position in sourceString. Traced for "a-b-c" and "-": the
     * first pass finds 1 and sets end 2, and ss becomes "b-c". The second pass finds 1 + 2 = 3; ss
     * becomes "c" and the loop stops.
     */
    public static SpannableStringBuilder changeAllTextStyle(String sourceString, String keyWord, int color) {

        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);

        int startIndex = 0;
        int endIndex = 0;

        try {

            String ss = sourceString;

            // An empty keyword would match at the same position forever, so isEmpty stops it
            // before the first pass. A null keyword throws here, and the catch returns the builder
            // unstyled.
            while (!keyWord.isEmpty() && ss.contains(keyWord)) {

                startIndex = ss.indexOf(keyWord) + endIndex;
                endIndex = startIndex + keyWord.length();

                Logger.d("start=%d, end=%d", startIndex, endIndex);

                if (color != -1) {
                    builder.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // Stops once a match ends at the last character, since no text remains to search
                // and substring would give an empty string anyway.
                if (endIndex >= sourceString.length()) break;

                ss = sourceString.substring(endIndex, sourceString.length());

                Logger.d("end=%d, sourceString.length=%d, s=%s", endIndex, sourceString.length(), ss);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder;
    }

    /**
     * Works in two passes. The first styles each regex match of patternString as the first
     * changeTextStyle overload does. The second deletes each match of removeTag from the styled
     * builder, turning a match that contains "||" into a newline. Finally a single trailing line
     * separator, if present, is dropped. Any exception, such as an invalid pattern, is swallowed,
     * and the builder is returned as far as it got.
     */
    public static SpannableStringBuilder changeTextStyleByPattern(String patternString, String removeTag, String sourceString, int color, int absoluteSize, boolean isBold) {

        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);

        try {

            Pattern patternModel = Pattern.compile(patternString);
            Matcher matcherModel = patternModel.matcher(sourceString);

            int start = 0;
            int end = 0;

            while (matcherModel.find()) {

                start = matcherModel.start();
                end = matcherModel.end();

                Logger.d("match=%s", matcherModel.group());

                // Spans are set before tags are removed because SpannableStringBuilder.replace
                // moves and shrinks existing spans with the edited text. Styling afterwards would
                // require recomputing the offsets.
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (absoluteSize != -1) {
                    builder.setSpan(new AbsoluteSizeSpan(absoluteSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (isBold) {

                    builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {

                    builder.setSpan(new TypefaceSpan("sans-serif-thin"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            Logger.d("total=%s", builder);

            Pattern pattern = Pattern.compile(removeTag);

            Matcher matcher = pattern.matcher(builder);

            while (matcher.find()) {

                String ss = matcher.group();

                String s = "";

                if (ss.contains("||")) {
                    s = "\n";
                }

                builder.replace(matcher.start(), matcher.end(), s);
                // The matcher is rebuilt after each replace because the builder's length and
                // content have changed, so the old matcher's positions no longer fit the text;
                // each new search starts again at index 0.
                matcher = pattern.matcher(builder);
            }

            Logger.d("remove tag=%s", builder);

            // Compares the last character with the system line separator, which on Android is
            // "\n", the same character inserted for "||". An empty builder makes charAt throw, and
            // the catch returns it as is.
            if (System.getProperty("line.separator").equals(String.valueOf(builder.charAt(builder.length() - 1)))) {
                builder.replace(builder.length() - 1, builder.length(), "");
            }

            Logger.d("remove separator=%s", builder);
        } catch (Exception e) {

        }

        return builder;
    }


    /**
     * Maps three characters: each | to /, each $ to :, and each ^ to a comma. All three are regex
     * metacharacters, hence the character classes and the escape. For "a|b$c^d" the result is
     * "a/b:c,d"; a null argument throws NullPointerException.
     */
    public static String changeDescription(String s) {

        s = s.replaceAll("[|]", "/");
        s = s.replaceAll("[$]", ":");
        s = s.replaceAll("\\^", ",");

        return s;
    }

    ////////////////////////////// screen shot 저장 ///////////////////////////////////////////////

    // 전체 화면
    public static boolean onSavePageAllScreenShot(WebView webView, final Context context, int webViewHeight) {
        // Draws the WebView's captured Picture into an ARGB_8888 bitmap, writes it at JPEG quality
        // 100 to a new timestamped file in PICTURE_DIR, and requests a media scan. A positive
        // webViewHeight replaces the picture's own height, so content below it is cut off. Returns
        // false when the capture or the write throws.
        boolean result = true;

        try {

            Picture picture = webView.capturePicture();

            Bitmap bitmap = null;

            try {

                if (webViewHeight > 0) {

                    // ARGB_8888 takes four bytes per pixel, so a 1080 by 10000 capture needs about
                    // 43 MB.
                    bitmap = Bitmap.createBitmap(picture.getWidth(), webViewHeight, Bitmap.Config.ARGB_8888);
                } else {

                    bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(bitmap);

                picture.draw(canvas);
            } catch (Exception ex) {

                // A failure here leaves bitmap null. The later compress call then throws, and the
                // catch below reports false.
                ex.toString();
            }

            File path = new File(PICTURE_DIR);
            if (!path.exists()) path.mkdirs();
            // The file name is the current time in milliseconds, so each save gets a new name
            // unless two happen within the same millisecond.
            String fileName = PICTURE_DIR + "/" + System.currentTimeMillis() + ".jpg";

            File file = new File(fileName);
            try {
                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);

                // The inner try/finally closes the stream even when compress throws.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100, fos);
                } finally {
                    fos.close();
                }

                // The scan is requested only after the stream is closed, so the file is complete
                // when it is handed over.
                new MediaScanHelper(context).startScan(fileName);

            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }  catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {

                // Recycling frees the pixel memory at once; the bitmap must not be used after this
                // point.
                if (bitmap != null) {

                    bitmap.recycle();
                }

                webView.destroyDrawingCache();
            }

        } catch (Exception e) {

            e.printStackTrace();

            result = false;

        }

        return result;
    }


    // 커스텀 화면
    public static boolean captureMyRecyclerView(Context context, RecyclerView view, View bottomLayout, HashMap<Integer, Bitmap> imgCache, int startPosition) {

        // Captures from startPosition to the adapter's last index by delegating to the full
        // overload. getAdapter() is dereferenced directly here, so a RecyclerView without an
        // adapter throws NullPointerException instead of returning false.
        return captureMyRecyclerView(context, view, bottomLayout, startPosition, view.getAdapter().getItemCount() - 1, imgCache);
    }


    /**
     * Rebuilds the list off-screen as one tall image. A header, one freshly bound view per row,
     * the footer banner and bottomLayout are each measured at the RecyclerView's width and
     * rendered into their drawing caches. The caches are stored under consecutive string keys "0",
     * "1", ..., stacked top to bottom on a gray canvas, and saved as a JPEG in PICTURE_DIR. The
     * row loop runs from startPosition inclusive to endPosition exclusive. Returns false when
     * there is no adapter or any step throws.
     */
    public static boolean captureMyRecyclerView(Context context, RecyclerView view, View bottomLayout, int startPosition, int endPosition, HashMap<Integer, Bitmap> imgCache) {

        boolean result = true;

        Bitmap bitmap = null;
        int bitmapCount = 1;
        int imgCacheIdx = 0;

        RecyclerView.Adapter adapter = view.getAdapter();

        if (adapter != null) {

            // The swap lets callers pass the range in either order.
            if (startPosition > endPosition) {

                int tmp = startPosition;
                startPosition = endPosition;
                endPosition = tmp;
            }

            try {

                Paint paint = new Paint();

                // LruCache's sizeOf is not overridden, so each bitmap counts as one unit and this
                // value limits the number of entries. A 256 MB heap gives 262144 KB / 8 = 32768
                // entries.
                final int maxMemory = (int)(Runtime.getRuntime().maxMemory()/1024);

                final int cacheSize = maxMemory/8;

                androidx.collection.LruCache<String, Bitmap> bmCache = new androidx.collection.LruCache<>(cacheSize);

                // Inflated without a parent, so it is measured and laid out by hand below instead
                // of by a window.
                View captureHeaderView = LayoutInflater.from(context).inflate(R.layout.item_screenshot_header, null, false);

                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);

                DisplayMetrics dm = context.getResources().getDisplayMetrics();

                // The header gets a fixed height of 43 dp, which is 129 px at density 3.
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, dm);

                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);

                captureHeaderView.measure(widthMeasureSpec, heightMeasureSpec);

                captureHeaderView.layout(0, 0, captureHeaderView.getMeasuredWidth(), captureHeaderView.getMeasuredHeight());

                captureHeaderView.setDrawingCacheEnabled(true);
                captureHeaderView.buildDrawingCache();

                int height = 0;

                if (captureHeaderView.getDrawingCache() != null) {

                    // Key "0" is the header. Rows start at 1, matching bitmapCount's initial
                    // value, so the draw loop's 0..size-1 order follows insertion order.
                    bmCache.put(String.valueOf(0), captureHeaderView.getDrawingCache());

                    height += captureHeaderView.getMeasuredHeight();
                }

                int typeCnt = 0;

                for (int i = startPosition; i < endPosition; i++) {

                    typeCnt = adapter.getItemViewType(i);

                    // Each row gets a new holder, created and bound by hand, so the rows currently
                    // on screen are not changed by the capture.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(view, typeCnt);

                    adapter.onBindViewHolder(holder, i);

                    // An UNSPECIFIED height lets each row take its natural height, which is then
                    // added to the running total.
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                    Object tag = holder.itemView.getTag();

                    // Rows tagged with a CartItem are product rows. Before drawing, their checkbox
                    // and delete buttons are hidden, and the count controls are swapped for a
                    // plain capture count.
                    if (tag instanceof CartItem) {

                        ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.cart_product_image);

                        holder.itemView.findViewById(R.id.cart_product_checkbox).setVisibility(View.GONE);

                        if (holder.itemView.findViewById(R.id.btn_item_del) != null && holder.itemView.findViewById(R.id.btn_item_del_1) != null) {

                            holder.itemView.findViewById(R.id.btn_item_del).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.btn_item_del_1).setVisibility(View.GONE);
                        }

                        if (holder.itemView.findViewById(R.id.product_count_capture_layout) != null) {

                            // This assumes product_count_layout exists whenever
                            // product_count_capture_layout does, and that such a holder is a
                            // CartProductHolder.
                            holder.itemView.findViewById(R.id.product_count_layout).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.product_count_capture_layout).setVisibility(View.VISIBLE);

                            CartItem cartItem = (CartItem)tag;

                            int count = cartItem.getCartCount();

                            String s = String.valueOf(count);

                            ((CartProductHolder)holder).count_capture.setText(s);
                        }

                        // imgCache is keyed by the order of product rows within this capture,
                        // starting at 0, not by adapter position. A missing entry falls back to
                        // the happy_pc drawable.
                        if (imgCache.get(imgCacheIdx) != null) {

                            imageView.setImageBitmap(imgCache.get(imgCacheIdx));
                        } else {

                            imageView.setImageResource(R.drawable.happy_pc);
                        }

                        imgCacheIdx++;
                    }

                    // The cache is built after every view change so the captured bitmap shows the
                    // hidden buttons and the capture count.
                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();

                    Bitmap drawingCache = holder.itemView.getDrawingCache();

                    if (drawingCache != null) {

                        // A row whose drawing cache is null is skipped and adds no height, keeping
                        // keys and total height in step.
                        bmCache.put(String.valueOf(bitmapCount), drawingCache);

                        height += holder.itemView.getMeasuredHeight();
                        bitmapCount++;
                    }
                }

                View captureFooterView = LayoutInflater.from(context).inflate(R.layout.item_screenshot_footer, null, false);

                final ImageView footerImageView = captureFooterView.findViewById(R.id.img_capture_bottom_banner);

                // The one-element array lets FooterBannerLoader pass its bitmap back from another
                // thread. join both waits for the loader and makes its write visible here, so the
                // banner load blocks the calling thread.
                final Bitmap[] bitmaps = new Bitmap[1];
                Thread screenShotThread = new FooterBannerLoader(bitmaps);

                screenShotThread.start();

                try {
                    screenShotThread.join();

                    footerImageView.setImageBitmap(bitmaps[0]);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                captureFooterView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                captureFooterView.layout(0, 0, captureFooterView.getMeasuredWidth(), captureFooterView.getMeasuredHeight());

                captureFooterView.setDrawingCacheEnabled(true);
                captureFooterView.buildDrawingCache();

                if (captureFooterView.getDrawingCache() != null) {

                    // The next key is taken from the current entry count, continuing the 0, 1, 2
                    // sequence after the rows.
                    bmCache.put(String.valueOf(bmCache.size()), captureFooterView.getDrawingCache());
                    height += captureFooterView.getMeasuredHeight();
                }

                bottomLayout.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                bottomLayout.layout(0, 0, bottomLayout.getMeasuredWidth(), bottomLayout.getMeasuredHeight());

                bottomLayout.requestLayout();

                bottomLayout.setDrawingCacheEnabled(true);
                bottomLayout.buildDrawingCache();

                if (bottomLayout.getDrawingCache() != null) {
                    bmCache.put(String.valueOf(bmCache.size()), bottomLayout.getDrawingCache());
                    height += bottomLayout.getMeasuredHeight();
                }

                // The height is the sum of every piece that produced a cache, so the canvas fits
                // them exactly when stacked.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                // The gray fill shows wherever a piece is narrower than the canvas or transparent.
                canvas.drawColor(ContextCompat.getColor(context, R.color.gray));

                int top = 0;

                // Pieces are drawn in key order, each directly under the previous one, and each
                // cache bitmap is recycled right after it is drawn.
                for (int i = 0; i < bmCache.size(); i++) {

                    Bitmap cacheBitmap = bmCache.get(String.valueOf(i));

                    canvas.drawBitmap(cacheBitmap, 0, top, paint);

                    top += cacheBitmap.getHeight();

                    cacheBitmap.recycle();
                }

                File path = new File(PICTURE_DIR);
                if (!path.exists()) path.mkdirs();
                String fileName = PICTURE_DIR + "/" + System.currentTimeMillis() + ".jpg";

                File file = new File(fileName);

                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);

                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100, fos);
                } finally {
                    fos.close();
                }

                new MediaScanHelper(context).startScan(fileName);
            } catch (Exception e) {

                e.printStackTrace();

                result = false;

            } finally {

                // The combined bitmap is recycled in every case. Only the RecyclerView and
                // bottomLayout caches are destroyed here, not those of the header, rows or footer.
                if (bitmap != null) {

                    bitmap.recycle();
                }

                view.destroyDrawingCache();

                bottomLayout.destroyDrawingCache();
            }
        } else {
            return false;
        }

        return result;
    }


    /**
     * Shows a dialog that cannot be cancelled, with the message from resId. The positive button is
     * handled by MoveSettingListener and the negative one by EmptyDialogClickListener. The message
     * text size is changed after show() because the dialog's message TextView only exists once the
     * dialog has been shown.
     */
    public static void showMoveSettingDialog(Activity activity, int resId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(activity, R.style.Estimate_Dialog_Text));

        builder.setTitle(activity.getString(R.string.app_name));

        builder.setMessage(activity.getString(resId));

        builder.setCancelable(false);

        builder.setPositiveButton(activity.getString(R.string.app_setting), new MoveSettingListener(activity));

        builder.setNegativeButton(activity.getString(R.string.cancel), new EmptyDialogClickListener());

        AlertDialog dialog =  builder.show();

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);

        // 16 dip is applied in place of the size given by the dialog theme.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }


    /**
     * Opens the Matisse image picker for up to maxSelect images. It locks the picker to portrait,
     * numbers the selected items, and loads thumbnails through Glide at 0.85 scale. The chosen
     * images come back to the activity's onActivityResult under requestCode.
     */
    public static void showMultiPickerGallery(Activity activity, int maxSelect, int requestCode) {

        com.zhihu.matisse.Matisse.from(activity)
                .choose(com.zhihu.matisse.MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(maxSelect)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(requestCode);
    }


    /**
     * Returns false without touching the clipboard for null or empty text. API 11 and above use
     * ClipData with the label "text"; older versions use the text-only ClipboardManager.
     */
    public static boolean clipboardCopy(Context context, String text) {

        if (TextUtils.isEmpty(text)) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText("text", text);

            clipboard.setPrimaryClip(clip);
        } else {

            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            clipboard.setText(text);
        }

        return true;
    }

    /**
     * Takes the SHA-1 of the first signing certificate and encodes it in Base64. trim removes the
     * newline that Base64.DEFAULT appends. Returns null when there is no signature or any step
     * throws.
     */
    public static String getHashKey(Context context) {

        String key = null;

        try {

            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            Signature[] signatures = pInfo.signatures;

            if (signatures.length > 0) {

                Signature sig = signatures[0];

                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");

                messageDigest.update(sig.toByteArray());

                key = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);

                Logger.e("hash key=" + key);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return key != null ? key.trim() : key;
    }


    /**
     * Builds the dialog without showing it, so the caller decides when to show it. It cannot be
     * dismissed by back or an outside touch, which leaves only the reinstall button
     * (ReinstallListener) and the close button (FinishActivityClickListener).
     */
    public static AlertDialog rootedAlert(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getString(R.string.app_name))
                .setMessage(activity.getString(R.string.app_rooted))
                .setPositiveButton(activity.getString(R.string.reinstall), new ReinstallListener(activity))
                .setNegativeButton(activity.getString(R.string.close), new FinishActivityClickListener(activity))
                .setCancelable(false);

        return builder.create();
    }


    public static String getHttpImageUrl(String url) {

        if (TextUtils.isEmpty(url) == false && url.startsWith("http") == false) {

            if (url.startsWith("//")) {
                url = "http:" + url;
            } else {
                url = "http://" + url;
            }
        }
        return url;
    }

    /**
     * Runs TempFileDeleter on a new thread and returns at once. The catch covers only a failure to
     * start the thread, not errors inside the deletion itself.
     */
    public static void clearWriteImageCache(Context context) {
        try {
            new Thread(new TempFileDeleter(context)).start();
        } catch (Exception e){
            Logger.e("clearWriteImageCache error");
        }

    }
}
