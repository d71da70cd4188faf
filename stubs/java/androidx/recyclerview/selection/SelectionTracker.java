// Stand-in for androidx recyclerview-selection (not served here): a multiple selection of a RecyclerView's rows by
// key. A long press selects the row under it; while something is selected, a tap selects or unselects its row.
// Those touches do not reach the row's own click listener.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Built directly from a list and its lookup, unlike the library's SelectionTracker, which is
 * abstract and is made through SelectionTracker.Builder with a key provider and a storage
 * strategy.
 */
public class SelectionTracker<K> {

    /** Hears each change of the selection. */
    public interface Observer {
        void onSelectionChanged();
    }

    private final Set<K> selection = new LinkedHashSet<>();
    private final RecyclerView recyclerView;
    private final ItemDetailsLookup<K> detailsLookup;
    private Observer observer;
    private boolean consumeGesture;

    public SelectionTracker(RecyclerView recyclerView, ItemDetailsLookup<K> detailsLookup) {
        this.recyclerView = recyclerView;
        this.detailsLookup = detailsLookup;
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                consumeGesture = toggle(event);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                consumeGesture = !selection.isEmpty() && toggle(event);
                return consumeGesture;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    consumeGesture = false;
                }
                detector.onTouchEvent(event);
                return consumeGesture && event.getActionMasked() == MotionEvent.ACTION_UP;
            }
        });
    }

    private boolean toggle(MotionEvent event) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(event);
        if (details == null || details.getSelectionKey() == null) {
            return false;
        }
        K key = details.getSelectionKey();
        if (!selection.remove(key)) {
            selection.add(key);
        }
        onChanged();
        return true;
    }

    private void onChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (observer != null) {
            observer.onSelectionChanged();
        }
    }

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    public boolean isSelected(K key) {
        return key != null && selection.contains(key);
    }

    public Set<K> getSelection() {
        return new LinkedHashSet<>(selection);
    }

    /**
     * Notifies the adapter and the observer even when nothing was selected, whereas the library's
     * clearSelection returns a boolean and notifies only when there was a selection.
     */
    public void clearSelection() {
        selection.clear();
        onChanged();
    }
}
