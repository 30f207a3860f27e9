// Stand-in for the maker's ResultCallback: the outcome of one API call, delivered on the main thread.
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback {

    void onResult(boolean success, String msg, @Nullable Object obj);
}
