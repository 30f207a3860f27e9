// Stand-in for stark.common.basic.event.EventStatProxy (maker's ad/statistics service): does nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The real service would fill the given container with an ad and count the event. Here there is
 * no service: the container is left as it is.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
