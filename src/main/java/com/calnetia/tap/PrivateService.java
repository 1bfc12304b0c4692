/*
 * Shows a consent dialog that cannot be cancelled and reports the user's choice through a
 * TermsofServiceListener. The consent text has two coloured titles. Tapping a title calls
 * showPrivWebContent, which opens a second dialog with a WebView on that document's page. Both
 * methods use the Activity and listener given to the constructor. A null Activity makes
 * showPrivate do nothing and makes showPrivWebContent report a cancel. Closing the web dialog
 * leaves the consent dialog open until one of its two buttons is tapped.
 */
package com.calnetia.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class PrivateService {

    private Activity activity;
    private TermsofServiceListener listener;

    public PrivateService(Activity activity, TermsofServiceListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Opens the page in a dialog styled with CustomerTheme. Only the sure button closes it, and
     * the consent dialog underneath stays as it was.
     */
    private void showPrivWebContent(String url) {
        if (activity == null) {
            listener.onCancel();
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.CustomerTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View v = inflater.inflate(R.layout.priv_alert_web, null);
        WebView webView = v.findViewById(R.id.priv_web);
        WebSettings settings = webView.getSettings();
        //自适应屏幕
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持https页面中存在http图片等资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //加载网站
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling refuses the page on any certificate error, so that page does not
                // load.
                handler.cancel(); // 拒绝无效证书
                Log.w("WEBVIEW","onReceivedSslError: ");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.w("WEBVIEW","onPageStarted: "+url);
            }

            @Override
            public void onPageFinished(WebView view,String url){
                Log.w("WEBVIEW","onPageFinished: "+url);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                result.confirm();
                return true;
            }
        });
        TextView sureView = v.findViewById(R.id.sure);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    public void showPrivate() {
        if (activity == null) return;
        final AlertDialog alertPrivate = new AlertDialog.Builder(activity)
                .create();
//隐私服务
        String privateService = "欢迎您进入《疯狂动物森林》，我们非常重视您的个人信息和隐私保护。" +
                "为更好地保障您的个人权益，请您仔细阅读我们的《用户服务协议》和《隐私保护指引》。" +
                "通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。\n点击\"同意\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。";

        SpannableStringBuilder builderAC = new SpannableStringBuilder(privateService);
        //协议
        ClickableSpan clickableSpanAC = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivWebContent("https://docs.qq.com/doc/p/6ea13d22dbb5793705b50ef861422f2a83657aab?dver=2.1.27237808");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        };
        builderAC.setSpan(clickableSpanAC, 54, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanPI = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivWebContent("https://docs.qq.com/doc/p/67a7c515490f9bedf2bdc2fc74b385a5b072e311?dver=2.1.27237808");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        };
        // The second title spans 63 up to 71, just after the one-character gap at 62. setSpan
        // throws if an end passes the text length.
        builderAC.setSpan(clickableSpanPI, 63, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.priv_alert, null);
        TextView msgAlertDialogMessage = viewGroup.findViewById(R.id.pri_alert_dialog_message);
        TextView msgAlertDialogYes = viewGroup.findViewById(R.id.pri_alert_dialog_yes);
        TextView msgAlertDialogPri = viewGroup.findViewById(R.id.pri_alert_dialog_pri);
        msgAlertDialogMessage.setText(builderAC);
        // LinkMovementMethod routes touches on the text to the ClickableSpan handlers. Without it
        // the titles are only coloured.
        msgAlertDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        msgAlertDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the agreement before the dialog closes. Declining closes the
                // dialog first and then reports the cancel.
                listener.onAgree();
                alertPrivate.dismiss();

            }
        });
        msgAlertDialogPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPrivate.dismiss();
                listener.onCancel();
            }
        });
        // Back and outside taps are ignored, so the dialog closes only through the two buttons,
        // and each of them calls the listener.
        alertPrivate.setCancelable(false);
        alertPrivate.show();
        // The view is set after show because AlertDialog installs its own content when first
        // shown, which would replace a view set earlier.
        alertPrivate.setContentView(viewGroup);
    }
}
