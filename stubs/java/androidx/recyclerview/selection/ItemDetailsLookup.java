// Stand-in for androidx recyclerview-selection (not served here): what a list tells the selection of the row
// under a touch.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** A row: its position and the key it is selected by (null for a row that cannot be selected). */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }

    /** The row under the touch, or null. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent event);
}
