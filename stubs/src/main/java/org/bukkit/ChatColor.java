// Stand-in for the Bukkit API: colours as the terminal's codes.
package org.bukkit;

public enum ChatColor {
    GREEN("\u001B[32m"), RED("\u001B[31m");

    private final String code;

    ChatColor(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
