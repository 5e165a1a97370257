/*
 * Gives a player a random potion effect each time they break a block. MineEffect registers this
 * listener. onMine reads Duration and Amplifier from the plugin configuration, replacing a missing
 * or zero Duration with 200 and a zero Amplifier with 1, and saves the file after each change. It
 * then rolls a number from 0 to 30 and maps each roll except 12 to one effect type, so 30 of every
 * 31 breaks apply an effect.
 */
package me.velvovia.mineeffect;

import java.util.Random;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;


public class Events implements Listener {
    /**
     * Captured once, when the listener is constructed, so MineEffect.plugin must already be set at
     * that point.
     */
    FileConfiguration config = MineEffect.plugin.getConfig();

    @EventHandler
    public void onMine(BlockBreakEvent event) {
        // A missing Duration is written as 200 ticks, which is ten seconds at 20 ticks per second;
        // saving and then reloading makes the later reads see the stored file.
        if (MineEffect.plugin.getConfig().get("Duration") == null) {
            MineEffect.plugin.getConfig().set("Duration", 200);
            MineEffect.plugin.saveConfig();
            MineEffect.plugin.reloadConfig();
        }
        // String.valueOf turns an Integer 0 and a string "0" alike into "0", so either form is
        // replaced by 200; a null would give "null" and not match, which is why null is handled
        // separately above.
        if ("0".equals(String.valueOf(MineEffect.plugin.getConfig().get("Duration")))) {
            MineEffect.plugin.getConfig().set("Duration", 200);
            MineEffect.plugin.saveConfig();
            MineEffect.plugin.reloadConfig();
        }

        // Amplifier counts from zero, so a stored 0 (level I) is raised to 1, which is level II.
        if ("0".equals(String.valueOf(MineEffect.plugin.getConfig().get("Amplifier")))) {
            MineEffect.plugin.getConfig().set("Amplifier", 1);
            MineEffect.plugin.saveConfig();
            MineEffect.plugin.reloadConfig();
        }

        // These two values feed every effect below and are read before the defaults further down
        // are written.
        int durint = MineEffect.plugin.getConfig().getInt("Duration");
        int ampint = MineEffect.plugin.getConfig().getInt("Amplifier");
        config.options().copyDefaults(true);
        MineEffect.plugin.saveConfig();
        MineEffect.plugin.reloadConfig();
        // These writes go to the captured config object after durint and ampint were read, so they
        // do not change the effect given on this break.
        config.set("Duration", 200);
        config.set("Amplifier", 1);
        MineEffect.plugin.saveConfig();

        Player player = event.getPlayer();
        Random r = new Random();
        // nextInt(31) returns 0 to 30 inclusive, each with chance 1/31; for example, a roll of 4
        // gives FAST_DIGGING for durint ticks at ampint.
        int chance = r.nextInt(31);

        if(chance == 0) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, durint, ampint));
        } else if(chance == 1) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, durint, ampint));
        } else if(chance == 2) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, durint, ampint));
        }

        if(chance == 3) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, durint, ampint));
        }
        if(chance == 4) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, durint, ampint));
        }
        if(chance == 5) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, durint, ampint));
        }

        if(chance == 6) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, durint, ampint));
        }
        if(chance == 7) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.BAD_OMEN, durint, ampint));
        }
        if(chance == 8) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, durint, ampint));
        }
        if(chance == 9) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.CONDUIT_POWER, durint, ampint));
        }

        if(chance == 10) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, durint, ampint));
        }
        if(chance == 11) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, durint, ampint));
        }
        // A roll of 12 gives no effect
        if(chance == 13) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.DOLPHINS_GRACE, durint, ampint));
        }
        if(chance == 14) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, durint, ampint));
        }
        if(chance == 15) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, durint, ampint));
        }

        if(chance == 16) {
            // Uses a fixed 2 ticks instead of the configured duration; only the configured
            // amplifier applies here.
            player.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 2, ampint));
        }
        if(chance == 17) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, durint, ampint));
        }
        if(chance == 18) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, durint, ampint));
        }
        if(chance == 19) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.HERO_OF_THE_VILLAGE, durint, ampint));
        }
        if(chance == 20) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, durint, ampint));
        }
        if(chance == 21) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, durint, ampint));
        }
        if(chance == 22) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, durint, ampint));
        }
        if(chance == 23) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, durint, ampint));
        }

        if(chance == 24) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, durint, ampint));
        }
        if(chance == 25) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, durint, ampint));
        }
        if(chance == 26) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, durint, ampint));
        }
        if(chance == 27) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, durint, ampint));
        }

        if(chance == 28) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, durint, ampint));
        }
        if(chance == 29) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, durint, ampint));
        }
        if(chance == 30) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, durint, ampint));
        }
    }
}
