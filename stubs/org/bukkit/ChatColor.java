// Stand-in for the Bukkit API's chat colours: only the codes Mention uses.
package org.bukkit;

public enum ChatColor {
    AQUA, UNDERLINE, RESET;

    @Override
    public String toString() {
        return "\u00a7" + "bnr".charAt(ordinal());
    }
}
