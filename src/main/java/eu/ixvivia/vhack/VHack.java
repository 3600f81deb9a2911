/*
 * Plugin entry point. onEnable publishes the instance and loads configs, then seeds user data for
 * players already online. It then registers the vhack command and each listener, and stores update
 * info in the static updates array. Other classes reach the message helper and config through
 * getInstance.
 */
package eu.ixvivia.vhack;

import eu.ixvivia.vhack.clickmanagers.AttackClickManager;
import eu.ixvivia.vhack.clickmanagers.MainClickManager;
import eu.ixvivia.vhack.clickmanagers.PackageClickManager;
import eu.ixvivia.vhack.clickmanagers.UpgradesClickManager;
import eu.ixvivia.vhack.commands.MainCommand;
import eu.ixvivia.vhack.updatechecker.UpdateSender;
import eu.ixvivia.vhack.updatechecker.Updater;
import eu.ixvivia.vhack.utils.Message;

import org.bukkit.plugin.java.JavaPlugin;

public class VHack extends JavaPlugin {

    public final Message message = new Message();
    /**
     * Initialized when the plugin object is constructed, before onEnable runs.
     */
    public final String MONEY_SYMBOL = this.getConfig().getString("money-symbol");
    public static Object[] updates;
    private static VHack instance;

    public static VHack getInstance(){ return instance; }

    @Override
    public void onEnable() {
        // Set first, because UpgradesClickManager calls getInstance in its field initializer,
        // below.
        instance = this;

        //Loading configs
        new ConfigLoader().loadConfig();
        // RegisterPlayers reads the users file when constructed, so configs must load first. This
        // pass covers players online during a reload, while the instance registered below handles
        // later joins.
        new RegisterPlayers().register();

        //Registering commands
        this.getCommand("vhack").setExecutor(new MainCommand());

        //Registering listeners
        this.getServer().getPluginManager().registerEvents(new RegisterPlayers(), this);
        this.getServer().getPluginManager().registerEvents(new MainClickManager(), this);
        this.getServer().getPluginManager().registerEvents(new UpgradesClickManager(), this);
        this.getServer().getPluginManager().registerEvents(new AttackClickManager(), this);
        this.getServer().getPluginManager().registerEvents(new PackageClickManager(), this);
        this.getServer().getPluginManager().registerEvents(new UpdateSender(), this);

        updates = Updater.getLastUpdate();

        System.out.println("[vHack] Plugin powered by GameHosting - www.gamehosting.it");
    }
}
