/*
 * Fills list rows from a cursor of infant records. Each row shows a 1-based row number, a name
 * with a birth-order label before or after it, the mobile number, a date read from the "dob"
 * column, an optional death date and a thumbnail loaded from external storage. The constructor
 * looks up every column index once from the cursor it receives, and newView and bindView both read
 * through those cached indexes, so any later cursor needs the same column layout. CursorAdapter
 * calls newView for a fresh row and then bindView on it, and it calls bindView alone for recycled
 * rows, so bindView's output is what finally shows.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class LazyCursorAdapterInfantDeath extends SimpleCursorAdapter {

	/**
	 * Stored by the constructor. newView and bindView read their own context parameter, which
	 * shadows this field.
	 */
	private Context context;

	private int layout;

	private LayoutInflater inflater = null;

	/**
	 * One loader per adapter, shared by the thumbnail request of every row.
	 */
	public ImageLoader imageLoader;

	/**
	 * These are column indexes cached by the constructor. getColumnIndex returns -1 when the
	 * cursor lacks the column.
	 */
	int nameCol;

	int hnameCol;

	int eddCol;

	int dobCol;

	int slCol;

	int anc_check;

	int rchCol;

	int infantCol;

	/**
	 * These are the three death-date sources, tried in this order when a row's date line is
	 * filled. Only the last two are checked for -1 before they are read.
	 */
	int cDeathDate;
	int date_of_death;
	int date_of_death2;
	int anc1;

	int anc2;

	int anc3;

	int anc4;

	int anc5;

	int anc6;

	int anc7;

	int syncStatusCol;

	DBAdapter mydb;

	/**
	 * The cursor's columns are read at once, so c must not be null here.
	 */
	public LazyCursorAdapterInfantDeath(Context context, int layout, Cursor c,
			String[] from, int[] to) {

		super(context, layout, c, from, to);

		this.context = context;

		this.layout = layout;

		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);

		this.nameCol = c.getColumnIndex("cname");

		this.hnameCol = c.getColumnIndex("hname");

		// eddCol holds the index of the "dob" column and dobCol the index of the "mobile" column.
		// The rows show them under the dob and mobile labels.
		this.eddCol = c.getColumnIndex("dob");

		this.dobCol = c.getColumnIndex("mobile");

		this.slCol = c.getColumnIndex("_id");

		this.anc_check = c.getColumnIndex("anc_checkup");

		this.rchCol = c.getColumnIndex("mcts_id");

		this.infantCol = c.getColumnIndex("infant_no");
		this.cDeathDate = c.getColumnIndex("cdeath_date");
		this.date_of_death=c.getColumnIndex("date_of_death");
		// This reads a column named "death_of_death". It is -1 when the cursor has no such column,
		// and the fallback checks for that before reading it.
		this.date_of_death2 = c.getColumnIndex("death_of_death");

		syncStatusCol = c.getColumnIndex("sent");

	}

	/**
	 * Inflates the row layout without attaching it, because the list adds it itself. It then fills
	 * the row from getCursor(), which the adapter has already moved to this row's position.
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		final View v;

		v = inflater.inflate(layout, parent, false);

		Cursor c = getCursor();

		int position = cursor.getPosition();

		TextView tvName = (TextView) v.findViewById(R.id.name_entry); // name

		TextView tvEdd = (TextView) v.findViewById(R.id.edd_entry);

		TextView tvDob = (TextView) v.findViewById(R.id.dob_entry);

		TextView count = (TextView) v.findViewById(R.id.count);

		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);

		// Integer addition runs before concatenation, so position 4 gives 4 + 1 = 5 and the text
		// "5", not "41".
		count.setText(c.getPosition() + 1 + "");

		ImageView view = (ImageView) v.findViewById(R.id.sync_status);

		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);

		// The plain name is set first, so an infant_no outside 0 to 6 leaves just the name.
		tvName.setText(c.getString(nameCol));

		// Under the "hi" locale the birth-order string follows the name; otherwise it comes first.
		// For example, infant_no 2 gives name + " " + lb_lcai_sbo under "hi" and lb_lcai_sbo + " "
		// + name elsewhere, and 0 uses lb_irr_babyof.
		if (GlobalVariable.getInstance().getLocale().equalsIgnoreCase("hi")) {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fbo));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sbo));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_tbo));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fobo));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fibo));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sibo));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_irr_babyof));
			}

		} else {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(context.getResources().getString(R.string.lb_irr_babyof) + " " + c.getString(nameCol));
			}

		}

		// The label and the value are joined directly, with no space between them.
		tvDob.setText(context.getResources().getString(R.string.lb_lc_mob) + c.getString(dobCol));

		tvEdd.setText(context.getResources().getString(R.string.lb_lc_dob) + DBAdapter.strtodate(c.getString(eddCol)));

		// The row starts hidden. It is made visible only when a death date is shown.
		date_reg.setVisibility(View.GONE);
		// A non-null cdeath_date wins, but it is shown only when non-empty; an empty string leaves
		// the line hidden without trying the other columns. Only a null cdeath_date leads on to
		// date_of_death, or to death_of_death when the cursor has no date_of_death column.
		if (c.getString(cDeathDate) != null) {
			if (!c.getString(cDeathDate).equalsIgnoreCase("")) {
				date_reg.setText(context.getResources().getString(R.string.lb_rchcd_rchidnc_dod) + " : "
						+ DBAdapter.strtodate(c.getString(cDeathDate)));
				date_reg.setVisibility(View.VISIBLE);
			}
		}else {

            // death_of_death is read only when date_of_death is absent from the cursor. A present
            // but null or empty date_of_death leaves the line hidden.
            if (date_of_death != -1) {

                if (c.getString(date_of_death) != null) {
                    if (!c.getString(date_of_death).equalsIgnoreCase("")) {
                        date_reg.setText(
                                context.getResources().getString(R.string.lb_rchcd_rchidnc_dod) + " : " + DBAdapter.strtodate(c.getString(date_of_death)));
                        date_reg.setVisibility(View.VISIBLE);
                    }
                }

            } else if (date_of_death2 != -1) {

                if (c.getString(date_of_death2) != null)  {
                    if (!c.getString(date_of_death2).equalsIgnoreCase("")) {
						date_reg.setText(context.getResources().getString(R.string.lb_rchcd_rchidnc_dod)+" : "+DBAdapter.strtodate(c.getString(date_of_death2)));
						date_reg.setVisibility(View.VISIBLE);
					}
				}
            }
        }

		// The path is built from the row's _id, so _id 17 gives the external storage directory
		// followed by /ejan/17.jpg.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + c.getString(slCol)
				+ ".jpg";

		imageLoader.DisplayThumbnail(imgfile, thumb_image);

		return v;

	}

	/**
	 * Runs for each displayed row, whether just made by newView or recycled from an earlier
	 * position, so every view it touches must be set again here.
	 */
	@Override
	public void bindView(View v, Context context, Cursor c) {

		int position = c.getPosition();

		TextView tvName = (TextView) v.findViewById(R.id.name_entry); // name

		TextView tvEdd = (TextView) v.findViewById(R.id.edd_entry);

		TextView tvDob = (TextView) v.findViewById(R.id.dob_entry);

		TextView count = (TextView) v.findViewById(R.id.count);

		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);
		// This reset comes before the death-date check so that a recycled row which showed a date
		// for an earlier record hides it unless this record has one.
		date_reg.setVisibility(View.GONE);
		count.setText(c.getPosition() + 1 + "");

		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);

		ImageView view = (ImageView) v.findViewById(R.id.sync_status);

		// Uses the same naming rules as newView; the two copies must be kept in step when either
		// changes.
		tvName.setText(c.getString(nameCol));

		if (GlobalVariable.getInstance().getLocale().equalsIgnoreCase("hi")) {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fbo));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sbo));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_tbo));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fobo));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fibo));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sibo));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_irr_babyof));
			}

		} else {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(context.getResources().getString(R.string.lb_irr_babyof) + " " + c.getString(nameCol));
			}

		}

		tvDob.setText(context.getResources().getString(R.string.lb_lc_mob) + c.getString(dobCol));

		tvEdd.setText(context.getResources().getString(R.string.lb_lc_dob) + DBAdapter.strtodate(c.getString(eddCol)));

		// Uses the same precedence as newView: cdeath_date first, then date_of_death, then
		// death_of_death only when date_of_death is absent.
		if (c.getString(cDeathDate) != null) {
			if (!c.getString(cDeathDate).equalsIgnoreCase("")) {
				date_reg.setText(
						context.getResources().getString(R.string.lb_rchcd_rchidnc_dod) + " : " + DBAdapter.strtodate(c.getString(cDeathDate)));
				date_reg.setVisibility(View.VISIBLE);
			}
		}else {

            if (date_of_death != -1) {

                if (c.getString(date_of_death) != null) {
                    if (!c.getString(date_of_death).equalsIgnoreCase("")) {
                        date_reg.setText(
                                context.getResources().getString(R.string.lb_rchcd_rchidnc_dod) + " : "+DBAdapter.strtodate(c.getString(date_of_death)));
                        date_reg.setVisibility(View.VISIBLE);
                    }
                }

            } else if (date_of_death2 != -1) {

                if (c.getString(date_of_death2) != null)  {
                    if (!c.getString(date_of_death2).equalsIgnoreCase("")) {
						date_reg.setText(context.getResources().getString(R.string.lb_rchcd_rchidnc_dod)+" : "
									+DBAdapter.strtodate(c.getString(date_of_death2)));
						date_reg.setVisibility(View.VISIBLE);
					}
				}
            }
        }

		// Uses the same _id-based path as newView, handed to the row's reused ImageView.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + c.getString(slCol)
				+ ".jpg";

		imageLoader.DisplayThumbnail(imgfile, thumb_image);

	}

}
