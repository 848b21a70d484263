/*
 * NewsFragment.injectComponent calls inject with itself and ignores the returned fragment.
 */
package com.melravia.pay24.ui.news;

public interface NewsComponent {

    NewsFragment inject(NewsFragment target);

}
