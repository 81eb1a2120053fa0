// Stand-in for chihane.jdselector.DataProvider (JDSelector library, 4-argument provideData fork),
// written from the app's implementation: the Selector asks it for the entries of one level.
package chihane.jdselector;

import java.util.List;

public interface DataProvider {

    /**
     * @param currentDeep level asked for, 0 for the first
     * @param preId       id of the entry chosen on the level above (0 for the first level)
     * @param position    position of that entry in its level's list (0 for the first level)
     * @param receiver    takes the entries of the level
     */
    void provideData(int currentDeep, int preId, int position, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
