/*
 * Handles the getreward, listrewards and givereward commands. Argument counts are checked first,
 * then eligibility through PlayerLog. giveReward looks up the reward command in RewardList,
 * records the target's current period, tells the target, and runs the command through the server
 * as a myCommandSender. Any other command name returns false so Bukkit shows the usage text.
 */
package com.torderix.RewardSystem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class myCommandExecutor implements CommandExecutor {

    private RewardSystem plugin;

    public  myCommandExecutor(RewardSystem plugin) {

        this.plugin                = plugin;
    }

    public boolean onCommand (CommandSender sender, Command command, String label, String[] args) {

        // Stays null for the console or other non-player senders; only getreward needs a player.
        Player player = null;
        if (sender instanceof Player) player = (Player) sender;

        if (command.getName().equalsIgnoreCase("getreward")) {

            if (player == null) {

                sender.sendMessage(plugin.getConfig().getString("msg.player.notplayer"));
                return true;
            }

            // getreward takes exactly one argument, the reward name.
            if (args.length > 1) { // Too many arguments !!

                sender.sendMessage(
                        ChatColor.RED +
                        plugin.getConfig().getString("msg.arg-error.tomany")
                );
                return true;
            }

            if (args.length > 0) {

                // Without reward.me nothing is sent, and the command still returns true.
                if (player.hasPermission("reward.me")) {

                    // An unknown reward name makes giveReward return false with no message and no
                    // log entry.
                    if (plugin.playerlog.mayberewarded(player)) giveReward(player, args[0]);
                    else sender.sendMessage(
                            plugin.getConfig().getString("msg.reward.me.notworked")
                    );
                }
            } else { // Not enough argument

                sender.sendMessage(
                        ChatColor.RED +
                        plugin.getConfig().getString("msg.arg-error.notenough")
                );
            }

            return true;

        } else if (command.getName().equalsIgnoreCase("listrewards")) {

            if (args.length > 0) {

                sender.sendMessage(
                        ChatColor.RED +
                        plugin.getConfig().getString("msg.arg-error.tomany")
                );
                return true;
            }

            listRewards (sender);

            return true;

        } else if (command.getName().equalsIgnoreCase("givereward")) {

            if (args.length > 2) {

                sender.sendMessage(
                        ChatColor.RED +
                        plugin.getConfig().getString("msg.arg-error.tomany")
                );
                return true;
            }

            // Exactly two arguments: the target player's name, then the reward name.
            if (args.length < 2) {

                sender.sendMessage(
                        ChatColor.RED +
                        plugin.getConfig().getString("msg.arg-error.notenough")
                );
                return true;
            }

            // A null result means the player is not online, which sends msg.player.notonline.
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target != null) {

                if (plugin.playerlog.mayberewarded(target)) {

                    // The sender is told only on success; an unknown reward sends nothing back.
                    if (giveReward(target, args[1])) sender.sendMessage(
                            plugin.getConfig().getString("msg.reward.other.worked")
                    );

                } else {

                    sender.sendMessage(
                            plugin.getConfig().getString("msg.reward.other.notworked")
                    );
                }

            } else {

                sender.sendMessage(
                        plugin.getConfig().getString("msg.player.notonline")
                );
            }


            return true;
        }

        return false;
    }

    /**
     * Returns false only when the reward has no configured command. Otherwise the player is logged
     * first, so they stay ineligible until the next period even if the command is empty.
     */
    private boolean giveReward(Player target, String rewardname) {

        String cmd = plugin.rewardList.getRewardCmd(rewardname);
        if (cmd == null) return false;

        plugin.playerlog.logPlayer(target);

        target.sendMessage(plugin.getConfig().getString("msg.reward.me.worked"));

        // An empty command rewards nothing beyond the log entry and the message.
        if (cmd.length() > 0) {

            // Example: "give [player] diamond 5" for player Steve becomes "give Steve diamond 5";
            // a leading slash is stripped because dispatchCommand takes the bare command line.
            cmd = cmd.replace("[player]", target.getName());

            if (cmd.startsWith("/")) cmd = cmd.replaceFirst("/", "");



            // Sent as myCommandSender, which holds every permission, so the reward command runs
            // whatever the target's own permissions are.
            plugin.getServer().dispatchCommand(
                    new myCommandSender(plugin),
                    cmd
                    );
        }

        RewardSystem.log.info(cmd);
        return true;
    }

    private void listRewards(CommandSender sender) {

        sender.sendMessage(ChatColor.GRAY + "Rewards:");

        ArrayList<String> list = plugin.rewardList.getList();
        for (int i = 0; i < list.size(); i++) {

            sender.sendMessage(list.get(i));
        }
    }
}
