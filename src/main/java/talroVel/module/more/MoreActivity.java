/*
 * Full-screen activity with no title bar that shows a header label above a WebView with JavaScript
 * enabled. The WebView loads the remote page of more games. The address is getMoreUrl plus this
 * app's package name, followed by a fragment that carries the installed matching packages and a
 * mode flag for the page's scripts. Both views sit in a vertical LinearLayout that splits the
 * height by weight.
 */
package talroVel.module.more;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talroVel.module.ElfPackageUtils;

public class MoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this call comes before
        // addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout vLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        vLayout.setLayoutParams(params);
        vLayout.setOrientation(LinearLayout.VERTICAL);
        addContentView(vLayout, params);

        TextView headTextView = new TextView(this);
        headTextView.setText("More Pine Games");
        headTextView.setBackgroundColor(0xff61a01f);
        headTextView.setTextColor(0xcc000000);
        headTextView.setGravity(Gravity.CENTER);
        headTextView.setTextSize(25);
        headTextView.setTypeface(Typeface.DEFAULT_BOLD);

        // A zero height with weights splits the height 1 : 6.5, so the header gets 1/7.5 (about
        // 13%) and the WebView gets the rest.
        LinearLayout.LayoutParams tparameters = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        tparameters.weight = 1;

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        String exludeAppString = ElfPackageUtils.getElfPackageList(this);
        // With package a.b and installed list com.elf.x;elf.game.y, the page gets
        // id=a.b#exclude=com.elf.x;elf.game.y&mode=removeExclude. The part after '#' stays with
        // the page and is not sent in the request.
        webView.loadUrl(ElfPackageUtils.getMoreUrl()
                + this.getPackageName() + "#exclude=" + exludeAppString
                + "&mode=removeExclude");

        LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        parameters.weight = 6.5f;

        vLayout.addView(headTextView, tparameters);
        vLayout.addView(webView, parameters);

        this.setTitle("More PINE Games");
    }
}
