/*
 * Permission and operator methods, abstract in Bukkit's Permissible and ServerOperator, default
 * here to throwing unless a sender overrides them.
 */
package org.bukkit.command;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;

/** Stand-in for the server's API: who sends a command. What the stand-in server does not do throws. */
public interface CommandSender {

    String getName();

    void sendMessage(String message);

    default boolean hasPermission(String name) { return unsupported(); }
    default PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) { return unsupported(); }
    default Server getServer() { return unsupported(); }
    default boolean hasPermission(Permission permission) { return unsupported(); }
    default boolean isPermissionSet(String name) { return unsupported(); }
    default boolean isPermissionSet(Permission permission) { return unsupported(); }
    default PermissionAttachment addAttachment(Plugin plugin) { return unsupported(); }
    default PermissionAttachment addAttachment(Plugin plugin, int ticks) { return unsupported(); }
    default PermissionAttachment addAttachment(Plugin plugin, String name, boolean value, int ticks) { return unsupported(); }
    default void removeAttachment(PermissionAttachment attachment) { unsupported(); }
    default void recalculatePermissions() { unsupported(); }
    default Set<PermissionAttachmentInfo> getEffectivePermissions() { return unsupported(); }
    default boolean isOp() { return unsupported(); }
    default void setOp(boolean value) { unsupported(); }

    private static <T> T unsupported() {

        throw new UnsupportedOperationException();
    }
}
