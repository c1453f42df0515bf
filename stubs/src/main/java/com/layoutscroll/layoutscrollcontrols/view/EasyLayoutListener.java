// Stand-in for EasyLayoutScroll (com.layoutscroll.layoutscrollcontrols), not served.
package com.layoutscroll.layoutscrollcontrols.view;

import android.view.View;

public class EasyLayoutListener {
    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }
}
