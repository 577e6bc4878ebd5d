/*
 * Serializable holder of a public map from string keys to long values.
 */
package com.torderix.RewardSystem;

import java.io.Serializable;
import java.util.HashMap;

public class Data implements Serializable {

    public HashMap<String,Long> lastRewardGotByPlayer = new HashMap<String,Long>();

}
