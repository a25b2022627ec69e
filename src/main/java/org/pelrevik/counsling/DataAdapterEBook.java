/*
 * Shows e-book entries in a RecyclerView with download, open and share actions per row. Binding
 * fills the name, brief and 1-based number and attaches listeners. It then scans
 * Downloads/uploadFiles for a file matching the third '/'-segment of the entry's path and, on a
 * match, hides download and shows open and share. Every click first copies the row's path, name
 * and brief into static fields. Download starts DownloadServiceEBook without extras. Open hands
 * the local file to a PDF viewer through a chooser and falls back to a PDF reader's store listing
 * when no viewer starts.
 */
package org.pelrevik.counsling;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import org.pelrevik.eanmapp.training.R;
import org.pelrevik.eanmapp.training.Utilities;

public class DataAdapterEBook extends RecyclerView.Adapter<DataAdapterEBook.ViewHolder> {
    private ArrayList<CounsellingVideosApi> items;
    private Context context;
    /**
     * Last clicked row's title, brief and path, overwritten on each click. They are static, so
     * they outlive the adapter and other classes can read them.
     */
    static String strVideoTitle = "";
    static String strVideoBrief = "";
    public static String strFileName = "";

    public DataAdapterEBook(ArrayList<CounsellingVideosApi> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    /**
     * Shared by all rows and set to the same folder on every bind. The open listener reads it when
     * clicked.
     */
    File sdCardRoot;
    String strName;

    @Override
    public DataAdapterEBook.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.counselling_row, parent, false);
        DataAdapterEBook.ViewHolder viewHolder = new DataAdapterEBook.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DataAdapterEBook.ViewHolder holder, final int position) {
        holder.tv_name.setText(items.get(position).getFile_name());
        holder.tv_api_level.setText(items.get(position).getBrief());
        // Displays position plus one, e.g. "3" for position 2.
        holder.textView_count.setText("" + (position + 1));
        holder.iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without a network only a message is shown and the previous selection stays.
                    // Exceptions are printed and swallowed.
                    if (Utilities.isNetworkAvailable(context)) {
                        strFileName = items.get(position).getFile_path().toString();
                        strVideoTitle = items.get(position).getFile_name().toString();
                        strVideoBrief = items.get(position).getBrief().toString();
                        // The service intent carries no extras, so the fields assigned just above
                        // are the only record of the chosen file.
                        startDownload();
                    } else {
                        Toast.makeText(context.getApplicationContext(), R.string.lb_ma_pcyi, Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Updates the shared selection even though sharing itself only needs the path.
                strFileName = items.get(position).getFile_path().toString();
                strVideoTitle = items.get(position).getFile_name().toString();
                strVideoBrief = items.get(position).getBrief().toString();
                Toast.makeText(context, "Watch" + strFileName, Toast.LENGTH_SHORT).show();
                Log.e("Path 1", strFileName);
                // Expects at least three segments, e.g. "/books/c.pdf" gives index 2 "c.pdf", the
                // name under uploadFiles.
                String[] strSplit = strFileName.split("/");
                File sdCardRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles");
                String strFinalPath = sdCardRoot.toString() + "/" + strSplit[2];
                // The authority must match a FileProvider declared as packageName plus
                // ".fileprovider", and the file must lie in a path it exposes, or getUriForFile
                // throws.
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(strFinalPath));

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("audio/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Lets the receiving app read the content URI for this share.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(sharingIntent, "Share Sound File"));
            }
        });
        holder.iv_watch.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   strFileName = items.get(position).getFile_path().toString();
                                                   strVideoTitle = items.get(position).getFile_name().toString();
                                                   strVideoBrief = items.get(position).getBrief().toString();
                                                   // Same third-segment rule as in sharing:
                                                   // "/books/c.pdf" opens uploadFiles/c.pdf.
                                                   String[] strSplit = strFileName.split("/");
                                                   String strPlayFile = strSplit[2];
                                                   Intent intend = new Intent(Intent.ACTION_VIEW);
                                                   // Uses the sdCardRoot field from the latest bind,
                                                   // which points to the same folder as every other
                                                   // bind.
                                                   File file = new File(sdCardRoot + "/" + strPlayFile);
                                                   intend.setDataAndType(Uri.fromFile(file), "application/pdf");
                                                   // Keeps the viewer out of the back stack once the
                                                   // user leaves it.
                                                   intend.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                   // Wraps the view intent so the user picks the app
                                                   // and the chooser, not this adapter, selects the
                                                   // handler.
                                                   Intent intent = Intent.createChooser(intend, "Open File");
                                                   try {
                                                       context.startActivity(intent);
                                                   } catch (ActivityNotFoundException e) {
                                                       // No PDF viewer installed: offer one from the store
                                                       Uri uri = Uri.parse("market://details?id=com.adobe.reader&hl=en");
                                                       // The market: scheme is handled by an installed
                                                       // store app, if there is one.
                                                       Intent newIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                       // NEW_TASK allows starting the store from a context
                                                       // that is not an Activity. Combined with
                                                       // MULTIPLE_TASK, it opens a separate task.
                                                       newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                               Intent.FLAG_ACTIVITY_NEW_TASK |
                                                               Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                                       try {
                                                           context.startActivity(newIntent);
                                                       } catch (ActivityNotFoundException e2) {
                                                           // When no app handles market:, the same listing is
                                                           // opened as a web URL.
                                                           context.startActivity(new Intent
                                                                   (Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.adobe.reader&hl=en")));
                                                       }
                                                   }

                                               }
                                           }
        );

        // Resolved again on each bind, so the open listener and the scan below share one folder.
        sdCardRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles");
        // mkdir creates only uploadFiles, not missing parent folders, and its result is not
        // checked.
        if (!sdCardRoot.exists()) {
            sdCardRoot.mkdir();
        }

        // Show watch/share instead of download when the file is already on disk
        File[] files = sdCardRoot.listFiles();
        // Substitutes an empty array when listFiles returns null, so a missing or unreadable
        // folder leaves the icons as inflated.
        for (File f : files != null ? files : new File[0]) {
            if (f.isFile()) {
                String path = f.toString();
                Log.e("path:", path);
                int pos = path.lastIndexOf("/");
                // Keeps the text after the last '/', e.g. ".../uploadFiles/c.pdf" gives "c.pdf".
                String name = path.substring(pos + 1, path.length());
                // Reads this row's path locally, leaving the static selection set by the last
                // click for the download service.
                String strRowPath = items.get(position).getFile_path().toString();
                String[] strSplit = strRowPath.split("/");
                strName = strSplit[2];
                // Matching ignores case, so "C.PDF" on disk counts for a path ending in "c.pdf".
                if (name.equalsIgnoreCase(strName)) {
                    Log.e("eBook V:", name + " - " + items.get(position).getFile_path().toString());
                    // Icons are switched only toward open and share, never back. The per-position
                    // view type below keeps that state with its row.
                    holder.iv_download.setVisibility(View.GONE);
                    holder.iv_watch.setVisibility(View.VISIBLE);
                    holder.shareImageView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        TextView textView_count;
        private TextView tv_api_level;
        private ImageView iv_download;
        private ImageView iv_watch;
        private ImageView imageViewFileType;
        private ImageView shareImageView;

        /**
         * Looks up the row views once per holder. The bind then only sets their text, listeners
         * and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            textView_count = (TextView) itemView.findViewById(R.id.textView_count);
            tv_api_level = (TextView) itemView.findViewById(R.id.tv_api_level);
            iv_download = (ImageView) itemView.findViewById(R.id.downloadImageView);
            iv_watch = (ImageView) itemView.findViewById(R.id.watchImageView);
            imageViewFileType = (ImageView) itemView.findViewById(R.id.imageViewFileType);
            shareImageView = (ImageView) itemView.findViewById(R.id.shareImageView);
            imageViewFileType.setBackgroundResource(R.drawable.video_counselling_small);
        }
    }

    /**
     * Starts DownloadServiceEBook. The file to fetch is known only from the static selection.
     */
    private void startDownload() {
        Intent intent = new Intent(context, DownloadServiceEBook.class);
        context.startService(intent);
    }
}
