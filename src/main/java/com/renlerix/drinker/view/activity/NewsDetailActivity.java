/*
 * Shows one news article. It reads the article id from the launching intent and sets up the
 * WebView for screen-fitted, cache-first display. It then fetches the article from NewsService and
 * fills in the title, author and HTML body. Before loading, the body goes through Jsoup so every
 * image is scaled to the page width.
 */
package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.News;
import com.renlerix.drinker.net.service.NewsService;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    /**
     * Article id taken from the newsId extra. It is 0 when the extra is missing, and that id is
     * still requested.
     */
    private int newId;

    @Override
    protected int getContentView() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity right after the base class setup.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        tvAmount.setText("资讯详情");
        //获取资讯id
        newId = getIntent().getIntExtra("newsId",0);

        WebSettings wsetting = webview.getSettings();
        wsetting.setUseWideViewPort(true);//设定支持view 适应屏幕
        wsetting.setLoadWithOverviewMode(true);//设定缩放至屏幕的大小
        //关闭webview的缩放功能
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setUseWideViewPort(true);
//让网页自适应屏幕宽度
        webview.getSettings().setLoadWithOverviewMode(true);
        //优先使用缓存：
        wsetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
         /*设置自动加载网络图片*/
        wsetting.setLoadsImagesAutomatically(true);
        /*设置编码格式*/
        wsetting.setDefaultTextEncodingName("utf-8");
        // Text is drawn at 280 percent of its normal size.
        wsetting.setTextZoom(280);

        // Called only after all settings above are applied, since the response loads straight into
        // the WebView.
        loadDetail(newId);

    }

    private void loadDetail(int newId) {
        // The loading indicator opened here is closed in both onSuccess and onFail.
        showLoading();
        RetrofitManager.build()
                .create(NewsService.class)
                .news_details(newId)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<News>() {

            @Override
            public void onSuccess(News news) {
                hideLoading();
                tvNewsTitle.setText(news.getTitle());
                tvAuthor.setText(news.getAuthor());
                // The rewritten HTML is loaded as data, not from a URL. With a null base URL,
                // WebView uses about:blank as the base.
                webview.loadDataWithBaseURL(null,getNewContent(news.getContent()),"text/html; charset=utf-8","UTF-8",null);
            }

            @Override
            public void onFail(int code, String reason) {
                hideLoading();
                toast(reason);
            }
        });
    }

    /**
     * Jsoup.parse wraps even a fragment in a full html, head and body document, so the returned
     * string is a complete page. Each img gets width 100% and height auto; for example, an img
     * with width 1200 is rewritten to width 100%.
     */
    private String getNewContent(String htmltext) {
        //图片宽度适应屏幕
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // Logs the whole rewritten document under the tag VACK.
        Log.d("VACK",doc.toString());
        return doc.toString();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
