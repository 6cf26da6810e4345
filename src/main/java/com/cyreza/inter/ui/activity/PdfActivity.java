/*
 * Shows a PDF stored on the device, named by the "url" extra, under a header titled by the "title"
 * extra. jump packs both extras, and onCreate reads them back, builds the header and hands the
 * file to the PDF view with a scroll handle and 10 dp page spacing. The page-change listener keeps
 * pageNumber current, and that field seeds the start page.
 */
package com.cyreza.inter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.HeaderView;

import java.io.File;

public class PdfActivity extends BaseViewActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    private String title;
    private String url;
    /**
     * Both strings travel as Intent extras under the keys onCreate reads back. url must be a local
     * file path, because it is opened with new File.
     */
    public static void jump(Activity activity ,String title, String url) {
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Starts at 0, so a fresh screen opens on the first page; it is updated on every page change.
     */
    private int pageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the pdfView id can be found; the
        // returned Unbinder is kept in the inherited unbinder field.
        setContentView(R.layout.activity_pdf);
        unbinder = ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initDefaultHeaderView(title);


        // new File throws NullPointerException if the "url" extra was absent.
        pdfView.fromFile(new File(url))
                .defaultPage(pageNumber)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageNumber = page;
                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                    }
                })
                .load();
    }

    @Override
    public void initDefaultHeaderView(String title) {
        HeaderView view = new HeaderView(this);
        view.setTitleText(title);
        view.setHeaderActions(new HeaderView.HeaderActions() {

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

        });
        initHeader(this, view);
    }
}
