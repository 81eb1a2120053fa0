// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable library, whose decoder is
// native only), written from the app's use (setImageResource): a plain ImageView, so a GIF shows
// as a still picture.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
