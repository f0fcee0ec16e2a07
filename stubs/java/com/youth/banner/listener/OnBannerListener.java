// Stand-in for Banner 1.4 (com.youth.banner): click on a banner page, by position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
