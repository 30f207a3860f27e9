package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.stark.ve.VideoEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

/**
 * Application: initialises utilcode and the video editing engine that VideoFormatActivity uses.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first so utilcode helpers such as ToastUtils and FragmentUtils have the
        // application context.
        Utils.init(this);
        // VideoFormatActivity casts the engine back to EpVideoEditor before compressing.
        VideoEditor.engine = new EpVideoEditor(this);
    }
}
