/*
 * Binds each row of a notifications cursor to a list item, showing the title, message and
 * submission date. The status column picks the read or unread icon and label. All fields are
 * filled by hand in bindView, and newView only inflates the given layout.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class NotificationBaseAdapter extends SimpleCursorAdapter {

    private LayoutInflater inflater = null;
    Context context;
    private DBAdapter mydb;
    boolean isEdit;
    int ageCol, mobileCol, adharCol, bankCol, hnameCol, rchIdCol, rchSrNoCol, nameCol;
    private int layout;

    public NotificationBaseAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.context = context;
        mydb = DBAdapter.getInstance(context);
        this.layout = layout;

        inflater = LayoutInflater.from(context);

    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Returns the adapter itself, so it can be chained onto the constructor, as
     * NotificationsActivity does.
     */
    public NotificationBaseAdapter setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflating with a null parent means the item root's layout parameters from XML are not
        // applied.
        return inflater.inflate(layout, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The superclass binds only the views listed in from/to. NotificationsActivity passes
        // empty arrays, so this call fills nothing and every view is set below.
        super.bindView(view, context, cursor);
        int pos = cursor.getPosition();
        ViewHolder holder;

        // A new holder is built on every bind and never stored in the view's tag, so each
        // findViewById lookup repeats for every row.
        holder = new ViewHolder();
        holder.tv_title = (TextView) view.findViewById(R.id.tv_item_notification_heading);
        holder.tv_desc = (TextView) view.findViewById(R.id.tv_item_notification_info);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_item_notification_time);
        holder.iv_logo = (ImageView) view.findViewById(R.id.iv_item_notification_logo);
        holder.iv_status = (ImageView) view.findViewById(R.id.iv_item_notification_status);
        holder.read_or_unread = (TextView) view.findViewById(R.id.read_or_unread);

        // getColumnIndex returns -1 for a missing column, so the cursor must supply title,
        // push_message, push_submission_date, status and the _id column that CursorAdapter
        // requires.
        holder.tv_title.setText(cursor.getString(cursor.getColumnIndex("title")));
        holder.tv_desc.setText(cursor.getString(cursor.getColumnIndex("push_message")));
        holder.tv_time.setText(cursor.getString(cursor.getColumnIndex("push_submission_date")));
        Log.e("Push Id", "" + cursor.getString(cursor.getColumnIndex("_id")));
        // status 0 means the notification has not been read yet
        if (cursor.getInt(cursor.getColumnIndex("status")) == 0) {
            // Any status other than 0, such as the 1 written when a row is tapped, takes the read
            // branch.
            holder.iv_status.setImageDrawable(context.getResources().getDrawable(R.drawable.unread_new));
            holder.read_or_unread.setText(context.getString(R.string.unread));
        } else {
            holder.iv_status.setImageDrawable(context.getResources().getDrawable(R.drawable.read_new));
            holder.read_or_unread.setText(context.getString(R.string.read));
        }
    }


    public class ViewHolder {
        TextView tv_title, tv_desc, tv_time, read_or_unread;
        ImageView iv_logo, iv_status;
    }
}
