package com.valdedor.mobile.lithuanian.keyboard;

// Decides whether a back press in BottomActivity may lead to the self-promotion screen: not right after
// an option button sent the user to another screen.
class BackPressGate {
    BackPressGate(BottomActivity activity){
    }

    boolean shouldShowAd() {
        if (KeyboardHomeFragment.externalLaunch) {
            KeyboardHomeFragment.externalLaunch = false;
            return false;
        }
        return true;
    }
}
