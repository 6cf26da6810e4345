/*
 * Compound view that inflates an article-editor entry. A tap on either its outer layout or the
 * entry itself opens WebActivity at ConfigManager.URL_ARTICLE. Both constructors funnel into init,
 * which inflates the layout, stores the context, finds the two views and attaches the listeners,
 * in that order.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyreza.inter.R;
import com.cyreza.inter.manager.ConfigManager;
import com.cyreza.inter.ui.activity.WebActivity;

public class ArticleEditorView extends LinearLayout{
    Context context;
    View lay_article_editor;
    LinearLayout lay_parent;


    public ArticleEditorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArticleEditorView(Context context) {
        super(context);
        init(context);

    }

    public void init(Context context){
        // Inflating into this adds the layout as children, so the findViewById calls in initView
        // can see them.
        LayoutInflater.from(context)
                .inflate(R.layout.view_article_editor,this);
        this.context = context;
        initView();
        initListener();


    }

    public void initView(){
        lay_parent = findViewById(R.id.lay_parent);

        lay_article_editor = findViewById(R.id.lay_article_editor);

    }

    /**
     * Both targets share one action, so a tap anywhere in the view leads to the same page.
     */
    public void initListener(){
        lay_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity();

            }
        });

        lay_article_editor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity();

            }
        });

    }




    /**
     * This uses the context saved in init, which is the one passed to the constructor.
     */
    public void jumpActivity(){
        WebActivity.jump(context ,ConfigManager.URL_ARTICLE);

    }
}
