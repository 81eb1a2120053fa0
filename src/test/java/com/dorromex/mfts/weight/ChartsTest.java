/*
 * Draws three custom chart views onto Recorder, a Canvas that logs arc, rectangle, circle and text
 * calls, and checks the logged numbers, colours and strings instead of pixels. draw lays a view
 * out at the given size only if it has no width yet, then calls View.draw with the recorder.
 * layout measures with EXACTLY specs, so the view gets exactly the width and height asked for.
 * Each Op copies the paint's colour at the moment of the call, so later colour changes on the same
 * Paint don't alter what was logged.
 */
package com.dorromex.mfts.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The three charts draw their data (onto a canvas that records the draw calls). */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pieDrawsOneArcPerRateThenTheGreyRest() {
        PieChartView pie = new PieChartView(context, null);
        int blue = Color.parseColor("#2291f0"), green = Color.parseColor("#43cfbe");
        // The rates are percentages of the whole circle. A rate of 0 draws no arc, which is why
        // only three arcs appear: blue, green and the grey rest.
        pie.setColorArray(new int[]{blue, green, Color.RED}, new float[]{30, 20, 0});
        pie.setMtextRate("25天", "平均款期");
        Recorder c = draw(pie, 400, 400);

        // start and sweep (one degree over, to close the gaps) in the rate's colour, the rest grey
        int[] colors = {blue, green, Color.parseColor("#e8e8e8")};
        // Worked through: 30% of 360 is 108 and 20% is 72. Blue starts at −90 and sweeps
        // 108+1=109. Green starts at −90+108=18 and sweeps 72+1=73. Grey starts at 18+72=90 and
        // sweeps the remaining 180+1=181.
        float[][] arcs = {{-90, 109}, {18, 73}, {90, 181}};
        List<Op> drawn = c.of("arc");
        assertEquals(3, drawn.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(colors[i], drawn.get(i).color);
            assertEquals(arcs[i][0], drawn.get(i).v[0], 0.01f);
            assertEquals(arcs[i][1], drawn.get(i).v[1], 0.01f);
        }
        // The texts come out in the reverse order of setMtextRate's arguments: the second argument
        // is drawn first.
        assertEquals("平均款期", c.of("text").get(0).text);
        assertEquals("25天", c.of("text").get(1).text);
    }

    @Test
    public void ratioBarGrowsToItsShareOfTheWidthWithItsText() {
        HorRatioView bar = new HorRatioView(context);
        // The bar is laid out before the animation starts. draw() later sees a non-zero width and
        // keeps this layout.
        layout(bar, 400, 60);
        bar.setRatio(0.5f);
        bar.setTextNum("600吨");
        bar.startAni(300);
        // The 300 ms animation is given 500 ms on the paused main looper, so the bar has reached
        // its full ratio when it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Recorder c = draw(bar, 400, 60);

        Op filled = c.of("rect").get(0), text = c.of("text").get(0);
        assertEquals(Color.parseColor("#1577fd"), filled.color);
        assertEquals(200f, filled.v[2], 0.01f); // right edge: half of 400
        // The bottom edge of 60 is the full height of the view.
        assertEquals(60f, filled.v[3], 0.01f);
        assertEquals("600吨", text.text);
        assertTrue(text.v[0] > 0 && text.v[0] < 100); // centred in the filled half
    }

    @Test
    public void threeLineChartDrawsEachBarToItsValueAndTheLabels() {
        ThreeLineChatView chart = new ThreeLineChatView(context);
        chart.setmMaxData(100);
        // The three arrays feed the left, middle and right bars of each month, and each value is
        // read against a maximum of 100.
        chart.setData(new float[]{50, 80}, new float[]{30, 0}, new float[]{90, 20}, new String[]{"1月", "2月"});
        Recorder c = draw(chart, 600, 400);

        // bars rise from the x axis to the value's height (plus the round cap's radius, 10)
        float axis = 400 - ThreeLineChatView.dip2px(context, 40), plot = axis - 20;
        // Rectangles are logged array by array, not month by month. That is why 50 and 80 come
        // before 30, and the middle array's 0 is skipped.
        float[] values = {50, 80, 30, 90, 20}; // left bars, middle bar, right bars (a 0 draws none)
        List<Op> rects = c.of("rect");
        assertEquals(values.length + 1, rects.size()); // and the x labels' band
        for (int i = 0; i < values.length; i++) {
            // The rectangle's top field holds the axis and its bottom field holds the bar's upper
            // end, so each bar is stored upside down. For 50 the bottom is axis − 0.5·plot + 10.
            assertEquals(axis, rects.get(i).v[1], 0.01f);
            assertEquals(axis - values[i] * plot / 100 + 10, rects.get(i).v[3], 0.01f);
        }
        // There is one circle per drawn bar, so a 0 value draws no circle either.
        assertEquals(5, c.of("circle").size());
        List<String> texts = new ArrayList<>();
        for (Op t : c.of("text")) {
            texts.add(t.text);
        }
        // The list is passed as the failure message, so a failing run shows every text that was
        // drawn.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("1月", "2月")));
    }

    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    private static Recorder draw(View v, int w, int h) {
        // An existing width means the test already laid the view out, and laying it out again is
        // skipped.
        if (v.getWidth() == 0) {
            layout(v, w, h);
        }
        // The bitmap gives the canvas a surface. The overrides below don't call super, so the
        // logged shapes never reach it.
        Recorder canvas = new Recorder(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        return canvas;
    }

    /** One draw call: its kind, numbers, the paint's colour at the time and any text. */
    private static final class Op {
        final String kind;
        final float[] v;
        final int color;
        final String text;

        Op(String kind, Paint p, String text, float... v) {
            this.kind = kind;
            this.v = v;
            // The colour is read now because the Paint object can change after the call returns.
            this.color = p.getColor();
            this.text = text;
        }
    }

    /** Keeps the shapes and texts drawn on it (arc: start, sweep; rect: l, t, r, b; circle: x, y, r; text: x, y). */
    private static final class Recorder extends Canvas {
        final List<Op> ops = new ArrayList<>();

        Recorder(Bitmap bitmap) {
            super(bitmap);
        }

        /**
         * The matching ops are returned in the order they were drawn, which the tests index into.
         */
        List<Op> of(String kind) {
            List<Op> out = new ArrayList<>();
            for (Op op : ops) {
                if (op.kind.equals(kind)) {
                    out.add(op);
                }
            }
            return out;
        }

        @Override
        public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint p) {
            // The oval and useCenter are not kept; only the start angle and the sweep are
            // compared.
            ops.add(new Op("arc", p, null, start, sweep));
        }

        @Override
        public void drawRect(RectF r, Paint p) {
            // Both drawRect forms log under "rect", so either form a view uses is recorded with
            // the same l, t, r, b layout.
            ops.add(new Op("rect", p, null, r.left, r.top, r.right, r.bottom));
        }

        @Override
        public void drawRect(float l, float t, float r, float b, Paint p) {
            ops.add(new Op("rect", p, null, l, t, r, b));
        }

        @Override
        public void drawCircle(float x, float y, float radius, Paint p) {
            // Each circle logs its centre and radius.
            ops.add(new Op("circle", p, null, x, y, radius));
        }

        @Override
        public void drawText(String text, float x, float y, Paint p) {
            ops.add(new Op("text", p, text, x, y));
        }
    }
}
