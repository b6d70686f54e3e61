package util;

import androidx.core.splashscreen.SplashScreen;

/**
 * Stand-in for the condition interface the library copy codec/JsonCodec implements (its kind 12 is
 * SplashActivity's keep-on-screen condition): a SplashScreen.KeepOnScreenCondition that asks isEnabled().
 */
public interface Condition extends SplashScreen.KeepOnScreenCondition {
    boolean isEnabled();

    @Override
    default boolean shouldKeepOnScreen() {
        return isEnabled();
    }
}
