/*
 * Shows audio entries in a RecyclerView and gives each row download, play and share actions. Each
 * bind fills a counselling_row with the entry's name, brief and 1-based number and attaches the
 * listeners. It then scans Downloads/uploadFiles for a file named like the entry and, on a match,
 * swaps the download icon for play and share. Every click first copies the row's path, name and
 * brief into static fields. The download click then starts DownloadServiceAudio without extras, so
 * those fields are the only record of the chosen file.
 */
package org.pelrevik.counsling;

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

public class DataAdapterAudio extends RecyclerView.Adapter<DataAdapterAudio.ViewHolder> {
    private ArrayList<CounsellingVideosApi> items;
    private Context context;
    /**
     * Title, brief and path of the last clicked row. They are static, so the selection outlives
     * this adapter and other classes can read it, and each click overwrites it.
     */
    static String strVideoTitle = "";
    static String strVideoBrief = "";
    public static String strFileName = "";

    public DataAdapterAudio(ArrayList<CounsellingVideosApi> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    /**
     * Downloads/uploadFiles, reassigned on every bind. The play listener reads it at click time,
     * after the bind that set it has finished.
     */
    File sdCardRoot;
    /**
     * Scratch field that holds the file name extracted for the current row during the scan.
     */
    String strName;

    @Override
    public DataAdapterAudio.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.counselling_row, parent, false);
        DataAdapterAudio.ViewHolder viewHolder = new DataAdapterAudio.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DataAdapterAudio.ViewHolder holder, final int position) {
        holder.tv_name.setText(items.get(position).getFile_name());
        holder.tv_api_level.setText(items.get(position).getBrief());
        // Shows the 1-based row number, e.g. position 0 displays "1".
        holder.textView_count.setText("" + (position + 1));
        holder.iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without a network the selection is left unchanged and only a message
                    // appears. Any exception in this listener is printed and swallowed.
                    if (Utilities.isNetworkAvailable(context)) {
                        strFileName = items.get(position).getFile_path().toString();
                        strVideoTitle = items.get(position).getFile_name().toString();
                        strVideoBrief = items.get(position).getBrief().toString();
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

                strFileName = items.get(position).getFile_path().toString();
                strVideoTitle = items.get(position).getFile_name().toString();
                strVideoBrief = items.get(position).getBrief().toString();
                Toast.makeText(context, "Watch" + strFileName, Toast.LENGTH_SHORT).show();
                Log.e("Path 1", strFileName);
                // Expects at least three '/'-separated segments: "/media/a.mp3" splits into "",
                // "media" and "a.mp3", so index 2 is the stored file name.
                String[] strSplit = strFileName.split("/");
                File sdCardRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles");
                String strFinalPath = sdCardRoot.toString() + "/" + strSplit[2];
                // The file is shared as a content:// URI of the app's FileProvider.
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(strFinalPath));

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("audio/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Grants the app picked in the chooser read access to this URI for the share.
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
                                                   String[] strSplit = strFileName.split("/");
                                                   String strPlayFile = strSplit[2];
                                                   Intent intent = new Intent();
                                                   intent.setAction(android.content.Intent.ACTION_VIEW);
                                                   File file = new File(sdCardRoot + "/" + strPlayFile);
                                                   intent.setDataAndType(Uri.fromFile(file), "audio/mp3");
                                                   context.startActivity(intent);
                                               }
                                           }
        );
        // Resolved on each bind, so the play listener and the scan below use the same folder.
        sdCardRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles");

        // mkdir creates only the last level, uploadFiles, and its result is ignored.
        if (!sdCardRoot.exists()) {
            sdCardRoot.mkdir();
        }

        // Show watch/share instead of download when the file is already on disk
        File[] files = sdCardRoot.listFiles();
        // listFiles returns null when the folder is absent or unreadable. The empty array leaves
        // the icons as inflated.
        if (files == null) {
            files = new File[0];
        }
        for (File f : files) {
            if (f.isFile()) {
                String path = f.toString();
                // Takes the text after the last '/', e.g. ".../uploadFiles/a.mp3" gives "a.mp3",
                // and compares it case-insensitively with the row's third path segment.
                int pos = path.lastIndexOf("/");
                String name = path.substring(pos + 1, path.length());
                strName = items.get(position).getFile_path().toString();
                String[] strSplit = strName.split("/");
                strName = strSplit[2];
                // Icons switch only toward play and share, never back. Per-position view types
                // keep a holder from carrying that state into another row.
                if (name.equalsIgnoreCase(strName)) {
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

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            textView_count = (TextView) itemView.findViewById(R.id.textView_count);
            tv_api_level = (TextView) itemView.findViewById(R.id.tv_api_level);
            iv_download = (ImageView) itemView.findViewById(R.id.downloadImageView);
            iv_watch = (ImageView) itemView.findViewById(R.id.watchImageView);
            imageViewFileType = (ImageView) itemView.findViewById(R.id.imageViewFileType);
            shareImageView = (ImageView) itemView.findViewById(R.id.shareImageView);
            // Gives every row of this adapter the audio icon.
            imageViewFileType.setBackgroundResource(R.drawable.audio_counselling_small);
        }
    }

    /**
     * Starts DownloadServiceAudio. Which file to fetch is known only from the static selection.
     */
    private void startDownload() {
        Intent intent = new Intent(context, DownloadServiceAudio.class);
        context.startService(intent);
    }
}
