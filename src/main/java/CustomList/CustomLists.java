package CustomList;

import android.app.Activity;

/**
 * The language rows: the same rows as CustomList_2.
 */
public class CustomLists extends CustomList_2 {

    public CustomLists(Activity context, String[] texts, Integer[] imageId) {
        super(context, texts, imageId);
    }
}
