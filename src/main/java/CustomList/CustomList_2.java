/*
 * Builds list rows from the platform's one-line TextView layout and adds one drawable at each
 * row's left; CRBTList and CustomLists only supply the drawable ids.
 */
package CustomList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * List adapter: row i shows imageId[i] beside texts[i].
 */
public class CustomList_2 extends ArrayAdapter<String> {

    /**
     * Read only by row position, so it needs an entry for every text.
     */
    private final Integer[] imageId;

    public CustomList_2(Activity context, String[] texts, Integer[] imageId) {
        super(context, android.R.layout.simple_list_item_1, texts);
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, view, parent);
        // Zero ids leave the other three sides without a drawable.
        row.setCompoundDrawablesWithIntrinsicBounds(imageId[position], 0, 0, 0);
        row.setCompoundDrawablePadding(16);
        return row;
    }
}
