// Stand-in for the AndRatingBar library (per.wsj.library), written for this project: no registry here
// serves it. The app only sets and reads the rating, which the platform RatingBar does.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
