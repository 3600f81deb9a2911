/*
 * Builds ItemStacks either from arguments or from a config section holding item, name and lore
 * keys, turning & into the § colour code and dropping empty lore lines. The config path keeps its
 * placeholder pairs in a shared field that replace reads, so getItemWithAmount sets that field
 * before it formats any text.
 */
package eu.ixvivia.vhack.utils;

import eu.ixvivia.vhack.VHack;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * API to create a new item.
 *
 */
public class ItemCreator{

	/**
	 * Create an item.
	 * @param m Item material
	 * @param data Item data value
	 * @param name Item name
	 * @param lore Item lore
	 * @return Item
	 */
	public ItemStack getItem(Material m,int data,String name,String... lore){
		// The data value is narrowed to short, and the stack always has an amount of 1.
		ItemStack stack = new ItemStack(m, 1, (short) data);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name.replaceAll("&", "§"));
		List<String> loreList = new ArrayList<String>();
		for(String loreLn : lore){
			// Empty strings are skipped, so passing "" as lore gives no lore lines.
			if(!loreLn.equals(""))
				loreList.add(loreLn);
		}
		meta.setLore(loreList);
		stack.setItemMeta(meta);
		return stack;
	}
	
	/**
	 * Placeholder pairs for the current config build; each getItemWithAmount call overwrites them
	 * and replace reads them.
	 */
	private String[] replaces;
	
	public ItemStack getItem(String config){
		return getItem(config, "");
	}
	
	public ItemStack getItem(String config,String... replaces){
		return getItemWithAmount(1, config, replaces);
	}
	
	public ItemStack getItemWithAmount(int amount,String config,String... replaces){
		FileConfiguration cnf = VHack.getInstance().getConfig();
		this.replaces = replaces;
		// The .item value has the form "id:data", so "35:14" gives material id 35 with data 14.
		String[] parts = cnf.getString(config + ".item").split(":");
		ItemStack stack = new ItemStack(Material.getMaterial(Integer.parseInt(parts[0])), amount, Short.parseShort(parts[1]));
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(replace(cnf.getString(config + ".name")));
		List<String> lore = new ArrayList<String>();
		// Lore is one string split on //, so "A//B" gives two lines; empty segments, as in
		// "A////B", are dropped.
		for(String loreLn : replace(cnf.getString(config + ".lore")).split("//")){
			if(!loreLn.equals(""))
				lore.add(loreLn);
		}
		meta.setLore(lore);
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		stack.setItemMeta(meta);
		return stack;
	}
	
	private String replace(String s){
		String string = s.replaceAll("&", "§");
		// One pair (elements 0-1) is applied, plus a second pair (2-3) only with exactly four
		// elements; getItem(config) passes one empty string, so no pair applies.
		if(replaces.length >= 2)
			string = string.replace(replaces[0], replaces[1]);
		if(replaces.length == 4)
			string = string.replace(replaces[2], replaces[3]);
		return string;
	}

}
