package com.dorromex.mfts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.util.MapUtils;
import com.dorromex.mfts.view.home.MainActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Small view helpers shared by the order and goods tests. */
public final class ScreenHelp {

    /**
     * Static helpers only.
     */
    private ScreenHelp() {
    }

    /** The first view of the class in the tree (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        // The root itself counts. Depth first, so a match nested in an early child wins over a
        // later sibling.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main screen as the host opens it after login, with the permissions it asks for held. */
    public static MainActivity openMain(Application app) {
        // Granted before setup(), which runs the screen's create and resume.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The view showing exactly this text, or null. */
    public static View findText(View view, String text) {
        // Whole-text, case-sensitive match. EditText and Button are TextViews too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out at phone width and returns the row view at the position. */
    public static View row(EasyRecyclerView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        // 1080 px wide exactly, with height unspecified so every row is laid out. Unlaid rows have
        // no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // A position that was not bound gives null here and a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view, then lets the main looper run (ButterKnife re-enables clicks there). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps the entry at the position in the list of the latest dialog (action sheet, address selector). */
    public static void chooseInDialog(int position) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // No view is passed. The id is the position.
        list.performItemClick(null, position, position);
        idle();
    }

    /** The order as WorkFragment gets it from transport_index (needs a logged-in driver). */
    public static OrderItemModel order(String transportId) {
        // Blocks on the calling thread. Without a stored token the server does not return the
        // driver's orders.
        for (OrderItemModel m : Api.getDefault().transport_index(MapUtils.createMap()).toBlocking().first().getData()) {
            if (m.getTransport_id().equals(transportId)) {
                return m;
            }
        }
        // Fails the test at once, not with a later NullPointerException.
        throw new AssertionError("no order " + transportId);
    }

    /** Taps a step cell of the step images list (group row, then the cell inside it). */
    public static void tapStep(View stepImagesList, int group, int child) {
        // Each group row holds its own list of cells.
        EasyRecyclerView steps = find(row((EasyRecyclerView) stepImagesList, group), EasyRecyclerView.class);
        click(row(steps, child));
    }

    /** Writes a real 64x48 JPEG photo. */
    public static File jpeg(File file) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // The square keeps the picture from being one flat colour.
        img.getGraphics().fillRect(8, 8, 20, 20);
        // The file must have a parent directory, or getParentFile() is null.
        file.getParentFile().mkdirs();
        ImageIO.write(img, "jpg", file);
        return file;
    }
}
