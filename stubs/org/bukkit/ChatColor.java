// Stand-in for the Bukkit API: the colour codes of chat and item texts, written as the section sign and a code.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7[0-9a-fk-or]", "");
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alternate)) + "([0-9a-fk-or])", "\u00a7$1");
	}
}
