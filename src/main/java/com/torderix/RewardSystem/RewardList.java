/*
 * Reads reward definitions from the rewards section of the plugin config, giving the command for
 * one reward and one printable line per reward.
 */
package com.torderix.RewardSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class RewardList {

    private RewardSystem plugin;

    public RewardList (RewardSystem plugin) {
        this.plugin = plugin;
    }

    public String getRewardCmd(String reward) {

        // Yields null when rewards.<reward>.cmd is absent, and giveReward treats that as an
        // unknown reward.
        return this.plugin.getConfig().getString(
                "rewards." + reward + ".cmd");
    }

    public ArrayList<String> getList() {

        ArrayList<String> list = new ArrayList<String>();
        Set<String> keys = this.plugin.getConfig().getConfigurationSection(
                "rewards").getKeys(false);

        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {

            String k = it.next();
            String desc = this.plugin.getConfig().getString(
                    "rewards." + k + ".description");

            // Builds lines such as "    - vip: description" for listRewards to send one by one.
            list.add("    - " + k + ": " + desc);
        }

        return list;
    }


}
