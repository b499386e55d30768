/*
 * Robolectric tests for the splash consent dialog. Each test gets a fresh SplashActivity and the
 * dialog it showed, then checks back-press, agree, decline and the policy link.
 */
package com.yc.clearclearhappy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.yc.clearclearhappy.R;
import com.yc.clearclearhappy.model.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Field initializers run for every test instance, so each test starts its own activity; this
     * must run before the dialog lookup below, which takes whatever dialog was shown last.
     */
    private final SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
    private final Dialog dialog = ShadowDialog.getLatestDialog();

    @Test
    public void startShowsDialogThatBackDoesNotClose() {
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeStoresConsentAndOpensLocalPlay() {
        dialog.findViewById(R.id.tv_yes).performClick();
        // Mode 0 equals MODE_PRIVATE, and the file name matches the one PreferencesUtil writes to.
        assertEquals("1", activity.getSharedPreferences(activity.getPackageName(), 0).getString(PreferencesUtil.YINSI_ID, null));
        assertEquals(LocalPlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test(expected = SecurityException.class)
    public void declineExitsWithZero() {
        // Turns only System.exit(0) into a SecurityException, so the expected exception proves a
        // zero-status exit without stopping the test JVM; any other exit status leaves the test
        // failing.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
                if (permission.getName().equals("exitVM.0")) throw new SecurityException();
            }
        });
        try {
            dialog.findViewById(R.id.tv_close).performClick();
        } finally {
            // Cleared in finally so the exit check does not carry over into later tests.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void policyLinkOpensBundledPage() {
        TextView textView = dialog.findViewById(R.id.tv_text);
        Spanned text = (Spanned) textView.getText();
        CharacterStyle[] spans = text.getSpans(0, text.length(), CharacterStyle.class);
        // Both styled spans must cover exactly the policy link text.
        assertEquals(2, spans.length);
        for (CharacterStyle span : spans) {
            assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(textView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The captured intent is replayed into a real WebActivity to check which page it loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) shadowOf(web).getContentView();
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
