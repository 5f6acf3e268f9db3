// Stand-in for the FancyButton view of the fancybuttons library, which no registry here serves:
// a plain Button with the view constructors.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
