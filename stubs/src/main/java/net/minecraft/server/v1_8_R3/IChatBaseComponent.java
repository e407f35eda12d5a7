// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {

	class ChatSerializer {

		/** Parses a JSON chat message; the component prints as that JSON. */
		public static IChatBaseComponent a(String json) {
			JsonElement element = new JsonParser().parse(json);
			return new IChatBaseComponent() {
				@Override
				public String toString() {
					return element.toString();
				}
			};
		}
	}
}
