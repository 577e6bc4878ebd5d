/*
 * Tracks reward eligibility per player in the plugin config by comparing the current time period
 * with the period stored at their last reward.
 */
package com.torderix.RewardSystem;

import org.bukkit.entity.Player;

public class PlayerLog {

    private RewardSystem plugin;

    public PlayerLog (RewardSystem plugin) {

        this.plugin = plugin;
    }

    public long getDay() {

        // Counts whole periods of config.frequence milliseconds since the epoch, so 86400000 gives
        // one period per day; zero makes the long division throw.
        return System.currentTimeMillis() / (plugin.getConfig().getLong("config.frequence"));
    }

    public void logPlayer(Player player) {

        this.plugin.getConfig().set("playerLog." + player.getName(), getDay());
        this.plugin.saveConfig();
    }

    public long getlastLog(Player player) {

        return this.plugin.getConfig().getLong("playerLog." + player.getName(), 0);
    }

    public boolean mayberewarded(Player player) {

        return (getDay() > getlastLog(player));
    }
}
