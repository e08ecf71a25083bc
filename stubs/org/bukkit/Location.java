// Stand-in for the Bukkit API's location: no world here.
package org.bukkit;

public class Location {
}
