/* Stand-in for the Minecraft server's API: chat colour codes. */
package org.bukkit;

public enum ChatColor {
    /**
     * Only RED exists here, while Bukkit defines every colour and format.
     */
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    /** Turns altChar followed by a colour or format code into the § form the client reads. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altChar && "0123456789abcdefklmnorx".indexOf(code) >= 0) {
                chars[i] = '§';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
