/*
 * Builds one chat component as a Gson tree: the constructor puts the text, the color and a true
 * flag for each format, turning enum constants into their lower-cased names and leaving out a null
 * color or format list. addExtra appends child components to an extra array, and ChatExtra adds a
 * hover event.
 */
package fr.raltetor.evo;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Builds a Minecraft 1.8 JSON chat message; toString() gives the JSON.
 */
public class MessagesCreators {
	
	final JsonObject json = new JsonObject();
	
	public MessagesCreators(String text, Color color, List<ChatFormat> formats) {
		json.addProperty("text", text);
		if (color != null) json.addProperty("color", color.name().toLowerCase());
		if (formats != null) {
			for (ChatFormat format : formats) {
				json.addProperty(format.name().toLowerCase(), true);
			}
		}
	}
	
	public void addExtra(ChatExtra extra) {
		if (!json.has("extra")) json.add("extra", new JsonArray());
		// The child's own object goes into the array, not a copy, so a hover event set on it later
		// still appears.
		json.getAsJsonArray("extra").add(extra.json);
	}
	
	@Override
	public String toString() {
		return json.toString();
	}
	
	public static class ChatExtra extends MessagesCreators {
		
		public ChatExtra(String text, Color color, List<ChatFormat> formats) {
			super(text, color, formats);
		}
		
		public ChatExtra setHoverEvent(HoverEventType type, String value) {
			JsonObject hoverEvent = new JsonObject();
			hoverEvent.addProperty("action", type.name().toLowerCase());
			hoverEvent.addProperty("value", value);
			json.add("hoverEvent", hoverEvent);
			return this;
		}
	}
	
	public enum Color {
		DARK_GREEN
	}
	
	public enum ChatFormat {
		BOLD, UNDERLINED
	}
	
	public enum HoverEventType {
		SHOW_TEXT
	}
}
