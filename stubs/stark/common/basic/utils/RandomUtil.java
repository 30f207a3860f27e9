// Stand-in for stark.common.basic.utils.RandomUtil (maker's library): random picks from a list.
package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RandomUtil {

    /**
     * n items at distinct positions of list, in random order; all of them (shuffled) when the
     * list holds fewer. A null list gives an empty one.
     */
    public static <T> List<T> randomGetItems(List<T> list, int n) {
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.shuffle(copy);
        return n < copy.size() ? new ArrayList<>(copy.subList(0, Math.max(n, 0))) : copy;
    }

    /**
     * item plus n others drawn from list (entries equal to item are left out), shuffled, so item
     * sits at a random position. Fewer others when the list has fewer.
     */
    public static <T> List<T> randomGetItems(List<T> list, T item, int n) {
        List<T> others = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                if (!Objects.equals(t, item)) {
                    others.add(t);
                }
            }
        }
        List<T> result = randomGetItems(others, n);
        result.add(item);
        Collections.shuffle(result);
        return result;
    }
}
