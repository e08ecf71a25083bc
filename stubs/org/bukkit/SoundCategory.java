// Stand-in for the Bukkit API's sound categories.
package org.bukkit;

public enum SoundCategory {
    MASTER
}
