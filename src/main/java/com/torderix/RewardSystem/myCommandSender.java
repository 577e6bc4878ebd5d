/*
 * CommandSender handed to dispatchCommand for reward commands: it names itself RewardSystem,
 * answers yes to every permission and operator check, and drops all messages sent to it.
 */
package com.torderix.RewardSystem;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;

public class myCommandSender implements CommandSender {

    private RewardSystem plugin;

    public myCommandSender(RewardSystem plugin) {

        this.plugin = plugin;
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {

        // Attachments are not supported; every addAttachment overload returns null.
        return null;
    }

    @Override
    public void setOp(boolean value) {

    }

    /**
     * Output from dispatched commands is discarded.
     */
    @Override
    public void sendMessage(String message) {

    }

    @Override
    public void removeAttachment(PermissionAttachment attachment) {

    }

    @Override
    public void recalculatePermissions() {

    }

    /**
     * Reports every permission as explicitly set, matching hasPermission below.
     */
    @Override
    public boolean isPermissionSet(String name) {

        return true;
    }

    @Override
    public boolean isPermissionSet(Permission permission) {

        return true;
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin, int ticks) {

        return null;
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {

        return null;
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value, int ticks) {

        return null;
    }

    @Override
    public Set<PermissionAttachmentInfo> getEffectivePermissions() {

        // Callers that list effective permissions get an exception instead of a set.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getName() {

        return "RewardSystem";
    }

    @Override
    public Server getServer() {

        // Delegates to the plugin so dispatched commands see the running server.
        return plugin.getServer();
    }

    /**
     * Both hasPermission overloads grant everything, so dispatched commands pass permission
     * checks.
     */
    @Override
    public boolean hasPermission(Permission permission) {

        return true;
    }

    @Override
    public boolean hasPermission(String name) {

        return true;
    }

    @Override
    public boolean isOp() {

        return true;
    }
}
