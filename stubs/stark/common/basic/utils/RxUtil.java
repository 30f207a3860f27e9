// Stand-in for stark.common.basic.utils.RxUtil (maker's library): background work, result on the main thread.
package stark.common.basic.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    private static final String TAG = "RxUtil";

    public interface Callback<T> {
        /** Runs on an io worker thread; hands results on with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread, once for each value emitted. */
        void accept(T t);
    }

    /**
     * Starts the work at once. A failure in either method is logged and ends the stream.
     */
    public static <T> Disposable create(@NonNull Callback<T> callback) {
        return Observable.<T>create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, throwable -> Log.e(TAG, "task failed", throwable));
    }
}
