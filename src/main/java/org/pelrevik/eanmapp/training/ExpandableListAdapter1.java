/*
 * Supplies the two-level drawer list. Headers come from a list by position, and each header's
 * children come from a map keyed by that header object. Group and child rows each inflate their
 * own layout only when no row is given for reuse. fill then sets the icon and name on every call,
 * so a reused row always shows the current item.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Navigation drawer of Home and MenuActivity: each group is a menu entry, and its children (Data
 * entry, Work plan, RCH register, ...) are the screens under it. Every row shows the item's icon
 * and name.
 */
public class ExpandableListAdapter1 extends BaseExpandableListAdapter {

	private Context _context;
	private ArrayList<Item> _listDataHeader;
	/**
	 * Children are looked up by the header object itself. A header missing from the map has no
	 * children, and getChildrenCount reports 0 for it.
	 */
	private HashMap<Item, List<Item>> _listDataChild;

	public ExpandableListAdapter1(Context context, ArrayList<Item> listDataHeader,
			HashMap<Item, List<Item>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition);
	}

	/**
	 * Ids are plain positions, which is why hasStableIds reports false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// A reused row keeps its views; fill then replaces both its icon and its title.
		if (convertView == null) {
			convertView = LayoutInflater.from(_context).inflate(R.layout.drawer_list_item,
					parent, false);
		}
		fill(convertView, (Item) getChild(groupPosition, childPosition));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<Item> children = _listDataChild.get(_listDataHeader.get(groupPosition));
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return _listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return _listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(_context).inflate(R.layout.drawer_list_group,
					parent, false);
		}
		fill(convertView, (Item) getGroup(groupPosition));
		return convertView;
	}

	/**
	 * Both views are set every time, so nothing from the row's previous item survives.
	 */
	private void fill(View row, Item item) {
		((ImageView) row.findViewById(R.id.drawer_icon)).setImageResource(item.getImgId());
		((TextView) row.findViewById(R.id.drawer_title)).setText(item.getItemName());
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
