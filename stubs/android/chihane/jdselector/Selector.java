// Stand-in for chihane.jdselector.Selector (JDSelector library, 4-argument provideData fork),
// written from the app's calls: walks `deep` levels through the DataProvider. A tab row shows the
// entry chosen on each level (tap a tab to choose again there) and a list shows the current
// level. Choosing on the last level, or reaching a level with no entries, hands the chosen path
// to the SelectedListener.
package chihane.jdselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Selector {

    private static final int COLOR_CHOSEN = Color.parseColor("#E4393C");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final Context context;
    private final int deep;
    private final List<List<ISelectAble>> levels = new ArrayList<>();
    private final ISelectAble[] chosen;
    private final int[] chosenPositions;
    /** Level whose list is on screen. */
    private int shownLevel;

    private DataProvider dataProvider;
    private SelectedListener selectedListener;

    private final LinearLayout view;
    private final LinearLayout tabs;
    private final LevelAdapter listAdapter = new LevelAdapter();

    public Selector(Context context, int deep) {
        this.context = context;
        this.deep = deep;
        this.chosen = new ISelectAble[deep];
        this.chosenPositions = new int[deep];
        for (int i = 0; i < deep; i++) {
            levels.add(new ArrayList<ISelectAble>());
        }
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        ListView list = new ListView(context);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choose(shownLevel, position);
            }
        });
        view.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        updateTabs();
    }

    public View getView() {
        return view;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        request(0, 0, 0);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void request(final int level, int preId, int position) {
        dataProvider.provideData(level, preId, position, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                receive(level, data);
            }
        });
    }

    private void receive(int level, List<ISelectAble> data) {
        if ((data == null || data.isEmpty()) && level > 0) {
            // Nothing below the entry chosen above: the path ends there.
            finish(level - 1);
            return;
        }
        // A copy: the provider may refill the same list for the next level.
        levels.get(level).clear();
        if (data != null) {
            levels.get(level).addAll(data);
        }
        show(level);
    }

    private void choose(int level, int position) {
        ISelectAble item = levels.get(level).get(position);
        chosen[level] = item;
        chosenPositions[level] = position;
        for (int i = level + 1; i < deep; i++) {
            chosen[i] = null;
            levels.get(i).clear();
        }
        if (level + 1 >= deep) {
            finish(level);
        } else {
            request(level + 1, item.getId(), position);
        }
    }

    private void finish(int lastLevel) {
        show(lastLevel);
        ArrayList<ISelectAble> path = new ArrayList<>();
        for (int i = 0; i <= lastLevel; i++) {
            path.add(chosen[i]);
        }
        if (selectedListener != null) {
            selectedListener.onAddressSelected(path);
        }
    }

    private void show(int level) {
        shownLevel = level;
        listAdapter.notifyDataSetChanged();
        updateTabs();
    }

    private void updateTabs() {
        tabs.removeAllViews();
        for (int i = 0; i <= shownLevel && i < deep; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setText(chosen[i] != null ? chosen[i].getName() : "请选择");
            tab.setTextColor(i == shownLevel ? COLOR_CHOSEN : COLOR_TEXT);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!levels.get(level).isEmpty()) {
                        show(level);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private class LevelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levels.get(shownLevel).size();
        }

        @Override
        public ISelectAble getItem(int position) {
            return levels.get(shownLevel).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            tv.setPadding(dp(16), dp(12), dp(16), dp(12));
            tv.setText(getItem(position).getName());
            boolean isChosen = chosen[shownLevel] != null && chosenPositions[shownLevel] == position;
            tv.setTextColor(isChosen ? COLOR_CHOSEN : COLOR_TEXT);
            return tv;
        }
    }
}
