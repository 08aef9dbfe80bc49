// Stand-in for the ad network's ad object: only its listener types are used here.
package com.qumeng.advlib.core;

import android.os.Bundle;

public interface IMultiAdObject {

    interface ADEventListener {
        void onAdFailed(String message);

        void onADExposed();

        void onAdClick();
    }

    interface ADStateListener {
        void onAdEvent(int stateCode, Bundle bundle);
    }

    interface MediaStateListener {
        void onVideoReady();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoStop();

        void onVideoCompleted();
    }
}
