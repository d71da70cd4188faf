// Stand-in for androidx.viewbinding (not served here): the one method that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
