/*
 * Inflates grid_item through ArrayAdapter and turns each Item into a text cell with its drawable
 * above the title.
 */
package com.pelnotix.hulk.avengers.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnotix.hulk.avengers.R;

import java.util.List;

/**
 * Shows each grid entry as its picture, found by its drawable name, above its title.
 */
public class GridsAdapter extends ArrayAdapter<Item> {

    public GridsAdapter(Context context, List<Item> items) {
        super(context, R.layout.grid_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) super.getView(position, convertView, parent);
        Item item = getItem(position);
        cell.setText(item.title);
        // getIdentifier looks the drawable up by name at run time and returns 0 for an unknown
        // name; a 0 resource here leaves the cell with no top drawable instead of failing.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, getContext().getResources()
                .getIdentifier(item.picture, "drawable", getContext().getPackageName()), 0, 0);
        return cell;
    }
}
