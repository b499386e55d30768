/*
 * Shows a full-screen privacy consent dialog whose text carries a tappable link to WebActivity.
 * Declining ends the process, while accepting stores a flag under PreferencesUtil.YINSI_ID, opens
 * LocalPlayActivity and finishes the hosting activity. The context given to the constructor is
 * used for every launch, and on accept it is cast to Activity.
 */
package com.yc.clearclearhappy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yc.clearclearhappy.R;
import com.yc.clearclearhappy.activity.LocalPlayActivity;
import com.yc.clearclearhappy.activity.WebActivity;
import com.yc.clearclearhappy.model.PreferencesUtil;

public class ShowYinSIDialog extends Dialog {
    private Context context;
    /**
     * Controls both back-key cancelling and outside-touch cancelling; the one-argument constructor
     * passes true.
     */
    private boolean canCancle;

    public ShowYinSIDialog(Context context) {
        this(context, true);
    }

    public ShowYinSIDialog(Context context, boolean canCancle) {
        super(context, R.style.ShowImageDialog);
        this.canCancle = canCancle;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showyingsi);
        TextView textclose = findViewById(R.id.tv_close);
        TextView textYes = findViewById(R.id.tv_yes);
        TextView tv_text = findViewById(R.id.tv_text);
        // With the flag false, the back key and outside taps do nothing, so the user must pick one
        // of the two buttons.
        setCanceledOnTouchOutside(canCancle);
        setCancelable(canCancle);
        Window win = getWindow(); // 得到对话框窗口
        WindowManager.LayoutParams wl = null;
        if (win != null) {
            wl = win.getAttributes();
            wl.x = 0;
            // 设置窗口位置
            wl.y = 0;
            // FLAG_FULLSCREEN hides the status bar while the dialog is shown.
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        onWindowAttributesChanged(wl);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎使用我们的产品!我们非常重视您的个人信息安全和隐私保护，将竭尽全力保护您的个人信息安全。请您在使用前阅读我们的《隐私政策》如您同意用户协议和隐私政策，请点击”同意“按钮并使用本软件。");
        // The link covers character offsets 57 (inclusive) to 63 (exclusive) of the appended
        // sentence; if the wording changes, these offsets must move with it or another run of
        // characters becomes the link.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                context.startActivity(intent);
            }
        }, 57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(spannableStringBuilder);
        // The same range is coloured blue and the text is set again so the colour shows;
        // LinkMovementMethod is what lets taps reach the ClickableSpan.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_text.setText(spannableStringBuilder);

        textclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining exits the process and writes no consent flag.
                System.exit(0);
                dismiss();
            }
        });

        textYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value "1" under YINSI_ID records acceptance; the context must be an Activity
                // because it is cast before finish.
                PreferencesUtil.putString(context, PreferencesUtil.YINSI_ID, "1");
                Intent intent = new Intent(context, LocalPlayActivity.class);
                context.startActivity(intent);
                ((Activity)context).finish();
                dismiss();
            }
        });

    }
}
