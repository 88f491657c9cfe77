package CustomList;

import android.app.Activity;

import java.util.Collections;

/**
 * Rows of CustomList_2 that all show the same image.
 */
public class CRBTList extends CustomList_2 {

    public CRBTList(Activity context, String[] texts, Integer image) {
        super(context, texts, Collections.nCopies(texts.length, image).toArray(new Integer[0]));
    }
}
