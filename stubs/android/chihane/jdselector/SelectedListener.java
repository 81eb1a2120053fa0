// Stand-in for chihane.jdselector.SelectedListener (JDSelector library), written from the app's
// implementation: receives the entries chosen on each level, first level first.
package chihane.jdselector;

import java.util.ArrayList;

public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
