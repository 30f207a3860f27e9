package flc.ast;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's activities: the base activity plus the event/ad container hook.
 */
public abstract class BaseAc<VB extends ViewDataBinding> extends BaseNoModelActivity<VB> {

    /**
     * Hands the given container to the event statistics service.
     */
    protected void getStartEvent1(ViewGroup container) {
        // Passes this activity along with the container; what appears in it is up to
        // EventStatProxy.
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
