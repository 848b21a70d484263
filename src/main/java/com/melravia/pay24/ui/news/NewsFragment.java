/*
 * Shows one news item as HTML text, with previous and next buttons. It attaches itself to the
 * injected presenter in onAttach, starts the presenter in onStart and stops it in onStop. The
 * presenter calls back through the NewsView methods to set content and visibility. Button clicks
 * go to showPrevious and showNext, which only forward to the presenter.
 */
package com.melravia.pay24.ui.news;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.view.TextViewHelper;
import com.lanberel.pay24.util.CurrencyFormatter;

public class NewsFragment extends BaseFragment<NewsComponent> implements NewsView {

    /**
     * Set by NewsFragmentMembersInjector; it must be injected before onAttach, which calls
     * attachView on it.
     */
    NewsPresenter presenter;

    /**
     * These stay null until NewsFragment_ binds them from the layout, and are cleared again when
     * the view is destroyed.
     */
    ViewGroup contentLayout;
    TextView contentText;
    View prevButton, nextButton;

    public NewsFragment() {
    }

    @Override
    protected void injectComponent(NewsComponent component) {
        component.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void setContentVisible(boolean visible) {
        contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPrevVisible(boolean visible) {
        // INVISIBLE keeps a hidden button's space in the layout, unlike the GONE used for the
        // content area.
        prevButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setNextVisible(boolean visible) {
        nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setContent(String content) {
        // The parsed HTML is wrapped in an Editable so that characters can be deleted from it
        // below.
        Editable spanned = Editable.Factory.getInstance().newEditable(Html.fromHtml(content));
        int htmlLength = spanned.length();

        // drop the text covered by inline images
        for (ImageSpan imageSpan : spanned.getSpans(0, htmlLength, ImageSpan.class)) {
            // Start and end are read for each span as the loop runs, because each earlier deletion
            // shifts the offsets of later spans.
            spanned.delete(spanned.getSpanStart(imageSpan), spanned.getSpanEnd(imageSpan));
        }

        // Link movement is enabled on the TextView before the text is set.
        TextViewHelper.enableLinkMovement(contentText);
        // The edited text goes through CurrencyFormatter.trimTrailingWhitespace before it is
        // shown.
        contentText.setText(CurrencyFormatter.trimTrailingWhitespace(spanned));
    }

    /**
     * Bound to the previous button's click listener in NewsFragment_.
     */
    public void showPrevious() {
        presenter.previousItem();
    }

    public void showNext() {
        presenter.nextItem();
    }
}
