/*
 * Sends an update notice to permitted players as they join, when it is enabled in config and
 * update data exists.
 */
package eu.ixvivia.vhack.updatechecker;

import eu.ixvivia.vhack.VHack;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class UpdateSender implements Listener{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// All three checks must pass; updates[0] is shown as the new version and updates[1] as the
		// change summary, next to the version of the running plugin.
		if(p.hasPermission("vhack.admin.update") && VHack.getInstance().getConfig().getBoolean("send-update-message") && VHack.updates.length > 0){
			p.sendMessage("§7[§avHack§7] §7New update avaible:");
			p.sendMessage("§aNew version: §7" + VHack.updates[0]);
			p.sendMessage("§aYour version: §7" + VHack.getInstance().getDescription().getVersion());
			p.sendMessage("§aWhat's new: §7" + VHack.updates[1]);
			p.sendMessage("§aUpdate now: §7" + "https://www.spigotmc.org/resources/vhack.29338/");
		}
	}
	
}
