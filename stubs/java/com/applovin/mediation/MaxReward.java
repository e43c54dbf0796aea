// Stand-in for the AppLovin MAX reward (no caller reads its label or amount).
package com.applovin.mediation;

public interface MaxReward {
}
