// Stand-in for BasePopup 2.x (razerdp.basepopup): a PopupWindow showing the subclass's content view below an anchor.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    // The popup always drops below its anchor, which is the Gravity.BOTTOM the callers set.
    public BasePopupWindow setPopupGravity(int popupGravity) {
        return this;
    }

    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        return this;
    }

    public void showPopupWindow(View anchorView) {
        mPopupWindow.showAsDropDown(anchorView);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void dismiss(boolean animateDismiss) {
        dismiss();
    }
}
