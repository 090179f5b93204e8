/*
 * Lets a fragment pick receipt images, then shrinks them and Base64-encodes them for a callback
 * the caller supplies. The constructor registers four activity-result launchers with the fragment,
 * each answered by a PhotoPickerResultCallback that is told apart by an index, and
 * showPickerDialog opens a bottom sheet that starts a pick. Picked URIs, which getUris can pull
 * out of a ClipData, go to compressAndReturn. It drops files over the size limit and decodes each
 * remaining one twice through decodeBitmap, bounds first and then a scaled bitmap. It then
 * JPEG-compresses and encodes each image and hands at most maxCount (uri, Base64) pairs to
 * onResult. maxCount is shared state that showPickerDialog overwrites before each pick.
 */
package app.popup;

import android.content.pm.PackageManager;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.util.Base64;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import app.common.base.BaseFragment;
import app.picker.PhotoPickerBottomSheet;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import app.util2.DocumentUtils;
import com.v9.app.domain.type.FileSizeType;
import com.v9.app.domain.type.PhotoPickerType;
import com.selvenia.v9.R;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import app.screen.ScreenSize;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AttachmentPicker {

    public final BaseFragment fragment;
    /**
     * Upper bound on how many encoded images reach onResult; every showPickerDialog call replaces
     * it, so the value set by that call applies to the pick it starts.
     */
    public int maxCount = 3;
    /**
     * Limit checked in compressAndReturn against the file size divided by 1024; it is set once in
     * the constructor to FileSizeType.MB(10) and is also used to format the oversize alert text.
     */
    public final FileSizeType maxSize;
    /**
     * Built with index 0; showPickerDialog gives its bottom sheet a separate instance built with
     * index 1.
     */
    public final PhotoPickerLauncher dialogListener = new PhotoPickerLauncher(this, 0);

    public int titleRes = R.string.banking_select_receipt;
    public PhotoPickerType pickerType;
    /**
     * Receives the list of Pair(uri, Base64 string) from compressAndReturn; it is called even when
     * that list is empty, but not when the fragment has no context.
     */
    public final Function1 onResult;

    /**
     * JPEG quality on the 0–100 scale, passed to Bitmap.compress for every image.
     */
    public final int jpegQuality = 80;
    /**
     * The constructor assigns these four fields in a different order from their declarations:
     * permissionLauncher uses the RequestPermission contract with callback index 0, and
     * pickPhotoLauncher, pickFileLauncher and takePhotoLauncher use StartActivityForResult with
     * indices 1, 2 and 3.
     */
    public final ActivityResultLauncher pickPhotoLauncher;
    public final ActivityResultLauncher pickFileLauncher;
    public final ActivityResultLauncher takePhotoLauncher;
    public final ActivityResultLauncher permissionLauncher;

    public Uri pendingUri;

    /**
     * All registrations run here because AndroidX lets a fragment call registerForActivityResult
     * only while it is being set up; calling it once the fragment is past its created state throws
     * IllegalStateException, so the picker must be built during fragment initialization.
     */
    public AttachmentPicker(BaseFragment fragment, Function1 onResult) {
        maxSize = new FileSizeType.MB(10);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.onResult = onResult;
        ActivityResultLauncher pickPhoto = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PhotoPickerResultCallback(this, 0));
        // The string in each check is only the message used if registration returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pickPhoto, "fragment.registerForActi\u2026}\n            }\n        }");
        permissionLauncher = pickPhoto;
        ActivityResultLauncher pickFile = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoPickerResultCallback(this, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pickFile, "fragment.registerForActi\u2026)\n            }\n        }");
        pickPhotoLauncher = pickFile;
        ActivityResultLauncher takePhoto = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoPickerResultCallback(this, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(takePhoto, "fragment.registerForActi\u2026}\n            }\n        }");
        pickFileLauncher = takePhoto;
        ActivityResultLauncher pickFiles = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoPickerResultCallback(this, 3));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pickFiles, "fragment.registerForActi\u2026}\n            }\n        }");
        takePhotoLauncher = pickFiles;
    }

    /**
     * Readies the picker for one pick and shows the chooser sheet. The tag lookup keeps a second
     * sheet from stacking when one is already in the child fragment manager, for example after a
     * quick double tap; maxCount is still updated in that case.
     */
    public static void showPickerDialog(AttachmentPicker picker, int maxCount) {
        picker.maxCount = maxCount;
        picker.titleRes = R.string.banking_select_receipt;
        PhotoPickerLauncher launcher = new PhotoPickerLauncher(picker, 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picker.fragment, "<this>");
        FragmentManager childFragmentManager = picker.fragment.getChildFragmentManager();
        if (childFragmentManager != null && childFragmentManager.findFragmentByTag("ChoosePhotoDialogFragment") == null) {
            PhotoPickerBottomSheet photoPickerBottomSheet = new PhotoPickerBottomSheet();
            photoPickerBottomSheet.dismissListener = launcher;
            photoPickerBottomSheet.show(childFragmentManager, "ChoosePhotoDialogFragment");
        }
    }

    /**
     * Turns picked URIs into (uri, Base64 JPEG) pairs. A null URI, an oversized file or an image
     * that fails to decode is skipped. Oversized files are counted and reported in one alert after
     * the loop, not one per file. Every valid image is encoded before take trims the list, so with
     * maxCount 3 and five valid images all five are decoded and only the first three, in input
     * order, are returned.
     */
    public final void compressAndReturn(List uris, PhotoPickerType source) {
        Context context = this.fragment.getContext();
        // Without a context nothing can be read, and onResult is not called at all.
        if (context == null) {
            return;
        }
        ArrayList results = new ArrayList();
        int oversized = 0;
        Iterator iterator = uris.iterator();
        while (iterator.hasNext()) {
            Uri uri = (Uri) iterator.next();
            if (uri != null) {
                // Files failing this size test are only counted and never decoded; the size is
                // divided by 1024 before it is compared with maxSize.getFileSize().
                if (((double) DocumentUtils.getFileSize(context, uri)) / 1024.0d > this.maxSize.getFileSize()) {
                    oversized++;
                } else {
                    // The screen size is the target box that the sample size shrinks the image
                    // toward.
                    Point screenSize = ScreenSize.getScreenSize(context);
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // First pass only reads the image bounds
                    opts.inJustDecodeBounds = true;
                    decodeBitmap(context, source, uri, opts);
                    int inSampleSize = 1;
                    int maxWidth = screenSize.x;
                    int maxHeight = screenSize.y;
                    int rawHeight = opts.outHeight;
                    int rawWidth = opts.outWidth;
                    // The sample size is the larger of the two rounded ratios, and the screen is
                    // measured as if rotated to match the image. A portrait 3000x4000 image on a
                    // 1080x2400 screen gives round(4000/2400)=2 and round(3000/1080)=3, so 3. The
                    // same image in landscape compares its height 3000 with 1080 and its width
                    // 4000 with 2400, again giving 3. An image that fits keeps 1.
                    if (rawHeight > maxHeight || rawWidth > maxWidth) {
                        int heightRatio;
                        int widthRatio;
                        if (rawHeight > rawWidth) {
                            heightRatio = kotlin.math.MathKt.roundToInt((float) rawHeight / maxHeight);
                            widthRatio = kotlin.math.MathKt.roundToInt((float) rawWidth / maxWidth);
                        } else {
                            heightRatio = kotlin.math.MathKt.roundToInt((float) rawHeight / maxWidth);
                            widthRatio = kotlin.math.MathKt.roundToInt((float) rawWidth / maxHeight);
                        }
                        inSampleSize = Math.max(heightRatio, widthRatio);
                    }
                    // BitmapFactory rounds an inSampleSize that is not a power of two down to one,
                    // so 3 decodes at half size per side.
                    opts.inSampleSize = inSampleSize;
                    opts.inJustDecodeBounds = false;
                    // Second pass decodes the pixels; a null result drops this URI without any
                    // alert.
                    Bitmap decoded = decodeBitmap(context, source, uri, opts);
                    if (decoded != null) {
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        decoded.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outStream);
                        byte[] bytes = outStream.toByteArray();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "stream.toByteArray()");
                        // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output.
                        String encoded = Base64.encodeToString(bytes, 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(bytes, Base64.DEFAULT)");
                        results.add(new Pair(uri, encoded));
                    }
                }
            }
        }
        // One alert covers every oversized file in this batch; the valid images are still
        // returned.
        if (oversized > 0) {
            String str1 = context.getString(R.string.alert_max_attachement_size_desc_format, String.valueOf(this.maxSize.getSize()), this.maxSize.getSizeName());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str1, "context.getString(\n     \u2026zeName,\n                )");
            String errorTitle = context.getString(R.string.alert_max_attachement_size);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorTitle, "context.getString(R.stri\u2026ert_max_attachement_size)");
            app.util.Alerts.showAlertDialog(context, str1, errorTitle, null, null, null);
        }
        // take keeps the first maxCount entries in input order and copes with fewer; a maxCount of
        // 0 yields an empty list.
        List encodedResults = CollectionsKt.take(results, maxCount);
        this.onResult.invoke(encodedResults);
    }

    /**
     * Decodes one URI with the caller's options, so the same call serves the bounds-only pass,
     * which returns null and fills outWidth/outHeight, and the real decode. PhotoLibrary URIs are
     * resolved to a file path through the "_data" column. ChooseFile and TakePhoto URIs are read
     * as a content stream that try-with-resources closes, and any other type returns null. Any
     * exception, checked or not, leaves through rethrow unchanged.
     */
    public static Bitmap decodeBitmap(Context context, PhotoPickerType pickerType, Uri uri, BitmapFactory.Options opts) {
        try {
            switch (pickerType) {
                case PhotoLibrary:
                    String[] columns = {"_data"};
                    Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
                    // A null cursor means the resolver could not query the URI, and null is
                    // returned.
                    if (cursor != null) {
                        String filePath;
                        try {
                            cursor.moveToFirst();
                            int index = cursor.getColumnIndex(columns[0]);
                            filePath = cursor.getString(index);
                            // A null path makes this check throw, so that case surfaces as an
                            // exception rather than a null bitmap.
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filePath, "cursor.getString(columnIndex)");
                        } finally {
                            // Closes the cursor even when reading the column throws; the path is
                            // decoded only after the close.
                            cursor.close();
                        }
                        return BitmapFactory.decodeFile(filePath, opts);
                    }
                    return null;
                case ChooseFile:
                case TakePhoto:
                    try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                        return BitmapFactory.decodeStream(stream, null, opts);
                    }
                default:
                    return null;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns false when the fragment is detached and has no context, whatever the grant state.
     */
    public final boolean hasPermission(String permission) {
        Context context = this.fragment.getContext();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects each clip item's URI in item order, presizing the list to the item count. An item
     * without a URI adds a null entry, which compressAndReturn skips, and an empty ClipData gives
     * an empty list.
     */
    public static ArrayList getUris(ClipData data) {
        IntRange range = RangesKt.until(0, data.getItemCount());
        ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = iterator.nextInt();
            ClipData.Item item = data.getItemAt(index);
            Uri uri = item.getUri();
            uris.add(uri);
        }
        return uris;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is; the
        // method never returns normally, and its return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
