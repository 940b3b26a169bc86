package me.Quavanix;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It owns the vanish list and the config that the command and listener read.
 */
public class MagicItem extends JavaPlugin{
	public void onEnable (){
		//fetch the plugin description file
		PluginDescriptionFile pdfFile = this.getDescription();

	    // log that we're starting up
	    getLogger().info(pdfFile.getName() + pdfFile.getVersion() + " has been enabled.");
	    
	    //register the event listener
	    PluginManager pm = Bukkit.getServer().getPluginManager();
	    // The listener and executor both hold this instance, so they see the same vanish list.
	    pm.registerEvents(new events(this), this);
	    
	    //setup commands
	    
	    this.getCommand("MagicItem").setExecutor(new Commands(this));
	    
	    // copyDefaults merges the bundled defaults into the loaded config. saveDefaultConfig
	    // writes config.yml only when no file exists yet.
	    getConfig().options().copyDefaults(true);
        saveDefaultConfig();
	}
	//names of players who currently have other players hidden
	ArrayList<String> vanish = new ArrayList<String>();
	
	//when the plugin is disabled
	public void onDisable(){
		//fetch the plugin description file
		PluginDescriptionFile pdfFile = this.getDescription();
		
		getLogger().info(pdfFile.getName() + pdfFile.getVersion() + " has been disabled.");
	}

}
