/*
 * A menu row with a left icon, a label and a circular avatar, filled from code through setters.
 * Only the constructor that takes attributes inflates the layout and binds the views. A view built
 * from a Context alone keeps null fields, and the setters that check for null then do nothing.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;
import com.cyreza.inter.utils.ImgLoadUtil;
import com.cyreza.inter.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyMenuAvtarView extends LinearLayout {
    ImageView menu_icon;
    CircleImageView avatar;
    TextView leftText;
    Context context;

    public MyMenuAvtarView(Context context) {
        super(context);
    }

    public MyMenuAvtarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_menu_avatar, this);
        menu_icon = findViewById(R.id.menu_avatar_pre);
        avatar = findViewById(R.id.menu_avatar_icon);
        leftText = findViewById(R.id.textView2);
        this.context = context;

    }

    public void setLeftImage(Drawable drawable) {
        if (menu_icon != null) {
            menu_icon.setImageDrawable(drawable);
        }
    }

    public void setleftStr(String str) {
       Utils.setTextViewStrDefault(leftText,str);
    }

    /**
     * Returns the circular avatar, not the left icon.
     */
    public ImageView getAvatarImage() {
        return avatar;
    }

    public void setLeftImageShow(boolean isShow) {
        if (menu_icon == null) return;
        if (isShow) {
            Utils.showView(menu_icon);
        } else {
            Utils.hindView(menu_icon);
        }
    }

    public void setAvatarImage(Drawable drawable) {
        if (avatar == null) {
            return;
        }
        avatar.setImageDrawable(drawable);
    }

    public void setAvatarImageURL(String url) {
        if (avatar == null) {
            return;
        }
        // The image is loaded through ImgLoadUtil with the context saved at construction, and
        // R.drawable.icon_user is passed along with the URL.
        ImgLoadUtil.loadImageTransform(context,url, R.drawable.icon_user, avatar);
    }
}
