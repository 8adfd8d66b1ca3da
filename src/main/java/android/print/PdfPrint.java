package android.print;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zalremex.stockinventory.Utility.AppConstants;

import java.io.File;
import java.io.IOException;

/**
 * Writes what a PrintDocumentAdapter (a WebView's print adapter) lays out into a PDF file, without
 * the system print dialog. It sits in package android.print because the adapter's
 * LayoutResultCallback and WriteResultCallback constructors are not public in the SDK.
 *
 * Used by AppConstants.createWebPrintJob / createWebPrintJobfile: the layout runs with the given
 * attributes, all pages are written to the target, then the progress view is hidden and, when
 * asked, the PDF is shared through the app's FileProvider.
 */
public class PdfPrint {

    private static final String AUTHORITY = "com.zalremex.stockinventory.provider";

    private final PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * A file for the PDF named fileName (".pdf" added when missing) in the public
     * Documents/Stock Inventory folder that GeneratedReportsActivity lists, as a file Uri.
     */
    public static Uri getFileUri(Context context, String fileName) {
        File rootFile = new File(AppConstants.getPublicPDFRootPath());
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        String name = fileName.endsWith(".pdf") ? fileName : fileName + ".pdf";
        File file = new File(rootFile, name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /**
     * Lays out and writes every page of printAdapter into uri (a file Uri, or a content Uri the
     * app may write). progressView is hidden when the write ends, fails or is cancelled; with
     * share set, a finished PDF is offered through ACTION_SEND as application/pdf.
     */
    public void print(final Activity activity, final PrintDocumentAdapter printAdapter, final Uri uri,
                      final View progressView, final boolean share) {
        if (printAdapter == null || uri == null) {
            hide(progressView);
            return;
        }
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor descriptor = open(activity, uri);
                if (descriptor == null) {
                    hide(progressView);
                    return;
                }
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor,
                        new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                super.onWriteFinished(pages);
                                close(descriptor);
                                hide(progressView);
                                if (share) {
                                    sharePdf(activity, uri);
                                }
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(descriptor);
                                hide(progressView);
                            }

                            @Override
                            public void onWriteCancelled() {
                                close(descriptor);
                                hide(progressView);
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                hide(progressView);
            }

            @Override
            public void onLayoutCancelled() {
                hide(progressView);
            }
        }, new Bundle());
    }

    private static ParcelFileDescriptor open(Context context, Uri uri) {
        try {
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                return context.getContentResolver().openFileDescriptor(uri, "rwt");
            }
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private static void sharePdf(Activity activity, Uri uri) {
        try {
            Uri shareUri = uri;
            if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                shareUri = FileProvider.getUriForFile(activity, AUTHORITY, new File(uri.getPath()));
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
