/*
 * Shows a rotating list of titles fetched from a business API, but only when the user is logged
 * in. Construction inflates the layout, binds the flipper and then sends the request. The callback
 * turns the response into the shared titles list, which setViews lays out two per page and flips
 * automatically. The list is rebuilt on each response.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.RidingDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BusinessApiManager;

import java.util.ArrayList;
import java.util.List;

/*
 * MarqueeView
 * 跑马灯
 */
public class MarqueeView extends LinearLayout {
    public final String TAG = MarqueeView.class.getSimpleName();
    LinearLayout lay_parent;
    ViewFlipper viewFlipper;
    Context context;
    private List<String> titles;


    public MarqueeView(Context context) {
        super(context);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_marquee, this);
        this.context = context;
        initView();
        // The request goes out once, right after the views are bound, so a view created before
        // login shows no titles until initReq is called again.
        initReq();
    }

    public void initView() {
        lay_parent = findViewById(R.id.lay_parent);
        viewFlipper = findViewById(R.id.viewFlipper);
    }

    public void initReq() {
        if (!MyApp.getUserInfo().isLogin()) {
            return;
        }
        CallBackInterface callBackInterface = new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A null result leaves whatever pages are already showing.
                if (object == null) {
                    return;
                }

                RidingDao dao = (RidingDao) object;
                setMarquessData(dao);
            }
        };

        BusinessApiManager.riding(this, callBackInterface);
    }

    public void setMarquessData(RidingDao dao) {
        if (dao == null || dao.getData() == null) {
            return;
        }

        List<RidingDao.Data> list = dao.getData();
        // The list is rebuilt, not appended to, with one entry per data item in order, so the
        // pages reflect only the latest response.
        titles = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i).getAct();
            titles.add(item);
        }
        setViews();
    }

    /**
     * Replaces the flipper's pages, so a refresh shows each title once.
     */
    private void setViews() {
        if (titles == null || titles.size() <= 0) {
            return;
        }
        viewFlipper.removeAllViews();

        int size = titles.size();
        // Pages hold two titles each, rounded up: 5 titles give 5 % 2 = 1, so 5 / 2 + 1 = 3 pages,
        // holding titles 0-1, 2-3 and 4.
        int addSize = size % 2 > 0 ? 1 : 0;
        size = size / 2 + addSize;
        for (int i = 0; i < size; i++) {
            View root = View.inflate(context, R.layout.lay_marquee, null);
            TextView title1 = root.findViewById(R.id.tv_title1);
            TextView title2 = root.findViewById(R.id.tv_title2);
            LinearLayout secondRow = root.findViewById(R.id.ll_second);

            int titleIndex = i * 2;
            if (titleIndex < titles.size()) {
                title1.setText(titles.get(titleIndex));
            }

            titleIndex = i * 2 + 1;
            if (titleIndex < titles.size()) {
                title2.setText(titles.get(titleIndex));
            } else {
                // On the last page of an odd count the second row is taken out of layout, so no
                // empty line is left.
                secondRow.setVisibility(View.GONE);
            }
            viewFlipper.addView(root);
        }

        viewFlipper.setInAnimation(context, R.anim.marquee_in);
        viewFlipper.setOutAnimation(context, R.anim.marquee_out);
        // Auto-start resumes flipping whenever the view is attached to a window, while
        // startFlipping begins it at once; the interval is in milliseconds.
        viewFlipper.setAutoStart(true);
        int flipinterval = 3000;
        viewFlipper.setFlipInterval(flipinterval);
        viewFlipper.startFlipping();
    }
}
