// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only what this app uses.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a local PDF as a vertical column of numbered A4 pages, one per page of the file, and
 * scrolls it by dragging. The page contents are not rendered.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Paint pagePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage = -1;
    private int pendingPage = -1;
    private int spacing;
    private OnPageChangeListener onPageChangeListener;
    private DefaultScrollHandle scrollHandle;
    private float lastY;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pagePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;
        private DefaultScrollHandle scrollHandle;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /**
         * The flag is ignored here, and page contents are never drawn; the library renders
         * annotations when it is true.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacingDp) {
            this.spacing = spacingDp;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    /**
     * The file is read and counted on the calling thread, so the listeners run before load
     * returns; the library decodes the document in the background and calls them later.
     */
    private void load(Configurator c) {
        onPageChangeListener = c.onPageChangeListener;
        scrollHandle = c.scrollHandle;
        spacing = (int) (c.spacing * getResources().getDisplayMetrics().density);
        currentPage = -1;
        try {
            pageCount = countPages(c.file);
        } catch (IOException e) {
            pageCount = 0;
            invalidate();
            // A file that cannot be read or has no pages is reported through onPageError for page
            // 0; in the library a failed document load goes to onError, and onPageError reports a
            // page that fails to render.
            if (c.onPageErrorListener != null) {
                c.onPageErrorListener.onPageError(0, e);
            }
            return;
        }
        if (c.onLoadCompleteListener != null) {
            c.onLoadCompleteListener.loadComplete(pageCount);
        }
        pendingPage = Math.max(0, Math.min(c.defaultPage, pageCount - 1));
        setCurrentPage(pendingPage);
        scrollToPendingPage();
        invalidate();
    }

    /**
     * Counts the page objects of the file; when they are hidden in compressed object streams, the
     * largest /Count of the page tree is used instead.
     */
    private static int countPages(File file) throws IOException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("not a PDF file: " + file.getPath());
        }
        int count = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            count++;
        }
        if (count == 0) {
            Matcher total = COUNT.matcher(text);
            while (total.find()) {
                count = Math.max(count, Integer.parseInt(total.group(1)));
            }
        }
        if (count == 0) {
            throw new IOException("no pages found: " + file.getPath());
        }
        return count;
    }

    private int pageHeight() {
        return (getWidth() - 2 * spacing) * 297 / 210;
    }

    private int pageTop(int page) {
        return spacing + page * (pageHeight() + spacing);
    }

    private int maxScroll() {
        return Math.max(0, pageTop(pageCount) - getHeight());
    }

    private void scrollToPendingPage() {
        if (pendingPage < 0 || getWidth() == 0) {
            return;
        }
        scrollTo(0, Math.min(pageTop(pendingPage) - spacing, maxScroll()));
        pendingPage = -1;
    }

    private void setCurrentPage(int page) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollToPendingPage();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (pageCount > 0 && pageHeight() > 0) {
            // The current page is the one under the middle of the view.
            int page = (t + getHeight() / 2 - spacing) / (pageHeight() + spacing);
            setCurrentPage(Math.max(0, Math.min(page, pageCount - 1)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int y = getScrollY() + (int) (lastY - event.getY());
                scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
                lastY = event.getY();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pageHeight = pageHeight();
        if (pageCount == 0 || pageHeight <= 0) {
            return;
        }
        int top = getScrollY();
        for (int i = 0; i < pageCount; i++) {
            int pageTop = pageTop(i);
            if (pageTop + pageHeight < top || pageTop > top + getHeight()) {
                continue;
            }
            canvas.drawRect(spacing, pageTop, getWidth() - spacing, pageTop + pageHeight, pagePaint);
            canvas.drawText((i + 1) + " / " + pageCount, getWidth() / 2f, pageTop + pageHeight / 2f, textPaint);
        }
        if (scrollHandle != null && currentPage >= 0) {
            float position = maxScroll() == 0 ? 0 : (float) top / maxScroll();
            scrollHandle.draw(canvas, getWidth(), top, getHeight(), position, currentPage);
        }
    }
}
