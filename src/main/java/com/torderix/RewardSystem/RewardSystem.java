/*
 * Plugin entry point: on enable it builds the player log, the reward list and a single command
 * executor, then routes all three commands to that executor, which reaches the helpers through
 * this plugin's public fields.
 */
package com.torderix.RewardSystem;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class RewardSystem extends JavaPlugin {

    public static final Logger log = Logger.getLogger("Minecraft");
    public static final String name = "RewardSystem";

    private  myCommandExecutor exec;
    public PlayerLog playerlog;
    public RewardList rewardList;

    public void onEnable() {

        log.info("[" + RewardSystem.name + "] " + RewardSystem.name + " enabled.");

        this.exec = new myCommandExecutor(this);

        this.playerlog = new PlayerLog(this);
        this.rewardList = new RewardList(this);


        // Each command must be declared in the plugin descriptor, or getCommand returns null here.
        this.getCommand("getreward"   ).setExecutor(exec);
        this.getCommand("listrewards" ).setExecutor(exec);
        this.getCommand("givereward"  ).setExecutor(exec);
    }

    public void onDisable() {

        log.info("[" + RewardSystem.name + "] " + RewardSystem.name + " disabled.");
    }
}
