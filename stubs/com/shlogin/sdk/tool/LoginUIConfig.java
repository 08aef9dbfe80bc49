// Stand-in for the one-key (carrier) login SDK's auth page settings: the setters return the builder; the builder keeps the custom view (getCustomView, for the caller that fills it).
package com.shlogin.sdk.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class LoginUIConfig {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    public static class Builder {
        private View customView;

        /**
         * Every setter in this stub ignores its arguments, so none of these settings takes effect,
         * whereas the SDK's builder records each one for its auth page.
         */
        public Builder setAuthBGImgPath(Drawable drawable) {
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder setBackPressedAvailable(boolean available) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setNumFieldOffsetBottomY(int y) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int y) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnTextBold(boolean bold) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnOffsetY(int y) {
            return this;
        }

        public Builder setPrivacyCustomToastText(String text) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyThree(String name, String url) {
            return this;
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return this;
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return this;
        }

        public Builder setPrivacyActivityEnabled(boolean enabled) {
            return this;
        }

        public Builder setPrivacyGravityHorizontalCenter(boolean center) {
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            return this;
        }

        public Builder setPrivacyWidth(int width) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int y) {
            return this;
        }

        public Builder setcheckBoxOffsetXY(int x, int y) {
            return this;
        }

        public Builder setPrivacyNavColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextColor(int color) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setDialogTheme(boolean isDialog, int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        /**
         * Only the view is kept: finishAuth, fullScreen and the listener are dropped, so onClick
         * is never called from here, and a second call replaces the earlier view.
         */
        public Builder addCustomView(View view, boolean finishAuth, boolean fullScreen, CustomViewListener listener) {
            customView = view;
            return this;
        }

        public View getCustomView() {
            return customView;
        }
    }
}
