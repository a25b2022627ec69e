/*
 * Shows video entries in a RecyclerView with download, watch and share actions per row. Binding
 * fills the name, brief and 1-based number and attaches listeners. It then scans
 * Downloads/uploadFiles for a file named like the third '/'-segment of the entry's path and, on a
 * match, hides download and shows watch and share. Every click first copies the row's path, name
 * and brief into static fields. Download then starts DownloadServiceVideo without extras, and
 * watch passes the path to VideoPlayerActivity.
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

public class DataAdapterVideo extends RecyclerView.Adapter<DataAdapterVideo.ViewHolder> {
    private ArrayList<CounsellingVideosApi> items;
    private Context context;
    /**
     * Selection of the last clicked row. It is static, so it survives the adapter and can be read
     * from other classes, and each click replaces it.
     */
    static String strVideoTitle = "";
    static String strVideoBrief = "";
    public static String strFileName = "";

    public DataAdapterVideo(ArrayList<CounsellingVideosApi> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    /**
     * Downloads/uploadFiles, set again on every bind.
     */
    File sdCardRoot;
    String strName;

    @Override
    public DataAdapterVideo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.counselling_row, parent, false);
        DataAdapterVideo.ViewHolder viewHolder = new DataAdapterVideo.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DataAdapterVideo.ViewHolder holder, final int position) {
        holder.tv_name.setText(items.get(position).getFile_name());
        holder.tv_api_level.setText(items.get(position).getBrief());
        // Row number shown from 1, e.g. position 4 displays "5".
        holder.textView_count.setText("" + (position + 1));
        holder.iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When the network check fails, the selection is not changed and only a
                    // message is shown. Exceptions are printed, not rethrown.
                    if (Utilities.isNetworkAvailable(context)) {
                        strFileName = items.get(position).getFile_path().toString();
                        strVideoTitle = items.get(position).getFile_name().toString();
                        strVideoBrief = items.get(position).getBrief().toString();
                        // The intent has no extras, so the service can learn the file only from
                        // the static fields set above.
                        startDownload();
                    } else {
                        Toast.makeText(context.getApplicationContext(), R.string.lb_ma_pcyi, Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.iv_watch.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Watching does not require a local copy: the
                                                   // server-side file_path itself goes to the player as
                                                   // the "videoUrl" extra.
                                                   strFileName = items.get(position).getFile_path().toString();
                                                   strVideoTitle = items.get(position).getFile_name().toString();
                                                   strVideoBrief = items.get(position).getBrief().toString();
                                                   Toast.makeText(context, "Watch" + strFileName, Toast.LENGTH_SHORT).show();
                                                   Log.e("Path 1", strFileName);
                                                   Intent goToFull = new Intent(context, VideoPlayerActivity.class);
                                                   goToFull.putExtra("videoUrl", strFileName);
                                                   context.startActivity(goToFull);
                                               }
                                           }
        );
        holder.shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                strFileName = items.get(position).getFile_path().toString();
                strVideoTitle = items.get(position).getFile_name().toString();
                strVideoBrief = items.get(position).getBrief().toString();
                Toast.makeText(context, "Watch" + strFileName, Toast.LENGTH_SHORT).show();
                Log.e("Path 1", strFileName);
                String[] strSplit = strFileName.split("/");
                // A local variable that shadows the field. The shared file is uploadFiles plus the
                // path's third segment, e.g. "/videos/b.mp4" gives uploadFiles/b.mp4.
                File sdCardRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles");
                String strFinalPath = sdCardRoot.toString() + "/" + strSplit[2];
                // The authority must match a FileProvider declared as packageName plus
                // ".fileprovider", and the file must lie in a path it exposes, or getUriForFile
                // throws.
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(strFinalPath));

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("audio/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Grants the chosen app read access to this URI for the share.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(sharingIntent, "Share Sound File"));
            }
        });
        // Resolved on each bind, so the scan below always looks in the same folder.
        sdCardRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles");

        // mkdir creates only the uploadFiles level, and its result is ignored.
        if (!sdCardRoot.exists()) {
            sdCardRoot.mkdir();
        }

        // Show watch/share instead of download when the file is already on disk
        File[] files = sdCardRoot.listFiles();
        // listFiles gives null for a missing or unreadable folder. The empty array then leaves the
        // icons as inflated.
        if (files == null) {
            files = new File[0];
        }
        for (File f : files) {
            if (f.isFile()) {
                // Catching inside the loop means one failing comparison, such as a path with fewer
                // than three segments, does not stop the scan of the remaining files.
                try {
                    String path = f.toString();
                    Log.d("path:", path);
                    int pos = path.lastIndexOf("/");
                    // Text after the last '/', e.g. ".../uploadFiles/b.mp4" gives "b.mp4".
                    String name = path.substring(pos + 1, path.length());
                    Log.d("name:", name);
                    strName = items.get(position).getFile_path().toString();
                    Log.d("strName:", strName);
                    String[] strSplit = strName.split("/");
                    strName = strSplit[2];
                    // Case-insensitive match on the file name alone, so a file with the same name
                    // from another entry also counts.
                    if (name.equalsIgnoreCase(strName)) {
                        // Only ever switches toward watch and share. The per-position view type
                        // keeps that state from reaching other rows.
                        holder.iv_download.setVisibility(View.GONE);
                        holder.iv_watch.setVisibility(View.VISIBLE);
                        holder.shareImageView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
            imageViewFileType.setBackgroundResource(R.drawable.video_counselling_small);
        }
    }

    /**
     * Starts DownloadServiceVideo, which gets no extras from this call.
     */
    private void startDownload() {
        Intent intent = new Intent(context, DownloadServiceVideo.class);
        context.startService(intent);
    }
}
